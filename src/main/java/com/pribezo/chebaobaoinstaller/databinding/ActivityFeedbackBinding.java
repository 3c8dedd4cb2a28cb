/*
 * Keeps the feedback EditText and a FeedbackVM's feedbackContent field in step in both directions.
 * setVm registers the view model in observable slot 0 and flags a rebind. executeBindings reads
 * feedbackContent, registers it in slot 1 and writes its value into the EditText, while the
 * inverse listener copies typed text back into the field. onFieldChange turns change callbacks
 * from either slot into dirty bits, and those bits decide what the next executeBindings redoes.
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
import android.view.View;

import com.pribezo.chebaobaoinstaller.R;
import com.pribezo.chebaobaoinstaller.view.account.FeedbackVM;

/**
 * Binds the feedback layout to a FeedbackVM: the text field writes back into feedbackContent.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id and no expression; the tagged views before them are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mSubmitBtn, 2);
    }
    // views
    @NonNull
    public final android.widget.TextView mSubmitBtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    // variables
    @Nullable
    private FeedbackVM mVm;
    // listeners
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the text watcher reports an edit. The typed text goes into feedbackContent
            // only when both the vm and its field exist; if either is null, the edit stays only in
            // the view.
            java.lang.String vmFeedbackContentGet = TextViewBindingAdapter.getTextString(mboundView1);
            FeedbackVM vm = mVm;
            if ((vm) != (null)) {
                android.databinding.ObservableField<java.lang.String> vmFeedbackContent = vm.getFeedbackContent();
                if ((vmFeedbackContent) != (null)) {
                    vmFeedbackContent.set(vmFeedbackContentGet);
                }
            }
        }
    };

    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: 0 is the vm, 1-1 its fields in the order of onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mSubmitBtn = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the whole-layout flag. On its own it still passes the 0x7 checks in
            // executeBindings, so a full rebind rereads the field and reattaches the watcher.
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
        // 6: id of the "vm" variable
        if (6 == variableId) {
            setVm((FeedbackVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable FeedbackVM Vm) {
        // Moves the slot 0 listener from any earlier vm to this one, or just drops it for null,
        // before the field is replaced.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is this binding's vm property, so anything observing the binding hears about the new
        // vm. requestRebind then schedules executeBindings rather than running it now.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public FeedbackVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FeedbackVM) object, fieldId);
            case 1 :
                return onChangeVmFeedbackContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FeedbackVM Vm, int fieldId) {
        // Only an all-properties change (field id 0) of the vm marks it dirty. Other property ids
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFeedbackContent(android.databinding.ObservableField<java.lang.String> VmFeedbackContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> vmFeedbackContent = null;
        java.lang.String vmFeedbackContentGet = null;
        FeedbackVM vm = mVm;

        // Every dirty bit leads here: a new vm (0x1), a new feedbackContent value (0x2) or a full
        // rebind (0x4) all reread the field. Example: typing sets feedbackContent, slot 1 reports
        // fieldId 0 and flag 0x2 is set. This pass then passes that text back to the EditText
        // without reattaching the watcher, since 0x4 is clear.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    vmFeedbackContent = vm.getFeedbackContent();
                }
                // Re-registering slot 1 on each pass follows the vm's current field object. When
                // the vm or the field is null, the registration is dropped and the EditText is
                // given null text.
                updateRegistration(1, vmFeedbackContent);
                if (vmFeedbackContent != null) {
                    vmFeedbackContentGet = vmFeedbackContent.get();
                }
            }
        }
        // Listeners are attached once, on a full rebind, before the values below are set.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mboundView1androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmFeedbackContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.feedbackContent
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from activity_feedback.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
