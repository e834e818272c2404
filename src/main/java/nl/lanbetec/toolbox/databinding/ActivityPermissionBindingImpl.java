/*
 * Connects a PermissionViewModel to a layout of two text views, a button and an included toolbar.
 * The fixed setup (the toolbar's nav mode, fonts, the title and message strings and the click
 * listener) is written once, and a button click calls the view model's onContinue. All state sits
 * in mDirtyFlags: bit 0x1 marks a new or changed view model and bit 0x2 marks the one-time setup.
 * Setters and observer callbacks set bits and request a rebind, and executeBindings later consumes
 * the bits. The included toolbar binding is invalidated, checked for pending work, rebound and
 * given the lifecycle owner together with this binding.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a PermissionViewModel: why the app needs location access and a button to continue.
 */
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: inside the root view at index 0, the part_toolbar layout fills
     * binding slot 4. The table is sized for all 5 slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {4},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        // Null, so no slot is resolved through a separate view id table.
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
    private final android.widget.Button mboundView3;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView4;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Maps the inflated root into a 5-element array whose indices 0 to 4 match the mboundView
     * fields, then hands it to the private constructor, which casts each entry.
     */
    public ActivityPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, local field 0, which setViewModel registers the view model
        // on.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so that tag is free again once
        // the view is bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[4];
        // Links the toolbar binding as a child of this binding so that it takes part in this
        // binding's rebinds.
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick switches on to route the button click.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Forces a first binding pass, so the fixed setup is applied before the layout is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone makes executeBindings redo the whole
                // fixed block, and nothing on screen depends on bit 0x1 here.
                mDirtyFlags = 0x2L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted. Any other id leaves the binding untouched and returns false, so
        // the caller can tell the variable was not applied.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.PermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.PermissionViewModel ViewModel) {
        // Moves the observer on local field 0 from the previous view model to this one, so
        // onFieldChange reacts only to the current model. A null argument simply leaves the slot
        // unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 22 that setVariable routes here.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar observes with the same lifecycle as this
        // binding.
        mboundView4.setLifecycleOwner(lifecycleOwner);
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
            // Takes and clears the flags under the lock. A change that arrives during the pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.PermissionViewModel viewModel = mViewModel;
        // Runs only for bit 0x2. A view model change alone (0x1) updates nothing here, because the
        // model is read only when the button is clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView4.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_none);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView1.setText(nl.lanbetec.toolbox.R.string.permission_title);
            this.mboundView2.setText(nl.lanbetec.toolbox.R.string.permission_message);
            this.mboundView3.setOnClickListener(mCallback1);
        }
        // Runs the toolbar's own pending bindings after this binding's views are set.
        executeBindingsOn(mboundView4);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.lanbetec.toolbox.viewmodels.PermissionViewModel viewModel = mViewModel;
        // A click that arrives while no view model is set is ignored.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onContinue();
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
