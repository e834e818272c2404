/*
 * Connects the account-deletion screen layout to a SettingAccountDeleteViewModel. It holds the
 * included toolbar binding, a text view and a button, and keeps the button's colour and enabled
 * state in step with the view model's deleting flow. Changes arrive as bits in mDirtyFlags, set by
 * setViewModel, invalidateAll or a flow emission through onFieldChange, and each executeBindings
 * pass takes and clears those bits and redoes only the matching views. A button click goes through
 * mCallback21 into _internalCallbackOnClick, which asks the view model to delete the account.
 * setLifecycleOwner passes the owner on to the included toolbar as well.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class ActivitySettingAccountDeleteBindingImpl extends ActivitySettingAccountDeleteBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    /**
     * One include is described here: the root view (index 0) hosts part_toolbar, and that binding
     * lands in slot 3 of the bindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {3},
            new int[] {R.layout.part_toolbar});
        // content_view is found by id rather than by tag and placed at index 4, which the
        // constructor hands to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 4);
    }
    // views
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback21;

    public ActivitySettingAccountDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a five-slot array. Slots 0 to 2 are the tagged
        // root, text view and button, slot 3 is the toolbar binding, and slot 4 is content_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingAccountDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-object slots: slot 0 for the deleting flow and slot 1 for
        // the view model itself.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[3];
        // Registering the toolbar as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The tags used only to find views during mapBindings are cleared once the views are held
        // in fields.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. It replaces the all-ones starting value of mDirtyFlags
        // with just the static-setup bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 means the deleting flow changed, 0x2 the view model was replaced
                // or changed, and 0x4 requests one-time static setup. Only 0x4 is set here, but
                // the 0x7 mask in executeBindings includes it, so the deleting value is still
                // re-read.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending if the included toolbar still has unapplied flags.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id other than the view model's returns false, telling the caller the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 22 is the id of the viewModel variable
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel ViewModel) {
        // Observes the new view model in slot 1 and stops observing the previous one; passing null
        // only clears the slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that variable 22 changed, then schedules a rebind
        // instead of binding at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observed slot; a slot without a case is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleting((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeleting(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelDeleting, int fieldId) {
        // Field id 0 means the whole observed value changed. Other field ids are not bound here
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel ViewModel, int fieldId) {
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelDeletingValue = null;
        java.lang.Boolean viewModelDeletingValueInvViewModelDeletingValue = false;
        nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelDeleting = null;
        boolean viewModelDeletingValueInvViewModelDeletingValue1 = false;
        int viewModelDeletingValueViewModelDeletingViewLightGrayViewColorPrimary = 0;

        // 0x7 covers all three sources, so any change re-reads the deleting flow and recomputes
        // the button's colour and enabled state.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.deleting
                    viewModelDeleting = viewModel.getDeleting();
                }
                // Points slot 0 at the current flow, or clears it when the view model or flow is
                // null, so later emissions reach onFieldChange with slot 0.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDeleting);


                if (viewModelDeleting != null) {
                    // read viewModel.deleting.getValue()
                    viewModelDeletingValue = viewModelDeleting.getValue();
                }


                // read !viewModel.deleting.getValue()
                viewModelDeletingValueInvViewModelDeletingValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeletingValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDeletingValueInvViewModelDeletingValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !viewModel.deleting.getValue()
                viewModelDeletingValueInvViewModelDeletingValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeletingValueInvViewModelDeletingValue);
            // read viewModel.deleting.getValue() ? @color/lightGray : @color/colorPrimary
            viewModelDeletingValueViewModelDeletingViewLightGrayViewColorPrimary = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeletingValue)) ? (getColorFromResource(mboundView2, R.color.lightGray)) : (getColorFromResource(mboundView2, R.color.colorPrimary)));
        }
        // Static setup runs only on the first pass or after invalidateAll: toolbar back
        // navigation, the two fonts and the click listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
            this.mboundView2.setOnClickListener(mCallback21);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_bold));
        }
        // Worked case: if deleting holds true, the button gets the lightGray background and is
        // disabled. If it holds false, or the view model or flow is null (unboxed as false), the
        // button gets colorPrimary and is enabled.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDeletingValueViewModelDeletingViewLightGrayViewColorPrimary));
            this.mboundView2.setEnabled(viewModelDeletingValueInvViewModelDeletingValue1);
        }
        // The included toolbar is bound in the same pass so that it applies its own pending flags.
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call see the same
        // object. With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.deleteAccount();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
