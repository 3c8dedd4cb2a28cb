/*
 * Ties the forgotten-password form to a PhonePasswordVM. The old phone, captcha and new password
 * fields are bound both ways to its ObservableFields, and the captcha layout's enabled state
 * follows vm.captchaEnable in one direction only. setVm and each of those observables set their
 * own bit in mDirtyFlags and request a rebind. executeBindings takes a snapshot of the bits,
 * clears them, re-reads only the affected values and writes them to their views. Text typed into a
 * field passes through that field's InverseBindingListener into the matching ObservableField,
 * which marks the field dirty. The constructor's invalidateAll sets the full-rebind bit so that
 * the first pass attaches the three text watchers.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.view.account.PhonePasswordVM;

/**
 * Binds the forgotten password layout to a PhonePasswordVM: three fields write back, captchaEnable enables the captcha button.
 */
public class ActivityPasswordBakBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        // mSubmitBtn is the only id-only view and lands at bindings[5]; indexes 0 to 4 are reached
        // by tag.
        sViewsWithIds.put(R.id.mSubmitBtn, 5);
    }
    // views
    @NonNull
    public final com.pribezo.ksdk.view.textview.met.MaterialEditText mCaptchaEt;
    @NonNull
    public final com.pribezo.ksdk.view.captcha.CaptchaLayout mCaptchaLayout;
    @NonNull
    public final com.pribezo.ksdk.view.textview.met.MaterialEditText mNewPasswordEt;
    @NonNull
    public final com.pribezo.ksdk.view.textview.met.MaterialEditText mOldPhoneMet;
    @NonNull
    public final android.widget.TextView mSubmitBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private PhonePasswordVM mVm;
    // listeners
    private InverseBindingListener mOldPhoneMetandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String vmOldPhoneStringGet = TextViewBindingAdapter.getTextString(mOldPhoneMet);
            PhonePasswordVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmOldPhoneString = vm.getOldPhoneString();
                if ((vmOldPhoneString) != (null)) {
                    vmOldPhoneString.set(vmOldPhoneStringGet);
                }
            }
        }
    };
    /**
     * Works the same way for the captcha field and vm.captchaString, notifying slot 2 and marking
     * flag 0x4.
     */
    private InverseBindingListener mCaptchaEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String vmCaptchaStringGet = TextViewBindingAdapter.getTextString(mCaptchaEt);
            PhonePasswordVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmCaptchaString = vm.getCaptchaString();
                if ((vmCaptchaString) != (null)) {
                    vmCaptchaString.set(vmCaptchaStringGet);
                }
            }
        }
    };
    /**
     * Works the same way for the new password field and vm.passwordString, notifying slot 4 and
     * marking flag 0x10.
     */
    private InverseBindingListener mNewPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String vmPasswordStringGet = TextViewBindingAdapter.getTextString(mNewPasswordEt);
            PhonePasswordVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmPasswordString = vm.getPasswordString();
                if ((vmPasswordString) != (null)) {
                    vmPasswordString.set(vmPasswordStringGet);
                }
            }
        }
    };

    public ActivityPasswordBakBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 observable slots: 0 is the vm, 1-4 its fields in the order of onFieldChange.
        super(bindingComponent, root, 5);
        // The view indexes here (1 old phone, 2 captcha, 3 captcha layout, 4 new password) are a
        // different numbering from the observable slots that onFieldChange uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mCaptchaEt = (com.pribezo.ksdk.view.textview.met.MaterialEditText) bindings[2];
        // Clears the lookup tags on the four bound views and the root; mSubmitBtn, found by id,
        // keeps its tag.
        this.mCaptchaEt.setTag(null);
        this.mCaptchaLayout = (com.pribezo.ksdk.view.captcha.CaptchaLayout) bindings[3];
        this.mCaptchaLayout.setTag(null);
        this.mNewPasswordEt = (com.pribezo.ksdk.view.textview.met.MaterialEditText) bindings[4];
        this.mNewPasswordEt.setTag(null);
        this.mOldPhoneMet = (com.pribezo.ksdk.view.textview.met.MaterialEditText) bindings[1];
        this.mOldPhoneMet.setTag(null);
        this.mSubmitBtn = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x20 and schedules the first pass, which attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone is enough, since 0x3f, 0x23, 0x25, 0x29, 0x31 and 0x20 all contain it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed every pending bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: id of the "vm" variable
        if (6 == variableId) {
            setVm((PhonePasswordVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swaps the object watched in slot 0 before storing the new vm. Flag 0x1 then makes the next
     * pass re-read all four fields. With a null vm, the texts become null and the captcha layout
     * is disabled.
     */
    public void setVm(@Nullable PhonePasswordVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public PhonePasswordVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((PhonePasswordVM) object, fieldId);
            case 1 :
                return onChangeVmCaptchaEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmCaptchaString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmOldPhoneString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPasswordString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(PhonePasswordVM Vm, int fieldId) {
        // Only fieldId 0 marks the vm dirty; other property ids from the vm are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCaptchaEnable(android.databinding.ObservableBoolean VmCaptchaEnable, int fieldId) {
        // Marks only the captcha-enabled value; the three texts stay clean.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCaptchaString(android.databinding.ObservableField<java.lang.String> VmCaptchaString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOldPhoneString(android.databinding.ObservableField<java.lang.String> VmOldPhoneString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordString(android.databinding.ObservableField<java.lang.String> VmPasswordString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean vmCaptchaEnable = null;
        boolean vmCaptchaEnableGet = false;
        android.databinding.ObservableField<java.lang.String> vmCaptchaString = null;
        java.lang.String vmCaptchaStringGet = null;
        android.databinding.ObservableField<java.lang.String> vmOldPhoneString = null;
        java.lang.String vmOldPhoneStringGet = null;
        android.databinding.ObservableField<java.lang.String> vmPasswordString = null;
        java.lang.String vmPasswordStringGet = null;
        PhonePasswordVM vm = mVm;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 combines vm (0x1), captchaEnable (0x2) and full rebind (0x20). When vm or the
            // field is null, vmCaptchaEnableGet keeps its default of false, which disables the
            // captcha layout.
            if ((dirtyFlags & 0x23L) != 0) {
                if (vm != null) {
                    vmCaptchaEnable = vm.getCaptchaEnable();
                }
                // Re-points slot 1 at the current ObservableBoolean, or clears the slot when vm is
                // null.
                updateRegistration(1, vmCaptchaEnable);
                if (vmCaptchaEnable != null) {
                    vmCaptchaEnableGet = vmCaptchaEnable.get();
                }
            }
            // 0x25 combines vm, captchaString (0x4) and full rebind.
            if ((dirtyFlags & 0x25L) != 0) {
                if (vm != null) {
                    vmCaptchaString = vm.getCaptchaString();
                }
                updateRegistration(2, vmCaptchaString);
                if (vmCaptchaString != null) {
                    vmCaptchaStringGet = vmCaptchaString.get();
                }
            }
            // 0x29 combines vm, oldPhoneString (0x8) and full rebind.
            if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    vmOldPhoneString = vm.getOldPhoneString();
                }
                updateRegistration(3, vmOldPhoneString);
                if (vmOldPhoneString != null) {
                    vmOldPhoneStringGet = vmOldPhoneString.get();
                }
            }
            // 0x31 combines vm, passwordString (0x10) and full rebind.
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    vmPasswordString = vm.getPasswordString();
                }
                updateRegistration(4, vmPasswordString);
                if (vmPasswordString != null) {
                    vmPasswordStringGet = vmPasswordString.get();
                }
            }
        }
        // Listeners are attached once, on a full rebind, before the values below are set.
        if ((dirtyFlags & 0x20L) != 0) {
            // Each watcher passes only the attr-changed listener; the before, on and after text
            // callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.mOldPhoneMet, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mOldPhoneMetandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mCaptchaEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mCaptchaEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mNewPasswordEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mNewPasswordEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.mOldPhoneMet, vmOldPhoneStringGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.mCaptchaEt, vmCaptchaStringGet);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Example: setting captchaEnable to true marks only 0x2. 0x2 & 0x23 is nonzero, so the
            // layout is enabled. 0x2 masked with 0x25, 0x29 and 0x31 gives 0, so the three texts
            // are left alone.
            this.mCaptchaLayout.setEnabled(vmCaptchaEnableGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.mNewPasswordEt, vmPasswordStringGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.captchaEnable
        flag 2 (0x4L): vm.captchaString
        flag 3 (0x8L): vm.oldPhoneString
        flag 4 (0x10L): vm.passwordString
        flag 5 (0x20L): null
    flag mapping end*/

    @NonNull
    public static ActivityPasswordBakBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPasswordBakBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_password_bak.
        if (!"layout/activity_password_bak_0".equals(view.getTag())) {
            // A view without a tag fails as well, and its tag shows as null in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPasswordBakBinding(bindingComponent, view);
    }
}
