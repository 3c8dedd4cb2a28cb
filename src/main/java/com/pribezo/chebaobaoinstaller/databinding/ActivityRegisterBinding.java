/*
 * Connects the register layout to a RegisterVM and a click presenter in both directions. setVm and
 * setPresenter, or setVariable by id, store a variable, set its dirty bit and request a rebind;
 * the vm's observed fields report through onFieldChange, which turns each watched slot into one
 * bit. executeBindings takes and clears the bits under the lock, re-reads and re-registers only
 * the dirty fields, attaches the listeners on a full pass, and pushes the values into the text
 * fields, the captcha layout and the check box. Edits flow back into the vm through
 * InverseBindingListeners, and mBtn clicks reach the presenter through mCallback1.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.view.register.RegisterVM;

/**
 * Binds the register layout to a RegisterVM: four fields and the agreement box write back, captchaLayoutEnable enables
 * the captcha button, and a click on mBtn goes to presenter.onClick.
 */
public class ActivityRegisterBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        // mTermsTv has an id and no expression, so it takes slot 8; slots 0-7 are the tagged
        // views.
        sViewsWithIds.put(R.id.mTermsTv, 8);
    }
    // views
    @NonNull
    public final android.widget.EditText mAccountEt;
    @NonNull
    public final android.widget.TextView mBtn;
    @NonNull
    public final com.pribezo.ksdk.view.captcha.CaptchaLayout mCaptchaLayout;
    @NonNull
    public final android.widget.TextView mTermsTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    // variables
    @Nullable
    private RegisterVM mVm;
    @Nullable
    private android.view.View.OnClickListener mPresenter;
    // listeners
    private InverseBindingListener mAccountEtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the account field's current text into vm.phoneString. With no vm, or no
            // phoneString, the edit is dropped and the view and model drift apart until the next
            // rebind.
            java.lang.String vmPhoneStringGet = TextViewBindingAdapter.getTextString(mAccountEt);
            RegisterVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmPhoneString = vm.getPhoneString();
                if ((vmPhoneString) != (null)) {
                    vmPhoneString.set(vmPhoneStringGet);
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the captcha field's text into vm.captchaString; it is skipped when the vm or
            // the field is null.
            java.lang.String vmCaptchaStringGet = TextViewBindingAdapter.getTextString(mboundView2);
            RegisterVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmCaptchaString = vm.getCaptchaString();
                if ((vmCaptchaString) != (null)) {
                    vmCaptchaString.set(vmCaptchaStringGet);
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the password field's text into vm.passwordString; it is skipped when the vm
            // or the field is null.
            java.lang.String vmPasswordStringGet = TextViewBindingAdapter.getTextString(mboundView4);
            RegisterVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmPasswordString = vm.getPasswordString();
                if ((vmPasswordString) != (null)) {
                    vmPasswordString.set(vmPasswordStringGet);
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the repeated password into vm.passwordRepeatString; it is skipped when the vm
            // or the field is null.
            java.lang.String vmPasswordRepeatStringGet = TextViewBindingAdapter.getTextString(mboundView5);
            RegisterVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmPasswordRepeatString = vm.getPasswordRepeatString();
                if ((vmPasswordRepeatString) != (null)) {
                    vmPasswordRepeatString.set(vmPasswordRepeatStringGet);
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the check box state into vm.agreement; that change then sets bit 0x2 through
            // onFieldChange.
            boolean vmAgreementGet = mboundView6.isChecked();
            RegisterVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableBoolean vmAgreement = vm.getAgreement();
                if ((vmAgreement) != (null)) {
                    vmAgreement.set(vmAgreementGet);
                }
            }
        }
    };
    /**
     * Built once in the constructor with source id 1 and set on mBtn during the first full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 observable slots: 0 is the vm, 1-6 its fields in the order of onFieldChange.
        super(bindingComponent, root, 7);
        // Nine slots: slot 0 is the root, slots 1-7 are the tagged views and slot 8 is mTermsTv.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mAccountEt = (android.widget.EditText) bindings[1];
        // Each tagged view's tag is cleared as soon as the view has been found.
        this.mAccountEt.setTag(null);
        this.mBtn = (android.widget.TextView) bindings[7];
        this.mBtn.setTag(null);
        this.mCaptchaLayout = (com.pribezo.ksdk.view.captcha.CaptchaLayout) bindings[3];
        this.mCaptchaLayout.setTag(null);
        this.mTermsTv = (android.widget.TextView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the full-rebind bit, and every mask in executeBindings includes it; for
            // example 0x100 & 0x103 is non-zero, so the agreement is re-read and the listeners are
            // attached.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field holds before the
            // constructor's invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: id of the "presenter" variable, 6: id of the "vm" variable
        if (5 == variableId) {
            setPresenter((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setVm((RegisterVM) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable RegisterVM Vm) {
        // Moves slot 0's observer to the new vm, so the vm's own change events reach onChangeVm.
        // Bit 0x1 is part of every field mask, so all six fields are re-read from the new vm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends the same id that setVariable uses for the vm.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public RegisterVM getVm() {
        return mVm;
    }

    /**
     * The click callbacks read mPresenter when clicked, so no view changes here.
     */
    public void setPresenter(@Nullable android.view.View.OnClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls: slot 0 in setVm, slots 1-6 in
        // executeBindings. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RegisterVM) object, fieldId);
            case 1 :
                return onChangeVmAgreement((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmCaptchaLayoutEnable((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmCaptchaString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmPasswordRepeatString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmPasswordString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmPhoneString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(RegisterVM Vm, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the vm dirty; any other property id
        // of the vm is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgreement(android.databinding.ObservableBoolean VmAgreement, int fieldId) {
        // Each field handler sets only its own bit; agreement sets 0x2, which mask 0x103 then
        // catches in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCaptchaLayoutEnable(android.databinding.ObservableBoolean VmCaptchaLayoutEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCaptchaString(android.databinding.ObservableField<java.lang.String> VmCaptchaString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordRepeatString(android.databinding.ObservableField<java.lang.String> VmPasswordRepeatString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPasswordString(android.databinding.ObservableField<java.lang.String> VmPasswordString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPhoneString(android.databinding.ObservableField<java.lang.String> VmPhoneString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step, so a change that arrives during
            // this pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean vmAgreement = null;
        boolean vmAgreementGet = false;
        android.databinding.ObservableBoolean vmCaptchaLayoutEnable = null;
        boolean vmCaptchaLayoutEnableGet = false;
        android.databinding.ObservableField<java.lang.String> vmCaptchaString = null;
        java.lang.String vmCaptchaStringGet = null;
        android.databinding.ObservableField<java.lang.String> vmPasswordRepeatString = null;
        java.lang.String vmPasswordRepeatStringGet = null;
        android.databinding.ObservableField<java.lang.String> vmPasswordString = null;
        java.lang.String vmPasswordStringGet = null;
        android.databinding.ObservableField<java.lang.String> vmPhoneString = null;
        java.lang.String vmPhoneStringGet = null;
        // mVm is read once, so the whole pass works from a single vm even if setVm runs meanwhile.
        RegisterVM vm = mVm;

        // 0x17f covers the data bits 0-6 plus the full bit 0x100. A dirty set of only the
        // presenter bit 0x80 skips every field read.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Each field mask is its own bit OR the vm bit OR the full bit: 0x103 = 0x100 | 0x2 |
            // 0x1. If only the agreement changed, dirty is 0x2; 0x2 & 0x103 is non-zero but 0x2 &
            // 0x105 is zero, so only the agreement is re-read.
            if ((dirtyFlags & 0x103L) != 0) {
                if (vm != null) {
                    vmAgreement = vm.getAgreement();
                }
                // Re-registering slot 1 on each read moves the observer to the current vm's field.
                // When there is no vm, null is passed and the value stays false.
                updateRegistration(1, vmAgreement);
                if (vmAgreement != null) {
                    vmAgreementGet = vmAgreement.get();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (vm != null) {
                    vmCaptchaLayoutEnable = vm.getCaptchaLayoutEnable();
                }
                // When the vm or the field is missing, vmCaptchaLayoutEnableGet stays false, so
                // the captcha layout below is disabled.
                updateRegistration(2, vmCaptchaLayoutEnable);
                if (vmCaptchaLayoutEnable != null) {
                    vmCaptchaLayoutEnableGet = vmCaptchaLayoutEnable.get();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (vm != null) {
                    vmCaptchaString = vm.getCaptchaString();
                }
                updateRegistration(3, vmCaptchaString);
                if (vmCaptchaString != null) {
                    vmCaptchaStringGet = vmCaptchaString.get();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (vm != null) {
                    vmPasswordRepeatString = vm.getPasswordRepeatString();
                }
                updateRegistration(4, vmPasswordRepeatString);
                if (vmPasswordRepeatString != null) {
                    vmPasswordRepeatStringGet = vmPasswordRepeatString.get();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (vm != null) {
                    vmPasswordString = vm.getPasswordString();
                }
                updateRegistration(5, vmPasswordString);
                if (vmPasswordString != null) {
                    vmPasswordStringGet = vmPasswordString.get();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (vm != null) {
                    vmPhoneString = vm.getPhoneString();
                }
                updateRegistration(6, vmPhoneString);
                if (vmPhoneString != null) {
                    vmPhoneStringGet = vmPhoneString.get();
                }
            }
        }
        // Listeners are attached once, on a full rebind, before the values below are set.
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mAccountEt, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mAccountEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView5androidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView6androidCheckedAttrChanged);
            this.mBtn.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // With no vm or phoneString, null text is written to the field.
            TextViewBindingAdapter.setText(this.mAccountEt, vmPhoneStringGet);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmCaptchaStringGet);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // Runs when bit 0x4, 0x1 or 0x100 is dirty, so replacing the vm also refreshes the
            // enabled state.
            this.mCaptchaLayout.setEnabled(vmCaptchaLayoutEnableGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, vmPasswordStringGet);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, vmPasswordRepeatStringGet);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // The box is unchecked when the vm or agreement is missing.
            CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmAgreementGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every callback here (1 mBtn) runs presenter.onClick(view); a null presenter drops the click.
        android.view.View.OnClickListener presenter = mPresenter;
        if ((presenter) != (null)) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.agreement
        flag 2 (0x4L): vm.captchaLayoutEnable
        flag 3 (0x8L): vm.captchaString
        flag 4 (0x10L): vm.passwordRepeatString
        flag 5 (0x20L): vm.passwordString
        flag 6 (0x40L): vm.phoneString
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
    flag mapping end*/

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_register.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            // A view without the expected tag fails at once, and the message includes the tag that
            // was found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
