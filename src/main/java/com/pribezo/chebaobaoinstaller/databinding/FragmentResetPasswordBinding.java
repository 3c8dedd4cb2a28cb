/*
 * Binds the reset-password screen to a ResetPasswordVM. The phone input and the new-password input
 * are two-way bound to the view model's string fields, and the captcha layout's enabled state
 * follows its boolean field. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and pushes only the affected
 * values into the views. Text typed by the user flows back through the two inverse listeners into
 * the same observable fields. The toolbar, captcha input and submit button are only looked up by
 * id and get no bound values here.
 */
package com.pribezo.chebaobaoinstaller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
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
import com.pribezo.chebaobaoinstaller.view.main.ResetPasswordVM;
import com.pribezo.ksdk.view.captcha.CaptchaLayout;
import com.pribezo.ksdk.view.textview.met.MaterialEditText;
import com.pribezo.ksdk.view.toolbar.MToolbar;

public class FragmentResetPasswordBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no binding expression, mapped to slots 4 to 6 of the array the
    // constructor reads; bound views take slots 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mToolbar, 4);
    sViewsWithIds.put(R.id.mCaptchaEt, 5);
    sViewsWithIds.put(R.id.mSubmitBtn, 6);
  }
  // views
  @NonNull
  public final MaterialEditText mCaptchaEt;
  @NonNull
  public final CaptchaLayout mCaptchaLayout;
  @NonNull
  public final MaterialEditText mNewPasswordEt;
  @NonNull
  public final TextView mSubmitBtn;
  @NonNull
  public final MToolbar mToolbar;
  /**
   * Bound views without an id stay private; mboundView1 is the phone input fed by
   * vm.getResetPhone().
   */
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final MaterialEditText mboundView1;
  // variables
  @Nullable
  private ResetPasswordVM mVm;
  // listeners
  private InverseBindingListener mNewPasswordEtandroidTextAttrChanged = new InverseBindingListener() {
    // Runs when the new-password text changes and copies the current text into
    // vm.getResetPasswrod(). It does nothing while no view model or no field is set. Because that
    // field is observed, the write then raises bit 0x2 and the value is bound back on the next
    // pass.
    @Override
    public void onChange() {
      // new value for vm.getResetPasswrod()
      String vmResetPasswrodGet = TextViewBindingAdapter.getTextString(mNewPasswordEt);
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm
      ResetPasswordVM vm = mVm;

      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {

        // vm.getResetPasswrod() != null
        boolean vmResetPasswrodJavaLangObjectNull = false;
        // vm.getResetPasswrod()
        android.databinding.ObservableField<java.lang.String> vmResetPasswrod = vm.getResetPasswrod();

        vmResetPasswrodJavaLangObjectNull = (vmResetPasswrod) != (null);
        if (vmResetPasswrodJavaLangObjectNull) {

          vmResetPasswrod.set(((java.lang.String) vmResetPasswrodGet));
        }
      }
    }
  };
  /**
   * Same inverse path for the phone input, writing into vm.getResetPhone() and raising bit 0x4
   * through its registration.
   */
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // new value for vm.getResetPhone()
      String vmResetPhoneGet = TextViewBindingAdapter.getTextString(mboundView1);
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm
      ResetPasswordVM vm = mVm;

      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {

        // vm.getResetPhone() != null
        boolean vmResetPhoneJavaLangObjectNull = false;
        // vm.getResetPhone()
        android.databinding.ObservableField<java.lang.String> vmResetPhone = vm.getResetPhone();

        vmResetPhoneJavaLangObjectNull = (vmResetPhone) != (null);
        if (vmResetPhoneJavaLangObjectNull) {

          vmResetPhone.set(((java.lang.String) vmResetPhoneGet));
        }
      }
    }
  };

  public FragmentResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Reserves 4 observed slots: 0 for vm, 1 for its password field, 2 for its phone field and 3
    // for its captcha flag; mapBindings walks the tree for 7 views.
    super(bindingComponent, root, 4);
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.mCaptchaEt = (com.pribezo.ksdk.view.textview.met.MaterialEditText) bindings[5];
    this.mCaptchaLayout = (com.pribezo.ksdk.view.captcha.CaptchaLayout) bindings[2];
    // Tags are cleared only on bound views; id-only views such as mCaptchaEt keep theirs.
    this.mCaptchaLayout.setTag(null);
    this.mNewPasswordEt = (com.pribezo.ksdk.view.textview.met.MaterialEditText) bindings[3];
    this.mNewPasswordEt.setTag(null);
    this.mSubmitBtn = (android.widget.TextView) bindings[6];
    this.mToolbar = (com.pribezo.ksdk.view.toolbar.MToolbar) bindings[4];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.pribezo.ksdk.view.textview.met.MaterialEditText) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules the first full bind before any variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits instead of OR-ing them; 0x10 alone is enough because every mask
        // in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any change bit still waits for executeBindings.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 6: id of the "vm" variable
      if (6 == variableId) {
        setVm((ResetPasswordVM) variable);
      }
      else {
        // Any id other than 6 returns false, so the caller can tell the variable does not belong
        // to this layout.
        variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable ResetPasswordVM Vm) {
    // Watches the view model itself as slot 0; registering a new one drops the listener on the
    // previous object, and null only unregisters.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies binding observers of variable 6, then schedules the rebind that applies bit 0x1.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Nullable
  public ResetPasswordVM getVm() {
    return mVm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration; returning true asks for a rebind, and
    // false ignores the event, as for an unknown slot.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((ResetPasswordVM) object, fieldId);
      case 1 :
        return onChangeVmResetPasswrod((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVmResetPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeVmCaptchaEnable((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(ResetPasswordVM Vm, int fieldId) {
    // 0: change of all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Only a whole-field change (id 0) of the password field counts; other ids are ignored. The
   * phone and captcha handlers below follow the same rule.
   */
  private boolean onChangeVmResetPasswrod(android.databinding.ObservableField<java.lang.String> VmResetPasswrod, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmResetPhone(android.databinding.ObservableField<java.lang.String> VmResetPhone, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmCaptchaEnable(android.databinding.ObservableBoolean VmCaptchaEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing the bits under the lock keeps any change that arrives during this pass
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field names
    java.lang.String vmResetPasswrodGet = null;
    java.lang.String vmResetPhoneGet = null;
    boolean vmCaptchaEnableGet = false;
    android.databinding.ObservableField<java.lang.String> vmResetPasswrod = null;
    com.pribezo.chebaobaoinstaller.view.main.ResetPasswordVM vm = null;
    android.databinding.ObservableField<java.lang.String> vmResetPhone = null;
    android.databinding.ObservableBoolean vmCaptchaEnable = null;

    // vm
    vm = mVm;

    // 0x1f is the union of all five bits; each value is read only when its own bit, the vm bit 0x1
    // or the initial bit 0x10 is set.
    if ((dirtyFlags & 0x1fL) != 0) {

      // 0x13 means vm, password or initial. For example, if only the phone field changed,
      // dirtyFlags is 0x4: this block is skipped, the 0x15 block reads the phone, and only the
      // phone input gets new text.
      if ((dirtyFlags & 0x13L) != 0) {
        if (vm != null) {
          // vm.getResetPasswrod()
          vmResetPasswrod = vm.getResetPasswrod();
        }
        // Re-registers slot 1 on the current field, or unregisters it when vm or the field is
        // null, so a replaced view model stops feeding updates through its old field.
        updateRegistration(1, vmResetPasswrod);

        if (vmResetPasswrod != null) {
          // read vm.getResetPasswrod().get()
          vmResetPasswrodGet = vmResetPasswrod.get();
        }
      }
      if ((dirtyFlags & 0x15L) != 0) {
        if (vm != null) {
          // vm.getResetPhone()
          vmResetPhone = vm.getResetPhone();
        }
        updateRegistration(2, vmResetPhone);

        if (vmResetPhone != null) {
          // read vm.getResetPhone().get()
          vmResetPhoneGet = vmResetPhone.get();
        }
      }
      // With a null vm or null flag, vmCaptchaEnableGet stays false and the captcha layout is
      // disabled.
      if ((dirtyFlags & 0x19L) != 0) {
        if (vm != null) {
          // vm.getCaptchaEnable()
          vmCaptchaEnable = vm.getCaptchaEnable();
        }
        updateRegistration(3, vmCaptchaEnable);

        if (vmCaptchaEnable != null) {
          // read vm.getCaptchaEnable().get()
          vmCaptchaEnableGet = vmCaptchaEnable.get();
        }
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {

      this.mCaptchaLayout.setEnabled(vmCaptchaEnableGet);
    }
    if ((dirtyFlags & 0x13L) != 0) {

      TextViewBindingAdapter.setText(this.mNewPasswordEt, vmResetPasswrodGet);
    }
    // Text watchers are attached only on the initial bit; later passes keep the same listeners.
    if ((dirtyFlags & 0x10L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.mNewPasswordEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mNewPasswordEtandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, vmResetPhoneGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): vm.resetPasswrod
      flag 2 (0x4L): vm.resetPhone
      flag 3 (0x8L): vm.captchaEnable
      flag 4 (0x10L): null
    flag mapping end*/

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a parent, DataBindingUtil inflates the layout and handles attaching.
    return (FragmentResetPasswordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and binds the result directly.
    return bind(inflater.inflate(R.layout.fragment_reset_password, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's root marker, such as a view inflated from
    // another layout.
    if (!"layout/fragment_reset_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentResetPasswordBinding(bindingComponent, view);
  }
}
