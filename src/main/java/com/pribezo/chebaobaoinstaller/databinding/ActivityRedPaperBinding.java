/*
 * Finds the red paper screen's root and three TextViews by id, and exposes the three TextViews as
 * public fields without binding any values to them. Its one dirty bit, 0x1, is set by
 * invalidateAll and cleared by executeBindings, so a pass leaves every view as it is. bind checks
 * that the root's tag names this layout before constructing.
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
 * Binds the red paper layout. It declares no variables, so it only locates views.
 */
public class ActivityRedPaperBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        // The values are the three TextViews' indexes in the bindings array.
        sViewsWithIds.put(R.id.share_record, 1);
        sViewsWithIds.put(R.id.record, 2);
        sViewsWithIds.put(R.id.account_set, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView accountSet;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView record;
    @NonNull
    public final android.widget.TextView shareRecord;

    public ActivityRedPaperBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, because no values are bound.
        super(bindingComponent, root, 0);
        // Four entries: the root at 0, followed by the three id-only TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.accountSet = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is the only view whose tag is cleared; the TextViews keep theirs.
        this.mboundView0.setTag(null);
        this.record = (android.widget.TextView) bindings[2];
        this.shareRecord = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single full-rebind flag.
            mDirtyFlags = 0x1L;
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
        // Returns true for any id while keeping no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings returns false; nothing is written to the views.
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
    public static ActivityRedPaperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRedPaperBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_red_paper.
        if (!"layout/activity_red_paper_0".equals(view.getTag())) {
            // A missing tag is rejected the same way.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRedPaperBinding(bindingComponent, view);
    }
}
