/*
 * Binds the fragment_install_history layout and keeps mboundView1's text equal to the string held
 * in the InstallHistoryVM's formatString ObservableField. Two listener slots are tracked: slot 0
 * watches the vm and slot 1 watches the ObservableField it returns. A new vm, a whole-vm change or
 * a new field value each set a flag and schedule a rebind. Each executeBindings pass re-reads
 * getFormatString, points slot 1 at whatever field it got, then sets the text. The title, calendar
 * button, refresh layout and recycler view are exposed as fields only.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.view.main.InstallHistoryVM;

public class FragmentInstallHistoryBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent here because it is the bound TextView, which the constructor untags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTitleTv, 2);
        sViewsWithIds.put(R.id.mCalendarBtn, 3);
        sViewsWithIds.put(R.id.mRefresLayout, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView mCalendarBtn;
    @NonNull
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout mRefresLayout;
    @NonNull
    public final android.widget.TextView mTitleTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private InstallHistoryVM mVm;

    public FragmentInstallHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local listener slots: 0 for the vm, 1 for its formatString field.
        super(bindingComponent, root, 2);
        // 6 slots: the root, the bound TextView and the four id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mCalendarBtn = (android.widget.ImageView) bindings[3];
        this.mRecyclerView = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mRefresLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[4];
        this.mTitleTv = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, and mask 0x7 includes it, so the first pass reads formatString.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 6 is the vm; any other id returns false and changes nothing.
            if (6 == variableId) {
                setVm((com.pribezo.chebaobaoinstaller.view.main.InstallHistoryVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(@Nullable InstallHistoryVM Vm) {
        // Slot 0 now listens to the new vm; flag 0 below makes the next pass re-fetch its field.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public InstallHistoryVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 holds the ObservableField registered during executeBindings, not the vm itself.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((InstallHistoryVM) object, fieldId);
            case 1 :
                return onChangeVmFormatString((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(InstallHistoryVM Vm, int fieldId) {
        // Only property id 0 (the whole vm changed) is acted on. Other vm property ids return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFormatString(android.databinding.ObservableField<java.lang.String> VmFormatString, int fieldId) {
        // ObservableField.set notifies with property id 0, so each new string value sets flag 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String vmFormatStringGet = null;
        android.databinding.ObservableField<java.lang.String> vmFormatString = null;
        com.pribezo.chebaobaoinstaller.view.main.InstallHistoryVM vm = mVm;

        // Any of the three flags leads to a full re-read. For example, a set() on formatString
        // gives 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.formatString
                    vmFormatString = vm.getFormatString();
                }
                // Re-registering on each pass moves the slot 1 listener if the vm now returns a
                // different ObservableField. When vm is null, null is what gets registered.
                updateRegistration(1, vmFormatString);


                // A null vm or a null field leaves the text null.
                if (vmFormatString != null) {
                    // read vm.formatString.get()
                    vmFormatStringGet = vmFormatString.get();
                }
        }
        // Uses the same mask as the read above, so a re-read value is always written to the view.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmFormatStringGet);
        }
    }

    @NonNull
    public static FragmentInstallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInstallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentInstallHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_install_history, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentInstallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInstallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_install_history, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentInstallHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentInstallHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of fragment_install_history; any other tag, including null, throws
        // a RuntimeException naming it.
        if (!"layout/fragment_install_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInstallHistoryBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.formatString
        flag 2 (0x4L): null
    flag mapping end*/
}
