/*
 * Drives a two-choice login screen from an EnschedeFietstLoginChoicesViewModel: a login button, a
 * register button shown according to hasChoiceRegister, and a waiting frame that takes the
 * container's place while amWaiting is true. Bit 0x1 marks a new or changed model; 0x2 marks a
 * full invalidate that also sets fonts and click listeners. executeBindings snapshots and clears
 * the bits and applies the matching updates. Clicks arrive at _internalCallbackOnClick with id 1
 * or 2, and the included toolbar binding shares invalidation, rebinds and the lifecycle owner.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the login choices without the trial: log in, or register where offered.
 */
public class ActivityLoginRegisterOnlyBindingImpl extends ActivityLoginRegisterOnlyBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes part_toolbar, whose binding sits in slot 5 of the six mapped slots.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {5},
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
     * Frame that gets amWaiting from setShow, the opposite of mboundView1.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLoginRegisterOnlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six objects: five views and the toolbar binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityLoginRegisterOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[5];
        // Makes the toolbar binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        // The id passed here is the sourceId matched in _internalCallbackOnClick.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        // Leaves the bits at 0x2 and schedules the first pass. With no model yet, setShow gets
        // true for the container and false for the register button and the frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1; this is harmless because the value section tests 0x3.
                mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as well.
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22, the one announced in setViewModel, is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel ViewModel) {
        // Moves the slot-0 listener to the new model; null only removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 alone refreshes visibility without reinstalling fonts and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner.
        mboundView5.setLifecycleOwner(lifecycleOwner);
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
        // Snapshot and clear under the lock, so changes made during the pass trigger another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel viewModel = mViewModel;
        boolean viewModelAmWaiting = false;
        boolean viewModelHasChoiceRegister = false;

        // Either bit reloads both flags; with a null model they stay false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelAmWaiting = viewModel.getAmWaiting();
                viewModelHasChoiceRegister = viewModel.getHasChoiceRegister();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Passes attr_show_nav_none to the toolbar, as the login-choices screen does.
            this.mboundView5.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_none);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView1, !viewModelAmWaiting);
            // Example: hasChoiceRegister false gives setShow false for the register button,
            // leaving only the login button among the choices.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, viewModelHasChoiceRegister);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, viewModelAmWaiting);
        }
        // Runs the toolbar's pending bindings in the same pass.
        executeBindingsOn(mboundView5);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no model bound, clicks are ignored, as are ids other than 1 and 2.
        nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel viewModel = mViewModel;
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
