/*
 * Finds the home page's root and five child views by id, and exposes every child as a public
 * field; no values flow into any of them. The single dirty bit, 0x1, is set by invalidateAll and
 * cleared by executeBindings. A pass therefore writes nothing to the views and only ends the
 * pending state. bind refuses any root whose tag does not name this layout.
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
 * Binds the home page layout. It declares no variables, so it only locates views.
 */
public class ActivityMain2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.install_btn, 2);
        sViewsWithIds.put(R.id.setting_btn, 3);
        sViewsWithIds.put(R.id.account, 4);
        sViewsWithIds.put(R.id.bot_iv, 5);
    }
    // views
    @NonNull
    public final android.support.v7.widget.CardView account;
    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final com.pribezo.ksdk.view.ratio.RatioImageView botIv;
    @NonNull
    public final android.support.v7.widget.CardView installBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.CardView settingBtn;

    public ActivityMain2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing in this layout is watched.
        super(bindingComponent, root, 0);
        // Six entries: the root at 0 and the five id-only views at the indexes given in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.account = (android.support.v7.widget.CardView) bindings[4];
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.botIv = (com.pribezo.ksdk.view.ratio.RatioImageView) bindings[5];
        this.installBtn = (android.support.v7.widget.CardView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the views found by id keep theirs.
        this.mboundView0.setTag(null);
        this.settingBtn = (android.support.v7.widget.CardView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag and stands for a full rebind.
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
        // Accepts any variable id and reports true, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no slot can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags and binds nothing; after one pass hasPendingBindings returns false.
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
    public static ActivityMain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMain2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_main2.
        if (!"layout/activity_main2_0".equals(view.getTag())) {
            // A missing tag fails this check too.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMain2Binding(bindingComponent, view);
    }
}
