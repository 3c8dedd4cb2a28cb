/*
 * Gives typed access to the views of the activity_referral layout: the toolbar, the total text,
 * the tab layout and the view pager. A static bind checks the root's layout tag first. The
 * constructor then collects the views through mapBindings into a five-slot array and keeps them as
 * fields. No variables or observed fields exist, so setVariable, onFieldChange and executeBindings
 * touch no view, and invalidateAll only sets its single dirty bit and asks for a rebind.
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
 * Binds the reward list layout. It declares no variables, so it only locates views.
 */
public class ActivityReferralBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        // The number is the view's slot in the array that mapBindings fills, and the constructor's
        // casts read the same slots; total_tv in slot 2 becomes totalTv, so the two must change
        // together.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.total_tv, 2);
        sViewsWithIds.put(R.id.mTabLayout, 3);
        sViewsWithIds.put(R.id.mViewPager, 4);
    }
    // views
    @NonNull
    public final android.support.design.widget.TabLayout mTabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager mViewPager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.pribezo.ksdk.view.toolbar.MToolbar toolbar;
    @NonNull
    public final android.widget.TextView totalTv;

    public ActivityReferralBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // Five slots: slot 0 is the root LinearLayout and slots 1-4 are the four views with ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mTabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.mViewPager = (android.support.v4.view.ViewPager) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then ties the root view to this binding
        // object.
        this.mboundView0.setTag(null);
        this.toolbar = (com.pribezo.ksdk.view.toolbar.MToolbar) bindings[1];
        this.totalTv = (android.widget.TextView) bindings[2];
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, because the layout declares no variables.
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
            // Only the dirty bits are cleared, since no view takes its value from data.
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
    public static ActivityReferralBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReferralBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_referral.
        if (!"layout/activity_referral_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReferralBinding(bindingComponent, view);
    }
}
