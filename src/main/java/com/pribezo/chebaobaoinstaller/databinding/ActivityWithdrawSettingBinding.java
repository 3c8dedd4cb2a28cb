/*
 * Binds the activity_withdraw_setting layout and keeps four TextViews in step with a
 * WithdrawSettingVM. setVm, or setVariable with id 6, stores the view model, registers for its
 * property changes and sets flag 0. onChangeVm turns later property notifications into flags 1 to
 * 4, one per displayed string. executeBindings snapshots and clears the flags, re-reads only the
 * getters whose masks match, and writes the results into mboundView1 to mboundView4. Every access
 * to mDirtyFlags happens under the binding's own lock, while the view writes happen outside it.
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
import com.pribezo.chebaobaoinstaller.view.referral.WithdrawSettingVM;

public class ActivityWithdrawSettingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 4 do not appear here; they are the root and the four bound TextViews, which
        // the constructor untags.
        sViewsWithIds.put(2131755268, 5);
        sViewsWithIds.put(R.id.iv1, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(2131755271, 8);
        sViewsWithIds.put(R.id.iv2, 9);
        sViewsWithIds.put(R.id.textView2, 10);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout aliLayout;
    @NonNull
    public final android.widget.ImageView iv1;
    @NonNull
    public final android.widget.ImageView iv2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.RelativeLayout wxLayout;
    // variables
    @Nullable
    private WithdrawSettingVM mVm;

    public ActivityWithdrawSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local listener slot in the base class, used for the vm registration
        // at index 0.
        super(bindingComponent, root, 1);
        // 11 slots: the root, four bound TextViews and the six id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.aliLayout = (android.widget.RelativeLayout) bindings[5];
        this.iv1 = (android.widget.ImageView) bindings[6];
        this.iv2 = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textView = (android.widget.TextView) bindings[7];
        this.textView2 = (android.widget.TextView) bindings[10];
        this.wxLayout = (android.widget.RelativeLayout) bindings[8];
        setRootTag(root);
        // Forces the first pass to read every getter, because 0x20 is in every mask.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and only this method sets it. Each of the masks 0x23, 0x25, 0x29
                // and 0x31 includes it, so a full invalidate refreshes all four texts.
                mDirtyFlags = 0x20L;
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
            // Only id 6 is treated as the vm. Any other id leaves state unchanged and returns
            // false.
            if (6 == variableId) {
                setVm((com.pribezo.chebaobaoinstaller.view.referral.WithdrawSettingVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(@Nullable WithdrawSettingVM Vm) {
        // Moves the change listener at local slot 0 to the new vm, so its notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 is in every mask, so a new vm makes all four getters be re-read.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 6 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public WithdrawSettingVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((WithdrawSettingVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(WithdrawSettingVM Vm, int fieldId) {
        // Property id 0 stands for a change to the whole object. It sets flag 0, which refreshes
        // every text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Returning false for unlisted property ids means those changes schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock. A change that arrives
            // while the views are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWxAccount = null;
        java.lang.String vmWxSetString = null;
        java.lang.String vmAliSetString = null;
        java.lang.String vmAliAccount = null;
        // Reads mVm once into a local so every getter in this pass uses the same reference.
        com.pribezo.chebaobaoinstaller.view.referral.WithdrawSettingVM vm = mVm;

        // 0x3f covers all six flags. Each getter below runs only when its own flag, flag 0 (new
        // vm) or flag 5 (invalidateAll) is set. For example, when wxSetString changes only 0x10 is
        // set, so only the 0x31 test passes.
        if ((dirtyFlags & 0x3fL) != 0) {

                // With a null vm every string stays null, and null is what setText writes below.
                if ((dirtyFlags & 0x29L) != 0 && vm != null) {
                    // read vm.wxAccount
                    vmWxAccount = vm.getWxAccount();
                }
                if ((dirtyFlags & 0x31L) != 0 && vm != null) {
                    // read vm.wxSetString
                    vmWxSetString = vm.getWxSetString();
                }
                if ((dirtyFlags & 0x25L) != 0 && vm != null) {
                    // read vm.aliSetString
                    vmAliSetString = vm.getAliSetString();
                }
                if ((dirtyFlags & 0x23L) != 0 && vm != null) {
                    // read vm.aliAccount
                    vmAliAccount = vm.getAliAccount();
                }
        }
        // These use the same masks as the reads, so a TextView is written only when its value was
        // just re-read.
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmAliAccount);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmAliSetString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmWxAccount);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmWxSetString);
        }
    }

    @NonNull
    public static ActivityWithdrawSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawSettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_withdraw_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWithdrawSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWithdrawSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root of activity_withdraw_setting; any other tag, including null,
        // throws.
        if (!"layout/activity_withdraw_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawSettingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.aliAccount
        flag 2 (0x4L): vm.aliSetString
        flag 3 (0x8L): vm.wxAccount
        flag 4 (0x10L): vm.wxSetString
        flag 5 (0x20L): null
    flag mapping end*/
}
