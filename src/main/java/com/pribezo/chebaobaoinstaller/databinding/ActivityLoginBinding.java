/*
 * Connects the login screen's account and password fields to a LoginVM in both directions, and
 * exposes three button views as public fields. Calling setVm, or changing the vm's loginAccount or
 * loginPassword, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and writes only the affected text. Text typed into either
 * field flows through an InverseBindingListener into the matching ObservableField, which in turn
 * marks that field dirty. The constructor must end with invalidateAll so that the first pass
 * attaches the text watchers, and bind checks the root's tag before building an instance.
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
import com.pribezo.chebaobaoinstaller.view.main.LoginVM;

/**
 * Binds the login layout to a LoginVM: both fields write back into loginAccount and loginPassword.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has nothing to bind from
     * them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's index in the bindings array, so R.id.mLoginBtn ends up at
        // bindings[3].
        sViewsWithIds.put(R.id.mLoginBtn, 3);
        sViewsWithIds.put(R.id.register_btn, 4);
        sViewsWithIds.put(R.id.reset_btn, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView mLoginBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    public final android.widget.TextView registerBtn;
    @NonNull
    public final android.widget.TextView resetBtn;
    // variables
    @Nullable
    private LoginVM mVm;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String vmLoginAccountGet = TextViewBindingAdapter.getTextString(mboundView1);
            LoginVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmLoginAccount = vm.getLoginAccount();
                if ((vmLoginAccount) != (null)) {
                    vmLoginAccount.set(vmLoginAccountGet);
                }
            }
        }
    };
    /**
     * Works like the account listener, but for the password field and vm.loginPassword (slot 2,
     * flag 0x4).
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String vmLoginPasswordGet = TextViewBindingAdapter.getTextString(mboundView2);
            LoginVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmLoginPassword = vm.getLoginPassword();
                if ((vmLoginPassword) != (null)) {
                    vmLoginPassword.set(vmLoginPasswordGet);
                }
            }
        }
    };

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots: 0 is the vm, 1-2 its fields in the order of onFieldChange.
        super(bindingComponent, root, 3);
        // Six entries: the root at index 0, the two tagged EditTexts at 1 and 2, and the id-only
        // views at 3 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mLoginBtn = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and both EditTexts; the three
        // buttons found by id keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.registerBtn = (android.widget.TextView) bindings[4];
        this.resetBtn = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after the view lookups. It sets only the full-rebind flag 0x8 and schedules
        // the first pass, which attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them; 0x8 alone is enough because every
            // mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setVm, field change or invalidateAll until executeBindings
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: id of the "vm" variable
        if (6 == variableId) {
            setVm((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * First swaps the object watched in slot 0 so the old vm no longer reaches onFieldChange. It
     * then stores the vm and sets flag 0x1, so the next pass re-reads both fields. A null vm is
     * accepted, and that pass then writes null text to both fields.
     */
    public void setVm(@Nullable LoginVM Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its vm property changed; the following call then
        // schedules the pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public LoginVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LoginVM) object, fieldId);
            case 1 :
                return onChangeVmLoginAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmLoginPassword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LoginVM Vm, int fieldId) {
        // Only fieldId 0 marks the vm dirty; a change reported under any other property id is
        // ignored and causes no refresh.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoginAccount(android.databinding.ObservableField<java.lang.String> VmLoginAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoginPassword(android.databinding.ObservableField<java.lang.String> VmLoginPassword, int fieldId) {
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
            // Takes the snapshot and clears the flags under the lock. A change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> vmLoginAccount = null;
        java.lang.String vmLoginAccountGet = null;
        android.databinding.ObservableField<java.lang.String> vmLoginPassword = null;
        java.lang.String vmLoginPasswordGet = null;
        LoginVM vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb combines vm (0x1), loginAccount (0x2) and full rebind (0x8). Example: after
            // setVm alone the flags are 0x1, so both fields are re-read and set. But 0x1 & 0x8 is
            // 0, so the watchers are not attached again.
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    vmLoginAccount = vm.getLoginAccount();
                }
                // Registers the current field in slot 1, or clears the slot when vm is null, so
                // that later set calls on this field reach onFieldChange.
                updateRegistration(1, vmLoginAccount);
                if (vmLoginAccount != null) {
                    vmLoginAccountGet = vmLoginAccount.get();
                }
            }
            // 0xd combines vm, loginPassword (0x4) and full rebind. A change to loginAccount alone
            // (0x2) skips this block and leaves the password text untouched.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    vmLoginPassword = vm.getLoginPassword();
                }
                updateRegistration(2, vmLoginPassword);
                if (vmLoginPassword != null) {
                    vmLoginPasswordGet = vmLoginPassword.get();
                }
            }
        }
        // Listeners are attached once, on a full rebind, before the values below are set.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // vmLoginAccountGet stays null when vm or its field is null, so the view then receives
            // null text.
            TextViewBindingAdapter.setText(this.mboundView1, vmLoginAccountGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmLoginPasswordGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.loginAccount
        flag 2 (0x4L): vm.loginPassword
        flag 3 (0x8L): null
    flag mapping end*/

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_login.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            // A view with no tag fails the same equals check and reports null in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
