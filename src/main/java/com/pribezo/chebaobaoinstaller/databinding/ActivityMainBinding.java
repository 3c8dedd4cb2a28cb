/*
 * Locates the main screen's root LinearLayout, its ViewPager and its HomeTabLayout, and exposes
 * the pager and tab layout as public fields without writing values to them. invalidateAll sets the
 * single dirty bit 0x1, and executeBindings only clears it, so a pass changes no view. bind
 * verifies the root's tag before constructing an instance.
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
 * Binds the main layout (pager and tabs). It declares no variables, so it only locates views.
 */
public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mViewPager, 1);
        sViewsWithIds.put(R.id.mTabLayout, 2);
    }
    // views
    @NonNull
    public final com.pribezo.cbbcomlib.widget.HomeTabLayout mTabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager mViewPager;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, because the layout binds no values.
        super(bindingComponent, root, 0);
        // Three entries: the root at 0, then the pager at 1 and the tab layout at 2, both found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mTabLayout = (com.pribezo.cbbcomlib.widget.HomeTabLayout) bindings[2];
        this.mViewPager = (android.support.v4.view.ViewPager) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had its tag used for lookup, so only its tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the lone full-rebind flag.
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
        // Takes any id, keeps nothing, and still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which ends the pending state; no view is touched.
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
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_main.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            // An untagged view also ends up here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
