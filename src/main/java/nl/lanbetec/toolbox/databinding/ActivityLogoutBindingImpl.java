/*
 * Concrete binding for activity_logout that ties a Button and an included toolbar binding to a
 * LogoutViewModel. Setting the model, or any change the model reports, sets a dirty bit and
 * requests a rebind. executeBindings later takes all the bits at once, but it applies the toolbar
 * navigation, the font and the click listener only on the full-invalidate bit. Clicks reach
 * _internalCallbackOnClick through mCallback1 and go to the current model's onLogout. The toolbar
 * binding is invalidated, rebound and given the lifecycle owner together with this binding.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a LogoutViewModel: the button logs the user out.
 */
public class ActivityLogoutBindingImpl extends ActivityLogoutBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0, the root, holds the part_toolbar include, and that include
        // lands in slot 2 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {2},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView2;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view and fills a three-slot array (root layout, button, toolbar
     * binding), which the private constructor unpacks.
     */
    public ActivityLogoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLogoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes the view model so that its changes reach onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the view during layout mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[2];
        // Registers the toolbar as a child binding so that it is executed along with this one.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Source id 1 is the value that _internalCallbackOnClick switches on for the button.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, so the font and click listener are applied even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing and leaves only bit 0x2. executeBindings reads no model
                // value in this layout, so bit 0x1 would only force a pass.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding counts as pending if any bit here is set or if the toolbar still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id that setViewModel reports in notifyPropertyChanged. Any other id returns false,
        // so a caller can tell that the variable is not in this layout.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.LogoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.LogoutViewModel ViewModel) {
        // Moves the slot 0 observation to the new model before storing it; with null, no model is
        // observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so that a full-invalidate bit that is still pending is kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable to tell listeners on this binding that viewModel
        // changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of an observed object (field id 0 is BR._all) rebinds its views
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true makes the base class request a rebind. Any other local field is
                // ignored.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.LogoutViewModel viewModel = mViewModel;
        // Runs only after the constructor or invalidateAll. Replacing the model alone does not
        // reapply these.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView2.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs the toolbar's pending bindings after this binding's own.
        executeBindingsOn(mboundView2);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.lanbetec.toolbox.viewmodels.LogoutViewModel viewModel = mViewModel;
        // A click before a model is set, or after it was set to null, does nothing.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onLogout(callbackArg_0);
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
