/*
 * Shows one reward row by copying four strings from a ShareImtes item into four text views under a
 * root LinearLayout. setItem, or setVariable with id 3, stores the item, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears
 * the bits under the lock. If either bit was set, it reads the title, time, cost string and
 * sub-cost from the item and writes them to views 1 to 4.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.model.ShareImtes;

/**
 * Binds one reward row to a ShareImtes: title, time, cost and its sub-label.
 */
public class ItemUnwithdrawBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: the four text views are found by their numbered binding tags, not by id,
        // and there are no includes.
        sViewsWithIds = null;
    }
    // views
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
    // variables
    @Nullable
    private ShareImtes mItem;

    public ItemUnwithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots: the root and the four tagged text views. Each tag's number is its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Each tagged view's tag is cleared once the view is held in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit. It still passes the 0x3 mask in executeBindings, so
            // all four texts are rewritten even when no item was ever set, and in that case they
            // receive null.
            mDirtyFlags = 0x2L;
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
        // 3: id of the "item" variable
        if (3 == variableId) {
            setItem((ShareImtes) variable);
        }
        else {
            // Any other id is not handled here, and the caller sees false.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is not observable: its texts change only when a new item is set.
     */
    public void setItem(@Nullable ShareImtes Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll. For example, flags 0x2 followed by
            // setItem gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        // Schedules executeBindings rather than writing the texts right away, so several sets
        // before a frame cost one rebind.
        super.requestRebind();
    }
    @Nullable
    public ShareImtes getItem() {
        return mItem;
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
        java.lang.String itemTitle = null;
        java.lang.String itemTime = null;
        java.lang.String itemCostString = null;
        java.lang.String itemSubCost = null;
        // The field is read into a local once, so all four getters use the same item even if
        // setItem runs meanwhile.
        ShareImtes item = mItem;

        // The 0x3 mask covers both the item bit and the invalidate bit. For example, flags 0x1
        // give 1 & 3 = 1, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves all four strings null, and the views below then get null text.
            if (item != null) {
                itemTitle = item.getTitle();
                itemTime = item.getTime();
                itemCostString = item.getCostString();
                itemSubCost = item.getSubCost();
            }
        }
        // Uses the same mask as above, so the views are written exactly when the strings were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, itemTime);
            TextViewBindingAdapter.setText(this.mboundView3, itemCostString);
            TextViewBindingAdapter.setText(this.mboundView4, itemSubCost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ItemUnwithdrawBinding bind(@NonNull View view) {
        // Uses the default component, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnwithdrawBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_unwithdraw.
        if (!"layout/item_unwithdraw_0".equals(view.getTag())) {
            // A null or foreign tag throws, including a second bind on a root whose tag the
            // constructor already cleared.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnwithdrawBinding(bindingComponent, view);
    }
}
