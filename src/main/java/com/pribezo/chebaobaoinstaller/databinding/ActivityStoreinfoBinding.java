/*
 * Binds a form layout to the StoreInfoVM held in mVm. Four ExtEditText fields are two-way:
 * storeName, contacts, phone and partnerCode are pushed into the views, and user edits come back
 * through four InverseBindingListener callbacks into the matching setters. address, partnerInfo
 * and imageUrl flow one way only, into addressTv, enterBtn and logoIv, and logoIv is hidden when
 * imageUrl is an empty string. setVm, invalidateAll and onChangeVm set bits in mDirtyFlags under
 * synchronized(this) and request a rebind; executeBindings then takes and clears the bits and
 * applies only what they call for. The static inflate and bind methods all end in the constructor.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.manager.AppExtensionKt;
import com.pribezo.chebaobaoinstaller.view.store.StoreInfoVM;
import com.pribezo.ksdk.view.textview.ExtEditText;
import com.pribezo.ksdk.view.textview.ExtTextView;

public class ActivityStoreinfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Fires on edits to storeNameEet once executeBindings has attached its watcher. It reads the
     * field's text and passes it to vm.setStoreName; the model is read into a local first, so with
     * no model set the edit is ignored rather than throwing.
     */
    private InverseBindingListener storeNameEetTextAttrChanged = new
            InverseBindingListener() {
                @Override
                public void onChange() {
                    // vm
                    StoreInfoVM vm = mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // storeNameEet.getTextString()
                    java.lang.String storeNameEetGetTextString = null;

                    storeNameEetGetTextString = TextViewBindingAdapter.getTextString(storeNameEet);
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {
                        vm.setStoreName(((String)(storeNameEetGetTextString)));
                    }
                }
            };
    /**
     * Same flow for contactsEet into vm.setContacts; a null model drops the edit.
     */
    private InverseBindingListener contactsEetTextAttrChanged = new
            InverseBindingListener() {
                @Override
                public void onChange() {
                    // vm
                    StoreInfoVM vm = mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // contactsEet.getTextString()
                    java.lang.String contactsEetGetTextString = null;

                    contactsEetGetTextString = TextViewBindingAdapter.getTextString(contactsEet);
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {
                        vm.setContacts(((String)(contactsEetGetTextString)));
                    }
                }
            };
    /**
     * Same flow for phoneEet into vm.setPhone.
     */
    private InverseBindingListener phoneEetTextAttrChanged = new
            InverseBindingListener() {
                @Override
                public void onChange() {
                    // vm
                    StoreInfoVM vm = mVm;
                    // phoneEet.getTextString()
                    java.lang.String phoneEetGetTextString = null;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;

                    phoneEetGetTextString = TextViewBindingAdapter.getTextString(phoneEet);
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {
                        vm.setPhone(((String)(phoneEetGetTextString)));
                    }
                }
            };
    /**
     * Same flow for partnerCodeEet into vm.setPartnerCode; the order of the local declarations has
     * no effect, since mVm is read before use in every case.
     */
    private InverseBindingListener partnerCodeEetTextAttrChanged = new
            InverseBindingListener() {
                @Override
                public void onChange() {
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // partnerCodeEet.getTextString()
                    java.lang.String partnerCodeEetGetTextString = null;
                    // vm
                    StoreInfoVM vm = mVm;

                    partnerCodeEetGetTextString = TextViewBindingAdapter.getTextString(partnerCodeEet);
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {
                        vm.setPartnerCode(((String)(partnerCodeEetGetTextString)));
                    }
                }
            };
    /**
     * Bit 0x1 marks a model or property change and bit 0x2 marks a full rebind that also attaches
     * the watchers. The constructor's invalidateAll replaces the -1 start value with 2 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Three views are located by resource id and put into slots 8, 9 and 10 of the mapBindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755261,8);
        sViewsWithIds.put(2131755262,9);
        sViewsWithIds.put(2131755255,10);
    }
    @NonNull
    public final ExtTextView addressTv;
    @NonNull
    public final TextView enterBtn;
    @NonNull
    private final ImageView logoIv;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private StoreInfoVM mVm;
    @NonNull
    private final ExtEditText storeNameEet;
    @NonNull
    public final TextView queryBtn;
    @NonNull
    public final TextView saveBtn;
    @NonNull
    public final TextView uploadBtn;
    @NonNull
    private final ExtEditText contactsEet;
    @NonNull
    private final ExtEditText phoneEet;
    @NonNull
    private final ExtEditText partnerCodeEet;
    public ActivityStoreinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills eleven slots. Slots 0 to 7 are found by binding tag, and each has that tag cleared
        // right after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressTv = (ExtTextView) bindings[2];
        this.addressTv.setTag(null);
        this.enterBtn = (TextView) bindings[7];
        this.enterBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.storeNameEet = (ExtEditText) bindings[1];
        this.storeNameEet.setTag(null);
        this.logoIv = (ImageView) bindings[3];
        this.logoIv.setTag(null);
        this.contactsEet = (ExtEditText) bindings[4];
        this.contactsEet.setTag(null);
        this.phoneEet = (ExtEditText) bindings[5];
        this.phoneEet.setTag(null);
        this.partnerCodeEet = (ExtEditText) bindings[6];
        this.partnerCodeEet.setTag(null);
        // These three buttons come from the id-based slots, so they get no setTag(null) and no
        // binding; they are exposed only as fields for other code to use.
        this.queryBtn = (TextView) bindings[9];
        this.saveBtn = (TextView) bindings[10];
        this.uploadBtn = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }
    @NonNull
    public static ActivityStoreinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStoreinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityStoreinfoBinding)DataBindingUtil.<ActivityStoreinfoBinding>inflate(inflater, R.layout.activity_storeinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStoreinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStoreinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_storeinfo, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityStoreinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityStoreinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses a view whose tag does not match this layout, so the slot mapping above cannot be
        // applied to a foreign view tree.
        if (!"layout/activity_storeinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreinfoBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 drops any pending 0x1, which loses nothing, since 2 also passes the
                // 0x3 test and every value is refreshed along with the watchers.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted; other ids return false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (6 == variableId) {
            setVm((StoreInfoVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable StoreInfoVM Vm) {
        // Switches the slot-0 observer registration to the new model, so its change notifications
        // reach onFieldChange with localFieldId 0; null just unregisters the old model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets only 0x1, so the coming pass rewrites all values but does not reattach the
        // watchers.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public StoreInfoVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((StoreInfoVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(StoreInfoVM Vm, int fieldId) {
        // Only fieldId 0, the id for every property changing at once, marks the model dirty; any
        // other field id returns false and schedules nothing.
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
            // Snapshot and reset happen together under the lock, so a change arriving mid-pass
            // sets new bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmImageUrlJavaLangStringIsEmptyViewGONEViewVISIBLE = 0;
        // vm.partnerCode
        java.lang.String vmPartnerCode = null;
        // vm.phone
        java.lang.String vmPhone = null;
        // vm.address
        java.lang.String vmAddress = null;
        // vm.imageUrl
        java.lang.String vmImageUrl = null;
        // vm.partnerInfo
        java.lang.String vmPartnerInfo = null;
        // vm.storeName
        java.lang.String vmStoreName = null;
        // vm.contacts
        java.lang.String vmContacts = null;
        // vm.imageUrl.isEmpty()
        boolean vmImageUrlJavaLangStringIsEmpty = false;
        // vm
        StoreInfoVM vm = mVm;

        // All seven model values are read together whenever bit 0x1 or 0x2 is set; with a null
        // model every one stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.imageUrl
                vmImageUrl = vm.getImageUrl();
                // read vm.partnerCode
                vmPartnerCode = vm.getPartnerCode();
                // read vm.phone
                vmPhone = vm.getPhone();
                // read vm.address
                vmAddress = vm.getAddress();
                // read vm.partnerInfo
                vmPartnerInfo = vm.getPartnerInfo();
                // read vm.storeName
                vmStoreName = vm.getStoreName();
                // read vm.contacts
                vmContacts = vm.getContacts();
            }

            // isEmpty is checked only for a non-null URL. So "" gives GONE, while null and any
            // non-empty URL both leave the flag false and give VISIBLE.
            if (vmImageUrl != null) {
                // read vm.imageUrl.isEmpty()
                vmImageUrlJavaLangStringIsEmpty = vmImageUrl.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmImageUrlJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read vm.imageUrl.isEmpty() ? View.GONE : View.VISIBLE
            vmImageUrlJavaLangStringIsEmptyViewGONEViewVISIBLE = ((vmImageUrlJavaLangStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Pushes every one-way and two-way value into its view; setRightText on addressTv and
        // bindImageUrl on logoIv are this project's own view methods, called with whatever the
        // model held, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.addressTv.setRightText(vmAddress);
            TextViewBindingAdapter.setText(this.enterBtn, vmPartnerInfo);
            TextViewBindingAdapter.setText(this.storeNameEet, vmStoreName);
            this.logoIv.setVisibility(vmImageUrlJavaLangStringIsEmptyViewGONEViewVISIBLE);
            // Called even when the URL is empty, in which case the view has just been set to GONE.
            AppExtensionKt.bindImageUrl(this.logoIv, vmImageUrl, 0);
            TextViewBindingAdapter.setText(this.contactsEet, vmContacts);
            TextViewBindingAdapter.setText(this.phoneEet, vmPhone);
            TextViewBindingAdapter.setText(this.partnerCodeEet, vmPartnerCode);
        }
        // Runs only on a full rebind, e.g. flags 2 after construction. A plain setVm (flags 0x1)
        // skips it and keeps the watchers already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.storeNameEet, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, storeNameEetTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.contactsEet, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contactsEetTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneEet, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneEetTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.partnerCodeEet, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, partnerCodeEetTextAttrChanged);
        }
    }
}
