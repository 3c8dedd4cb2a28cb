/*
 * Connects the activity_scan_result layout to a ScanResultVM and a click presenter. setVm and
 * setPresenter, or setVariable by id, store a variable, set its dirty bit and request a rebind;
 * inputDeviceID and statusObservable report changes through onFieldChange. executeBindings takes
 * and clears the bits, re-reads the dirty fields, turns the status into visibility for three
 * groups and fills the device field. Edits to that field flow back into inputDeviceID, and the
 * four buttons share one click path through _internalCallbackOnClick.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.view.install.ScanResultVM;

/**
 * Binds the old scan result layout to a ScanResultVM: statusObservable shows one of three groups (0 input, 1 success,
 * 2 fail), the device field writes back into inputDeviceID, and the four buttons go to presenter.onClick.
 */
public class ActivityScanResultBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone; every bound view is reached through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.TextView mInstallBtn;
    @NonNull
    public final android.widget.TextView mRebindBtn;
    @NonNull
    public final android.widget.TextView mRebindBtn1;
    @NonNull
    public final android.widget.TextView mReinputBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // variables
    @Nullable
    private ScanResultVM mVm;
    @Nullable
    private android.view.View.OnClickListener mPresenter;
    // listeners
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the device field's text into vm.inputDeviceID, which then sets bit 0x2; it is
            // skipped when the vm or the field is null.
            java.lang.String vmInputDeviceIDGet = TextViewBindingAdapter.getTextString(mboundView2);
            ScanResultVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmInputDeviceID = vm.getInputDeviceID();
                if ((vmInputDeviceID) != (null)) {
                    vmInputDeviceID.set(vmInputDeviceIDGet);
                }
            }
        }
    };
    /**
     * The four callbacks carry source ids 1-4 and are set on the buttons during the first full
     * pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityScanResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observable slots: 0 is the vm, 1-2 its fields in the order of onFieldChange.
        super(bindingComponent, root, 3);
        // Nine slots: the root, three LinearLayout groups, the device EditText and four buttons,
        // each found by its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mInstallBtn = (android.widget.TextView) bindings[3];
        // Each found view's binding tag is cleared.
        this.mInstallBtn.setTag(null);
        this.mRebindBtn = (android.widget.TextView) bindings[8];
        this.mRebindBtn.setTag(null);
        this.mRebindBtn1 = (android.widget.TextView) bindings[5];
        this.mRebindBtn1.setTag(null);
        this.mReinputBtn = (android.widget.TextView) bindings[7];
        this.mReinputBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit, and it is part of every mask in executeBindings, so one
            // pass refreshes both fields and attaches the listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setVm((ScanResultVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ScanResultVM Vm) {
        // Moves slot 0's observer to the new vm. Bit 0x1 makes both field masks match, so both
        // fields are read from the new vm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ScanResultVM getVm() {
        return mVm;
    }

    /**
     * The click callbacks read mPresenter when clicked, so no view changes here.
     */
    public void setPresenter(@Nullable android.view.View.OnClickListener Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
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
        // Slot 0 is registered in setVm, and slots 1 and 2 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ScanResultVM) object, fieldId);
            case 1 :
                return onChangeVmInputDeviceID((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmStatusObservable((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ScanResultVM Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInputDeviceID(android.databinding.ObservableField<java.lang.String> VmInputDeviceID, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusObservable(android.databinding.ObservableInt VmStatusObservable, int fieldId) {
        // Only a whole-value change, fieldId 0, counts; it sets bit 0x4, which mask 0x15 catches.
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
            // Taking and clearing the bits in one locked step lets a change that arrives during
            // the pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> vmInputDeviceID = null;
        java.lang.String vmInputDeviceIDGet = null;
        android.databinding.ObservableInt vmStatusObservable = null;
        int vmStatusObservableGet = 0;
        int vmStatusObservableInt0ViewVISIBLEViewGONE = 0;
        int vmStatusObservableInt1ViewVISIBLEViewGONE = 0;
        int vmStatusObservableInt2ViewVISIBLEViewGONE = 0;
        ScanResultVM vm = mVm;

        // 0x17 covers the vm, both fields and the full bit. The presenter bit 0x8 alone skips this
        // block.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (vm != null) {
                    vmInputDeviceID = vm.getInputDeviceID();
                }
                updateRegistration(1, vmInputDeviceID);
                if (vmInputDeviceID != null) {
                    vmInputDeviceIDGet = vmInputDeviceID.get();
                }
            }
            // 0x15 = 0x10 | 0x4 | 0x1: a full pass, a status change or a new vm.
            if ((dirtyFlags & 0x15L) != 0) {
                if (vm != null) {
                    vmStatusObservable = vm.getStatusObservable();
                }
                // Re-registering slot 2 follows the current vm's status field, or passes null when
                // there is no vm.
                updateRegistration(2, vmStatusObservable);
                if (vmStatusObservable != null) {
                    vmStatusObservableGet = vmStatusObservable.get();
                }
                // Exactly one group is visible for a status from 0 to 2. For example, status 1
                // shows only mboundView4. Any other value hides all three groups, and with no vm
                // the status stays 0, so the input group shows.
                vmStatusObservableInt0ViewVISIBLEViewGONE = ((vmStatusObservableGet == 0) ? (View.VISIBLE) : (View.GONE));
                vmStatusObservableInt1ViewVISIBLEViewGONE = ((vmStatusObservableGet == 1) ? (View.VISIBLE) : (View.GONE));
                vmStatusObservableInt2ViewVISIBLEViewGONE = ((vmStatusObservableGet == 2) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Listeners are attached once, on a full rebind, before the values below are set.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView2androidTextAttrChanged);
            this.mInstallBtn.setOnClickListener(mCallback1);
            this.mRebindBtn1.setOnClickListener(mCallback2);
            this.mReinputBtn.setOnClickListener(mCallback3);
            this.mRebindBtn.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Shows the input group only for status 0.
            this.mboundView1.setVisibility(vmStatusObservableInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Writes null text when the vm or inputDeviceID is missing.
            TextViewBindingAdapter.setText(this.mboundView2, vmInputDeviceIDGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // mboundView4 is shown only for status 1, and mboundView6 only for status 2.
            this.mboundView4.setVisibility(vmStatusObservableInt1ViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(vmStatusObservableInt2ViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every callback here (1 mInstallBtn, 2 mRebindBtn1, 3 mReinputBtn, 4 mRebindBtn) runs presenter.onClick(view); a null presenter drops the click.
        android.view.View.OnClickListener presenter = mPresenter;
        if ((presenter) != (null)) {
            presenter.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.inputDeviceID
        flag 2 (0x4L): vm.statusObservable
        flag 3 (0x8L): presenter
        flag 4 (0x10L): null
    flag mapping end*/

    @NonNull
    public static ActivityScanResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_scan_result.
        if (!"layout/activity_scan_result_0".equals(view.getTag())) {
            // A view without the expected tag fails at once, and the message includes the tag that
            // was found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityScanResultBinding(bindingComponent, view);
    }
}
