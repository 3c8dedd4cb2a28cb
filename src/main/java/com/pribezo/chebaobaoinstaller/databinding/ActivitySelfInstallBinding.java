/*
 * Keeps three text views of a layout in step with the ScanResultVM held in mVm. Model values flow
 * into the views in executeBindings: scanPhone with a fixed label prefix, deviceId and
 * repeartDeviceId. Edits to the two ExtEditText fields flow back through the
 * InverseBindingListener fields into setDeviceId and setRepeartDeviceId. setVm, invalidateAll and
 * onChangeVm share the mDirtyFlags bit set under synchronized(this): each sets bits and asks for a
 * rebind, and executeBindings later takes and clears the bits and updates only what they call for.
 * Instances come from the static inflate and bind methods, which all end in the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.view.install.ScanResultVM;
import com.pribezo.ksdk.view.textview.ExtEditText;

public class ActivitySelfInstallBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the user edits confirmDeviceidEet, once executeBindings has attached the watcher.
     * It reads the current text and writes it into vm.setRepeartDeviceId. mVm is copied to a local
     * first, so if no model is set at that moment the edit is simply dropped instead of throwing.
     */
    private InverseBindingListener confirmDeviceidEetTextAttrChanged = new
            InverseBindingListener() {
                @Override
                public void onChange() {
                    // vm
                    ScanResultVM vm = mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;
                    // confirmDeviceidEet.getTextString()
                    String confirmDeviceidEetGetTextString = null;

                    confirmDeviceidEetGetTextString = TextViewBindingAdapter.getTextString(confirmDeviceidEet);
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {
                        vm.setRepeartDeviceId(((String)(confirmDeviceidEetGetTextString)));
                    }
                }
            };
    /**
     * Same path for deviceidEet, feeding vm.setDeviceId; with no model set the typed text stays
     * only in the view.
     */
    private InverseBindingListener deviceidEetTextAttrChanged = new
            InverseBindingListener() {
                @Override
                public void onChange() {
                    // vm
                    ScanResultVM vm = mVm;
                    // deviceidEet.getTextString()
                    String deviceidEetGetTextString = null;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;

                    deviceidEetGetTextString = TextViewBindingAdapter.getTextString(deviceidEet);
                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {
                        vm.setDeviceId(((String)(deviceidEetGetTextString)));
                    }
                }
            };
    /**
     * Pending-work bits: 0x1 means the model or one of its properties changed, and 0x2 means a
     * full rebind that also attaches the text watchers. The -1 start value never reaches
     * executeBindings, because the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Two views are found by resource id rather than by binding tag, and mapBindings puts them
        // into array slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131755204,4);
        sViewsWithIds.put(R.id.guide,5);
    }
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final ExtEditText confirmDeviceidEet;
    @NonNull
    public final ExtEditText deviceidEet;
    @NonNull
    public final TextView guide;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private ScanResultVM mVm;
    @NonNull
    public final TextView scanResultTv;
    public ActivitySelfInstallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects six views into slots 0 to 5. Slots 0 to 3 are found by binding tag, and
        // setTag(null) clears that tag once each view is captured; confirmBtn and guide are not
        // cleared here.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.confirmBtn = (TextView) bindings[4];
        this.confirmDeviceidEet = (ExtEditText) bindings[3];
        this.confirmDeviceidEet.setTag(null);
        this.deviceidEet = (ExtEditText) bindings[2];
        this.deviceidEet.setTag(null);
        this.guide = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scanResultTv = (TextView) bindings[1];
        this.scanResultTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the texts and attaches the
        // watchers.
        invalidateAll();
    }
    @NonNull
    public static ActivitySelfInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelfInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySelfInstallBinding)DataBindingUtil.<ActivitySelfInstallBinding>inflate(inflater, R.layout.activity_self_install, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelfInstallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelfInstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_self_install, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelfInstallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelfInstallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so a root from another layout cannot
        // be wrapped; the message shows the tag found, which may be null.
        if (!"layout/activity_self_install_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelfInstallBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is dropped. That loses nothing: 2
                // alone still passes the 0x3 test, so the texts refresh and the watchers are
                // reattached.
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
        // Only variable id 6 is taken as the model and any other id returns false; a value of
        // another type makes the cast throw ClassCastException.
        if (6 == variableId) {
            setVm((ScanResultVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable ScanResultVM Vm) {
        // Moves the change registration in slot 0 to the new model, so its notifications arrive in
        // onFieldChange with localFieldId 0; passing null only drops the old registration.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only bit 0x1 is set, so the next pass refreshes the texts but leaves the watchers as
        // they are.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ScanResultVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ScanResultVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ScanResultVM Vm, int fieldId) {
        // fieldId 0 is the id used when every property of the model is reported changed; only that
        // case marks the model dirty and returns true.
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
            // Takes and clears the flags under the lock, so a change that arrives while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.deviceId
        java.lang.String vmDeviceId = null;
        // (("用户手机号码:  ") + (vm.scanPhone))
        java.lang.String vmScanPhoneJavaLangObjectnullvmScanPhoneJavaLangStringJavaLangString = null;
        // vm.repeartDeviceId
        java.lang.String vmRepeartDeviceId = null;
        // vm.scanPhone
        java.lang.String vmScanPhone = null;
        // vm
        ScanResultVM vm = mVm;

        // Reads all three values when bit 0x1 or 0x2 is set. With a null model they stay null, and
        // the label becomes the prefix followed by "null", since Java string concatenation renders
        // null that way.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm.scanPhone
                vmScanPhone = vm.getScanPhone();
                // read vm.deviceId
                vmDeviceId = vm.getDeviceId();
                // read vm.repeartDeviceId
                vmRepeartDeviceId = vm.getRepeartDeviceId();
            }

            // read (("用户手机号码:  ") + (vm.scanPhone))
            vmScanPhoneJavaLangObjectnullvmScanPhoneJavaLangStringJavaLangString =
                    ("用户手机号码:  ") + (vmScanPhone);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.confirmDeviceidEet, vmRepeartDeviceId);
            TextViewBindingAdapter.setText(this.deviceidEet, vmDeviceId);
            TextViewBindingAdapter.setText(this.scanResultTv, vmScanPhoneJavaLangObjectnullvmScanPhoneJavaLangStringJavaLangString);
        }
        // Watchers are attached only on a full rebind. For example, flags 0x1 from setVm update
        // the three texts and skip this block, while flags 2 from invalidateAll run both blocks.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.confirmDeviceidEet, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, confirmDeviceidEetTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.deviceidEet, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, deviceidEetTextAttrChanged);
        }
    }
}
