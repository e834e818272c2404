/*
 * Connects a GroupDetailViewModel to the group settings screen: a push switch, a leave button, a
 * frame tied to the waiting state, an included toolbar and a simple header. Changes reach the
 * views through dirty bits. setViewModel and any observed property change set 0x1, and
 * invalidateAll sets 0x2 for the one-time setup. executeBindings clears the bits, applies both
 * parts, then rebinds the two included bindings. The leave button goes through mCallback1 to
 * _internalCallbackOnClick, which calls onLeaveGroup on the current view model.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the settings page of a GroupDetailViewModel: the push switch (disabled while a change is sent)
 * and the button to leave the group.
 */
public class ActivityIncentiveGroupSettingsBindingImpl extends ActivityIncentiveGroupSettingsBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven bound slots. The view at index 0 holds the toolbar include in slot 5, and the view
        // at index 1 holds the header include in slot 6. No views are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {5},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {6},
            new int[] {nl.lanbetec.toolbox.R.layout.part_header_simple});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView5;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityIncentiveGroupSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveGroupSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field (the view model, slot 0). bindings[1] becomes the base class's
        // contentView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick switches on to reach onLeaveGroup.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones starting value. The next executeBindings
                // then runs the one-time setup, and through the 0x3 mask it also reloads the
                // view-model values.
                mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit or either included binding has its
            // own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the view-model variable id, the same one passed to notifyPropertyChanged. Any
        // other id returns false, so the caller knows the variable was not taken.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel ViewModel) {
        // Watches the new view model in slot 0 so that its property changes arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of an observed object (field id 0 is BR._all) rebinds its views
        switch (localFieldId) {
            case 0 :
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
            // The mask is copied and cleared under the lock. Changes that arrive while binding
            // runs set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel viewModel = mViewModel;
        boolean viewModelReceivePush = false;
        boolean viewModelWaitOnReceivePush = false;
        android.widget.CompoundButton.OnCheckedChangeListener viewModelReceivePushToggle = null;
        java.lang.String viewModelIncentiveName = null;
        java.lang.String viewModelSubHeading = null;

        // Mask 0x3 matches either bit. For example, after invalidateAll (0x2) the switch and
        // header are refreshed too. With a null view model they get false and null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelReceivePush = viewModel.getReceivePush();
                viewModelWaitOnReceivePush = viewModel.getWaitOnReceivePush();
                viewModelReceivePushToggle = viewModel.getReceivePushToggle();
                viewModelSubHeading = viewModel.getSubHeading();
            }
            // A missing incentive leaves the header heading null rather than failing.
            if (viewModel != null && viewModel.getIncentive() != null) {
                viewModelIncentiveName = viewModel.getIncentive().getName();
            }
        }
        // Only the 0x2 bit reaches here: fonts, the switch label, the toolbar back navigation and
        // the click listener are set once per invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView5.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView2.setText(nl.lanbetec.toolbox.R.string.group_settings_push);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView6.setHeading(viewModelIncentiveName);
            this.mboundView6.setSubHeading(viewModelSubHeading);
            // The toggle listener is removed before setChecked and attached again after it.
            // Setting the state from the view model therefore does not call back into
            // receivePushToggle.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, null, null);
            this.mboundView2.setChecked(viewModelReceivePush);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView2, viewModelReceivePushToggle, null);
            // While a push change is waiting, the switch is disabled and the same flag is passed
            // to the frame through AttributeSetters.setShow.
            this.mboundView2.setEnabled(!viewModelWaitOnReceivePush);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, viewModelWaitOnReceivePush);
        }
        // Included bindings run after the values above are set, so the new header text is applied
        // in this same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel viewModel = mViewModel;
        // A click that comes before any view model is set does nothing.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onLeaveGroup();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
