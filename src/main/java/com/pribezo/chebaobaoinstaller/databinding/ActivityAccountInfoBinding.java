/*
 * Finds the account centre layout's root and six text views once and exposes them as fields;
 * nothing is bound from data. bind checks the root's layout tag before construction. The
 * constructor maps the views and schedules a first rebind. The dirty-flag methods share
 * mDirtyFlags under the object's lock, and executeBindings only clears it.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pribezo.chebaobaoinstaller.R;

/**
 * Binds the account centre layout. It declares no variables, so it only locates views.
 */
public class ActivityAccountInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array mapBindings returns, and the constructor casts the
        // same numbers. Adding a view means adding an entry here, raising the slot count passed to
        // mapBindings and casting the new slot.
        sViewsWithIds.put(R.id.reset_pwd, 1);
        sViewsWithIds.put(R.id.mine_red_paper, 2);
        sViewsWithIds.put(R.id.share_tv, 3);
        sViewsWithIds.put(R.id.feedback, 4);
        sViewsWithIds.put(R.id.about, 5);
        sViewsWithIds.put(R.id.logout, 6);
    }
    // views
    @NonNull
    public final android.widget.TextView about;
    @NonNull
    public final android.widget.TextView feedback;
    @NonNull
    public final android.widget.TextView logout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mineRedPaper;
    @NonNull
    public final android.widget.TextView resetPwd;
    @NonNull
    public final android.widget.TextView shareTv;

    public ActivityAccountInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: slot 0 is the root and slots 1 to 6 are the ids listed above. A view whose
        // class differs from its cast fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.about = (android.widget.TextView) bindings[5];
        this.feedback = (android.widget.TextView) bindings[4];
        this.logout = (android.widget.TextView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the layout tag means a later call to the static bind on this same root fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.mineRedPaper = (android.widget.TextView) bindings[2];
        this.resetPwd = (android.widget.TextView) bindings[1];
        this.shareTv = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Sets the whole-layout flag 0x1 and requests a rebind, which here only clears that flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @NonNull
    public static ActivityAccountInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_account_info.
        if (!"layout/activity_account_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountInfoBinding(bindingComponent, view);
    }
}
