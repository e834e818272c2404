/*
 * Connects the login screen's views to a LoginViewModel in both directions. Text typed into the
 * three fields is copied into the model's domain, user name and password. Model values flow back
 * into those fields and also drive their visibility and error styling. A single long of dirty bits
 * records pending work: setViewModel and onFieldChange raise 0x1, invalidateAll sets 0x2, and
 * executeBindings snapshots and clears the bits, then applies only the matching groups of view
 * updates. Clicks on the button and the two links reach _internalCallbackOnClick with ids 1 to 3,
 * which forward them to the current model. The included toolbar binding is invalidated, rebound
 * and given the lifecycle owner along with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a LoginViewModel: domain, user name and password write back into the model, the button logs in
 * and the two links open password recovery in the app or on the website.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    /**
     * Root slot 0 includes the part_toolbar layout, whose binding lands in slot 9 of the ten slots
     * that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is bound by id alone; all ten slots come from tagged views and the
     * include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {9},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Container that gets !amWaiting from setShow, so it is hidden while the model reports it is
     * waiting.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Domain field: it gets showDomain for visibility and writes its edits to setDomain.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Login button; its click arrives as callback id 1.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * Link whose click arrives as id 2 and calls onForgotPassword.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Link whose click arrives as id 3 and calls onForgotPasswordExternal.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Frame that gets amWaiting from setShow, the opposite of mboundView1.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // writes the text of mboundView2 back to the view model
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String.
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Reads mViewModel once so the null check and the call use the same model; with no
            // model bound, the edit is dropped.
            nl.lanbetec.toolbox.viewmodels.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setDomain(androidTextString);
            }
        }
    };
    // writes the text of mboundView3 back to the view model
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // Same pattern as the domain listener, but the text goes to setUsername.
            nl.lanbetec.toolbox.viewmodels.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setUsername(androidTextString);
            }
        }
    };
    // writes the text of mboundView4 back to the view model
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // Same pattern again; the password text goes to setPassword and is dropped when no
            // model is bound.
            nl.lanbetec.toolbox.viewmodels.LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(androidTextString);
            }
        }
    };

    /**
     * mapBindings walks the inflated tree under root and returns ten objects, nine views plus the
     * toolbar binding, which the private constructor unpacks by slot.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model that setViewModel
        // registers.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; each bound view is
        // treated the same way below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[9];
        // Makes the toolbar binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.mboundView9);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // The id given to each callback is the sourceId matched in _internalCallbackOnClick: 1 for
        // the login button, 2 and 3 for the two links.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        mCallback2 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        mCallback3 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 3);
        // Overwrites the all-ones initial bits with 0x2 and schedules the first pass, which sets
        // fonts, watchers and listeners and reads a model that is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits instead of ORing them, so a pending 0x1 is dropped. This is
                // harmless because executeBindings tests 0x3 for model values, so a 0x2 pass
                // reloads them too.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so its attributes are reapplied when
        // executeBindingsOn runs it.
        mboundView9.invalidateAll();
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, for example 0x1 after a model change, means the views lag the model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as well, because that binding is rebound from this binding's
        // executeBindings.
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the variable that setViewModel announces through notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable; an object
        // of the wrong type fails the cast.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.LoginViewModel ViewModel) {
        // Moves the slot-0 property listener from the old model to the new one; a null model only
        // removes it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone refreshes model values but skips the one-time font, watcher and
            // listener setup kept under 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own viewModel property.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding can observe lifecycle-aware data too.
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of an observed object (field id 0 is BR._all) rebinds its views
        switch (localFieldId) {
            // Returning true is what makes the base class schedule a rebind after the bit is set.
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
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.LoginViewModel viewModel = mViewModel;
        // These defaults stand when no model is bound: null texts and false flags. setShow then
        // gets true for the form and false for the domain field and the waiting frame.
        java.lang.String viewModelDomain = null;
        java.lang.String viewModelUsername = null;
        java.lang.String viewModelPassword = null;
        boolean viewModelAmWaiting = false;
        boolean viewModelShowDomain = false;
        boolean viewModelHasError = false;

        // Mask 0x3 covers both bits, so a model change (0x1) or a full invalidate (0x2) reloads
        // every model value. For example, the constructor's 0x2 passes this test even though the
        // model is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDomain = viewModel.getDomain();
                viewModelUsername = viewModel.getUsername();
                viewModelPassword = viewModel.getPassword();
                viewModelAmWaiting = viewModel.getAmWaiting();
                viewModelShowDomain = viewModel.getShowDomain();
                viewModelHasError = viewModel.getHasError();
            }
        }
        // Runs only after a full invalidate. The toolbar mode, fonts, text watchers and click
        // listeners do not depend on the model, so they are set once rather than on every model
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView9.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            // Every text view gets the regular face from ff_proxima_nova_regular; only the button
            // below gets the bold one.
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView6, this.mboundView6.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView7, this.mboundView7.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            // Installs the inverse listeners so typing reaches the model; the three nulls add no
            // before, on or after text-changed hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
        }
        // setShow gets !amWaiting for the form and amWaiting for the frame, so exactly one of the
        // two receives true.
        if ((dirtyFlags & 0x3L) != 0) {
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView1, !viewModelAmWaiting);
            // When the model echoes text that just came from this field, setText skips text equal
            // to the current content, so the cursor is not reset.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDomain);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView2, viewModelShowDomain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUsername);
            // User name and password share hasError, so one flag styles both fields together.
            nl.lanbetec.toolbox.util.AttributeSetters.setErrorStyle(this.mboundView3, viewModelHasError);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPassword);
            nl.lanbetec.toolbox.util.AttributeSetters.setErrorStyle(this.mboundView4, viewModelHasError);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView8, viewModelAmWaiting);
        }
        // Runs the toolbar binding's pending work in the same pass, after setDisplayNav above.
        executeBindingsOn(mboundView9);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click with no model bound does nothing, and a sourceId outside 1 to 3 matches no case.
        nl.lanbetec.toolbox.viewmodels.LoginViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onLogin();
                break;
            case 2:
                viewModel.onForgotPassword();
                break;
            case 3:
                viewModel.onForgotPasswordExternal();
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
