/*
 * Binds one install-history row to an ItemInstallHistoryVM and an ItemClickPresenter. The row's
 * four text views show the item's install-record name, car number, install time and device
 * description. They are refreshed when the item is replaced or reports a change. Clicks on the row
 * go through a numbered callback that reads the current presenter and item at click time, so the
 * presenter never touches the views. Setters and the item's change events only set bits in
 * mDirtyFlags; executeBindings clears them and updates just the views those bits cover.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.model.CarInstallInfo;
import com.pribezo.chebaobaoinstaller.view.main.ItemInstallHistoryVM;
import com.pribezo.ksdk.view.recycler.ItemClickPresenter;

public class ItemInstallHistoryBinding extends ViewDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Id-only views: mRoadTv and temp1 take slots 5 and 6, and bound views take slots 0 to 4.
    sViewsWithIds.put(R.id.mRoadTv, 5);
    sViewsWithIds.put(R.id.temp1, 6);
  }
  // views
  @NonNull
  public final TextView mRoadTv;
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  public final TextView temp1;
  // variables
  @Nullable
  private ItemInstallHistoryVM mItem;
  @Nullable
  private ItemClickPresenter mPresenter;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  public ItemInstallHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed slot, for the item; the presenter is a plain field and is never watched.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mRoadTv = (android.widget.TextView) bindings[5];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.temp1 = (android.widget.TextView) bindings[6];
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 1);
    // The initial bit 0x4 makes the first pass attach the click listener and fill the texts, since
    // 0x4 is inside mask 0x5.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting just 0x4 covers everything, because both masks in executeBindings include it.
        mDirtyFlags = 0x4L;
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
      // 3: id of the "item" variable, 5: id of the "presenter" variable
      if (3 == variableId) {
        setItem((ItemInstallHistoryVM) variable);
      }
      else if (5 == variableId) {
        setPresenter((ItemClickPresenter) variable);
      }
      else {
        // Ids other than 3 (item) and 5 (presenter) are rejected with false.
        variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable ItemInstallHistoryVM Item) {
    // Watches the new item as slot 0 and stops watching the old one; a null item only unregisters.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Nullable
  public ItemInstallHistoryVM getItem() {
    return mItem;
  }

  public void setPresenter(@Nullable ItemClickPresenter presenter) {
    // No registration here; the presenter is read only when a click happens.
    this.mPresenter = presenter;
    synchronized(this) {
      // Bit 0x2 is in neither mask, so the rebind it requests changes no view; the click callback
      // picks up the new presenter on its own.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Nullable
  public ItemClickPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the item, is ever registered; events for any other slot return false.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.pribezo.chebaobaoinstaller.view.main.ItemInstallHistoryVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(ItemInstallHistoryVM Item, int fieldId) {
    // 0: change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
      // Reading and clearing the bits under the lock keeps changes that arrive mid-pass for the
      // next one.
      mDirtyFlags = 0;
    }
    // field names
    java.lang.String itemDeviceIDDes = null;
    java.lang.String itemCarInstallInfoName = null;
    CarInstallInfo itemCarInstallInfo = null;
    com.pribezo.ksdk.view.recycler.ItemClickPresenter presenter = null;
    com.pribezo.chebaobaoinstaller.view.main.ItemInstallHistoryVM item = null;
    java.lang.String itemCarInstallInfoCarNumber = null;
    java.lang.String itemCarInstallInfoInstallTs = null;

    // item
    item = mItem;
    // presenter
    presenter = mPresenter;

    // Runs on an item change or the first pass. A null item or null carInstallInfo leaves the
    // matching strings null. For example, an item without install info still shows its device
    // description but passes null for name, number and time.
    if ((dirtyFlags & 0x5L) != 0) {

      if (item != null) {
        // read item.deviceIDDes
        itemDeviceIDDes = item.getDeviceIDDes();
        // read item.carInstallInfo
        itemCarInstallInfo = item.getCarInstallInfo();
      }

      if (itemCarInstallInfo != null) {
        // read itemCarInstallInfo.name
        itemCarInstallInfoName = itemCarInstallInfo.getName();
        // read itemCarInstallInfo.car_number
        itemCarInstallInfoCarNumber = itemCarInstallInfo.getCar_number();
        // read itemCarInstallInfo.install_ts
        itemCarInstallInfoInstallTs = itemCarInstallInfo.getInstall_ts();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only on the initial pass; the same listener serves every later click.
      this.mboundView0.setOnClickListener(mCallback5);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, itemCarInstallInfoName);
      TextViewBindingAdapter.setText(this.mboundView2, itemCarInstallInfoCarNumber);
      TextViewBindingAdapter.setText(this.mboundView3, itemCarInstallInfoInstallTs);
      TextViewBindingAdapter.setText(this.mboundView4, itemDeviceIDDes);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // presenter
    com.pribezo.ksdk.view.recycler.ItemClickPresenter presenter = mPresenter;
    // item
    com.pribezo.chebaobaoinstaller.view.main.ItemInstallHistoryVM item = mItem;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    presenterJavaLangObjectNull = (presenter) != (null);
    // A click that arrives before a presenter is set is dropped; the item is passed on even when
    // it is null.
    if (presenterJavaLangObjectNull) {

      presenter.onItemClick(callbackArg_0, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
    flag mapping end*/

  @NonNull
  public static ItemInstallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemInstallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, DataBindingUtil inflates the row and handles attaching.
    return (ItemInstallHistoryBinding) DataBindingUtil.inflate(inflater, R.layout.item_install_history, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemInstallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemInstallHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and binds the result directly.
    return bind(inflater.inflate(R.layout.item_install_history, null, false), bindingComponent);
  }
  @NonNull
  public static ItemInstallHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemInstallHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this row layout's root marker.
    if (!"layout/item_install_history_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemInstallHistoryBinding(bindingComponent, view);
  }
}
