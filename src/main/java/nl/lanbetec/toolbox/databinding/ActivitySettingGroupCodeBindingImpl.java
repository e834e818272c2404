/*
 * Connects the group-code settings layout to a SettingGroupCodeViewModel. An EditText shows and
 * edits the view model's groupCode flow, and a submit button takes its colour and enabled state
 * from the canSubmit flow. Three observed slots (canSubmit 0, groupCode 1, view model 2) feed bits
 * into mDirtyFlags through onFieldChange, and executeBindings rebinds only the views those bits
 * touch. Typing flows the other way through mboundView2androidTextAttrChanged, which writes the
 * text into groupCode. A click reaches onSave through mCallback47 and _internalCallbackOnClick,
 * and the toolbar and header includes are invalidated, rebound and given the lifecycle owner
 * together with this binding.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class ActivitySettingGroupCodeBindingImpl extends ActivitySettingGroupCodeBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two includes: the root (index 0) hosts part_toolbar in slot 4, and
        // content_view (index 1) hosts part_header_simple in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {4},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {5},
            new int[] {R.layout.part_header_simple});
        // Every bound view here is found by tag, so no id-only lookups are needed.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each edit of the EditText, as hooked up by the text watcher in static setup.
        // It writes the current text into the view model's groupCode flow and does nothing when
        // the view model or the flow is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.groupCode.value
            //         is viewModel.groupCode.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGroupCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read viewModel.groupCode
                viewModelGroupCode = viewModel.getGroupCode();
                // read viewModel.groupCode.setValue(callbackArg_0)
                if (viewModelGroupCode != null) {
                    // The flow then emits, slot 1 sets 0x2, and the next pass calls setText with
                    // the same string. TextViewBindingAdapter.setText leaves the field alone when
                    // the text is unchanged, so typing does not loop back into the field.
                    viewModelGroupCode.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySettingGroupCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 of the six-slot array are the tagged root, content_view, EditText and
        // button; slots 4 and 5 are the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingGroupCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for canSubmit, 1 for groupCode, 2 for the view model.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            );
        // content_view comes from tagged slot 1 here, so its lookup tag is cleared like the
        // others.
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Leaves only the static-setup bit 0x8 set, in place of the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 canSubmit, 0x2 groupCode, 0x4 view model, 0x8 static setup.
                // Every rebind mask in executeBindings includes 0x8, so this bit alone refreshes
                // every view.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        // Both includes keep their own flags and are invalidated separately.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending if either include still has unapplied flags.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than 22 is rejected with false.
        boolean variableSet = true;
        // 22 is the id of the viewModel variable
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel ViewModel) {
        // Moves slot 2 to the new view model and drops the old one. The flows are re-registered in
        // executeBindings once the 0x4 bit is processed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit; an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSubmit((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGroupCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGroupCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelGroupCode, int fieldId) {
        // Only field id 0, a change of the whole flow value, marks groupCode dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so changes made during this pass set new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupCodeValue = null;
        java.lang.Boolean viewModelCanSubmitValue = null;
        boolean viewModelCanSubmitValueBooleanTrue = false;
        nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel viewModel = mViewModel;
        int viewModelCanSubmitValueViewPurpleViewDarkGray = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelCanSubmit = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelGroupCode = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers canSubmit, the view model and static setup. Example: when the user types,
            // only 0x2 is set and 0x2 & 0xd is 0, so canSubmit is not re-read and the button is
            // left alone. The button changes only when canSubmit itself emits.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                // Points slot 0 at the current canSubmit flow, or clears it when the view model or
                // flow is null, so its emissions reach onChangeViewModelCanSubmit.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanSubmit);


                if (viewModelCanSubmit != null) {
                    // read viewModel.canSubmit.getValue()
                    viewModelCanSubmitValue = viewModelCanSubmit.getValue();
                }


                // read viewModel.canSubmit.getValue(), null counts as false
                viewModelCanSubmitValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmitValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelCanSubmitValueBooleanTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read viewModel.canSubmit.getValue() ? @color/purple : @color/darkGray
            viewModelCanSubmitValueViewPurpleViewDarkGray = ((viewModelCanSubmitValueBooleanTrue) ? (getColorFromResource(mboundView3, R.color.purple)) : (getColorFromResource(mboundView3, R.color.darkGray)));
            }

                // 0xe covers groupCode, the view model and static setup. A canSubmit-only change
                // (0x1) skips this block and leaves the text untouched.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.groupCode
                            viewModelGroupCode = viewModel.getGroupCode();
                        }
                        // Slot 1 follows the current groupCode flow in the same way.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelGroupCode);


                        if (viewModelGroupCode != null) {
                            // read viewModel.groupCode.getValue()
                            viewModelGroupCodeValue = viewModelGroupCode.getValue();
                        }
                }
        }
        // Static setup runs on the first pass or after invalidateAll. It covers toolbar back
        // navigation, the header texts, fonts, setHintOnlyMultiline, the text watcher that drives
        // the two-way binding, and the click listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            this.mboundView1.setHeading(getRoot().getResources().getString(R.string.settings_group_code_title));
            this.mboundView1.setSubHeading(getRoot().getResources().getString(R.string.settings_group_code_sub));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setHintOnlyMultiline(this.mboundView2, true);
            // Only the after-text-changed hook is set; the before and on-change hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback47);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.ff_proxima_nova_bold));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs when groupCode, the view model or static setup changed. A null view model or
            // flow passes a null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGroupCodeValue);
        }
        // Worked case: if canSubmit holds true, the button is purple and enabled. If it holds
        // false or null (unboxed as false), the button is darkGray and disabled, so onSave is not
        // reached by a click.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCanSubmitValueViewPurpleViewDarkGray));
            this.mboundView3.setEnabled(viewModelCanSubmitValueBooleanTrue);
        }
        // Both includes are bound in the same pass so their own pending flags are applied.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.lanbetec.toolbox.viewmodels.SettingGroupCodeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once, so the check and the call use the same object, and with no view
        // model the click is dropped. sourceId is not consulted because 1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
