/*
 * Feeds the phone-confirmation screen from an InstallEnterPhoneVM: a read-only TextView shows the
 * phone number after a fixed label, and an EditText mirrors captchaString in both directions.
 * setVm registers the view model in observable slot 0. executeBindings registers captchaString in
 * slot 1 and phoneString in slot 2 as it reads them, and onFieldChange converts their change
 * callbacks into dirty bits. Those bits pick which of the two views the next pass updates, and the
 * inverse listener pushes typed text back into captchaString.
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
import com.pribezo.chebaobaoinstaller.view.install.InstallEnterPhoneVM;

/**
 * Binds the bind phone layout to an InstallEnterPhoneVM: phoneString is shown, the code field writes back into captchaString.
 */
public class ActivityInstallEnterphoneBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mCaptchaLayout, 3);
        // The constructor casts slot 3 to CaptchaLayout and slot 4 to TextView; keep these numbers
        // in step with those casts.
        sViewsWithIds.put(R.id.mNextStepBtn, 4);
    }
    // views
    @NonNull
    public final com.pribezo.ksdk.view.captcha.CaptchaLayout mCaptchaLayout;
    @NonNull
    public final android.widget.TextView mNextStepBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // variables
    @Nullable
    private InstallEnterPhoneVM mVm;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText on each edit and stores it in captchaString only when both the vm
            // and that field exist. phoneString is never written from here.
            java.lang.String vmCaptchaStringGet = TextViewBindingAdapter.getTextString(mboundView2);
            InstallEnterPhoneVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmCaptchaString = vm.getCaptchaString();
                if ((vmCaptchaString) != (null)) {
                    vmCaptchaString.set(vmCaptchaStringGet);
                }
            }
        }
    };

    public ActivityInstallEnterphoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots: 0 is the vm, 1-2 its fields in the order of onFieldChange.
        super(bindingComponent, root, 3);
        // 5 slots: 0 is the root, 1 the phone TextView, 2 the captcha EditText, and 3 and 4 the
        // views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mCaptchaLayout = (com.pribezo.ksdk.view.captcha.CaptchaLayout) bindings[3];
        this.mNextStepBtn = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 marks a full rebind. It is part of both 0xb and 0xd, so it refreshes both views
            // and also reattaches the watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings first runs, and again whenever a change
        // callback sets a bit.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: id of the "vm" variable
        if (6 == variableId) {
            setVm((InstallEnterPhoneVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable InstallEnterPhoneVM Vm) {
        // Moves the slot 0 listener over to the new vm, or removes it for null, before storing the
        // vm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public InstallEnterPhoneVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((InstallEnterPhoneVM) object, fieldId);
            case 1 :
                return onChangeVmCaptchaString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPhoneString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1, for a whole-vm change, is in both masks, so it rereads both fields.
     */
    private boolean onChangeVm(InstallEnterPhoneVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCaptchaString(android.databinding.ObservableField<java.lang.String> VmCaptchaString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 reports phoneString changes; these set 0x4 and so reach only the 0xd branch.
     */
    private boolean onChangeVmPhoneString(android.databinding.ObservableField<java.lang.String> VmPhoneString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> vmCaptchaString = null;
        java.lang.String vmCaptchaStringGet = null;
        android.databinding.ObservableField<java.lang.String> vmPhoneString = null;
        java.lang.String vmPhoneStringGet = null;
        java.lang.String mboundView1Text = null;
        InstallEnterPhoneVM vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x8|0x2|0x1: the captcha field is reread on a full rebind, a new vm or a
            // captchaString change, but not when only phoneString changes.
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    vmCaptchaString = vm.getCaptchaString();
                }
                updateRegistration(1, vmCaptchaString);
                if (vmCaptchaString != null) {
                    vmCaptchaStringGet = vmCaptchaString.get();
                }
            }
            // 0xd is 0x8|0x4|0x1. Example: phoneString is set to a new number, slot 2 reports
            // fieldId 0 and dirty becomes 0x4. 0x4&0xf passes, and 0x4&0xb is 0, so the captcha
            // field is skipped. 0x4&0xd passes, so only mboundView1 gets new text.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmPhoneString = vm.getPhoneString();
                }
                updateRegistration(2, vmPhoneString);
                if (vmPhoneString != null) {
                    vmPhoneStringGet = vmPhoneString.get();
                }
                // If the vm or phoneString is null, vmPhoneStringGet stays null and Java
                // concatenation appends the letters null after the label.
                mboundView1Text = ("用户手机号码:  ") + (vmPhoneStringGet);
            }
        }
        // Listeners are attached once, on a full rebind, before the values below are set.
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only under 0x8, so later partial rebinds do not touch the watcher.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1Text);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Skipped when only phoneString changed; null is passed when the vm or captchaString
            // is null.
            TextViewBindingAdapter.setText(this.mboundView2, vmCaptchaStringGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.captchaString
        flag 2 (0x4L): vm.phoneString
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static ActivityInstallEnterphoneBinding bind(@NonNull View view) {
        // Falls back to the default component from DataBindingUtil, which stays null unless the
        // app sets one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInstallEnterphoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_install_enterphone.
        if (!"layout/activity_install_enterphone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInstallEnterphoneBinding(bindingComponent, view);
    }
}
