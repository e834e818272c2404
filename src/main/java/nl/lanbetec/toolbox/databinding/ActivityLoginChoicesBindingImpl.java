/*
 * Drives the login-choices screen from a LoginChoicesViewModel: three bold buttons for log in,
 * register and trial, a container hidden while the model is waiting, and a frame shown in its
 * place. The register and trial buttons get the model's hasChoiceRegister and hasChoiceTrial
 * flags. Dirty bit 0x1 marks a new or changed model; 0x2 marks a full invalidate that also
 * installs fonts and click listeners. executeBindings snapshots and clears these bits, and clicks
 * reach _internalCallbackOnClick with ids 1 to 3. The included toolbar binding follows this one
 * through invalidation, rebinds and lifecycle owner changes.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a LoginChoicesViewModel: log in, register or try the app; the last two only where offered.
 */
public class ActivityLoginChoicesBindingImpl extends ActivityLoginChoicesBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    /**
     * Root slot 0 includes part_toolbar, whose binding occupies slot 6 of the seven mapped slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {6},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Login button, callback id 1; no model flag controls its visibility.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Register button, callback id 2, shown according to hasChoiceRegister.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Trial button, callback id 3, shown according to hasChoiceTrial.
     */
    @NonNull
    private final android.widget.Button mboundView4;
    /**
     * Frame that gets amWaiting from setShow, the opposite of mboundView1.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityLoginChoicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven objects: six views and the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginChoicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[6];
        // Makes the toolbar binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // The id passed here is the sourceId matched in _internalCallbackOnClick.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        mCallback3 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 3);
        // Leaves the bits at 0x2 and schedules the first pass. With no model yet, every flag is
        // false, so setShow gets true for the container and false for both optional buttons and
        // the frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; this is harmless because the value section tests
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts too, because it is rebound from executeBindings here.
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22, the one announced in setViewModel, is accepted; false tells the caller this
        // layout lacks the variable.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.LoginChoicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.LoginChoicesViewModel ViewModel) {
        // Moves the slot-0 listener to the new model; null only removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 refreshes visibility only; the fonts and listeners set under 0x2 stay in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner.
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
                // Returning true lets the base class schedule the rebind.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change during the pass sets new bits and causes
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.LoginChoicesViewModel viewModel = mViewModel;
        boolean viewModelAmWaiting = false;
        boolean viewModelHasChoiceRegister = false;
        boolean viewModelHasChoiceTrial = false;

        // Either bit reloads the three flags; with a null model they stay false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelAmWaiting = viewModel.getAmWaiting();
                viewModelHasChoiceRegister = viewModel.getHasChoiceRegister();
                viewModelHasChoiceTrial = viewModel.getHasChoiceTrial();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes attr_show_nav_none to the toolbar, whereas the login screen passes
            // attr_show_nav_back.
            this.mboundView6.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_none);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
        // Example: amWaiting true gives setShow false for the container and true for the frame,
        // while the two optional buttons still receive their own flags.
        if ((dirtyFlags & 0x3L) != 0) {
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView1, !viewModelAmWaiting);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, viewModelHasChoiceRegister);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, viewModelHasChoiceTrial);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelAmWaiting);
        }
        // Runs the toolbar's pending bindings in this same pass.
        executeBindingsOn(mboundView6);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no model bound, clicks are ignored; unknown ids match no case.
        nl.lanbetec.toolbox.viewmodels.LoginChoicesViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onChoiceLogin();
                break;
            case 2:
                viewModel.onChoiceRegister();
                break;
            case 3:
                viewModel.onChoiceTrial();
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
