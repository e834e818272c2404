/*
 * Connects an EnschedeFietstRegisterViewModel to a registration form of eight text fields, a
 * register button, a waiting panel, an included toolbar and an included header. Data flows both
 * ways: executeBindings pushes the model's eleven getters into the views, and one
 * InverseBindingListener per field writes each edit back through the matching setter. mDirtyFlags
 * uses bit 0x1 for a new or changed model and bit 0x2 for the one-time setup, which covers
 * headings, fonts, text watchers and the click listener. A click on the button calls onRegister.
 * Both included bindings are invalidated, checked, rebound and given the lifecycle owner together
 * with this binding.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an EnschedeFietstRegisterViewModel: every field writes back into the model and the button
 * registers; the form is hidden while waiting.
 */
public class ActivityRegisterWithAddressBindingImpl extends ActivityRegisterWithAddressBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two includes across 14 slots: the toolbar goes inside root index 0 into slot 12, and the
        // simple header goes inside the LinearLayout at index 1 into slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {12},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {13},
            new int[] {nl.lanbetec.toolbox.R.layout.part_header_simple});
        // Null, so no slot is resolved through a separate view id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The form container that also holds the header include. It receives setShow with the negation
     * of getAmWaiting, the opposite of mboundView11.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Domain field, the only one whose visibility follows getShowDomain.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * The password field and the next one, the repeated password, are the two that receive
     * setErrorStyle from getHasError.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    @NonNull
    private final android.widget.EditText mboundView9;
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * Waiting panel. It receives setShow with getAmWaiting directly, so it always gets the
     * opposite value from mboundView1.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView12;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView13;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // writes the text of mboundView2 back to the view model
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
            // The model is read when the text changes rather than when the listener is created, so
            // edits always go to the currently set model. With no model set, the text stays only
            // in the view.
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
            nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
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
            nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setEmail(androidTextString);
            }
        }
    };
    // writes the text of mboundView5 back to the view model
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Called on every text change, so the model holds the full current text after each
                // keystroke, not only when editing ends.
                viewModel.setPassword(androidTextString);
            }
        }
    };
    // writes the text of mboundView6 back to the view model
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // The repeated password is stored separately. Nothing in this binding compares it
                // with the first password.
                viewModel.setPasswordRepeat(androidTextString);
            }
        }
    };
    // writes the text of mboundView7 back to the view model
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAddress(androidTextString);
            }
        }
    };
    // writes the text of mboundView8 back to the view model
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setCity(androidTextString);
            }
        }
    };
    // writes the text of mboundView9 back to the view model
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setGroupCode(androidTextString);
            }
        }
    };

    public ActivityRegisterWithAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into a 14-element array, with indices 0 to 13 matching the mboundView
        // fields in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterWithAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, local field 0, for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so that tag is free again once
        // the view is bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[12];
        // Links the toolbar binding as a child, and the header is linked the same way two lines
        // down, so both follow this binding's rebinds.
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        // Source id 1 is the value _internalCallbackOnClick switches on to call onRegister.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, so the fixed setup and the model values are applied before the
        // form is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 without 0x1, yet the model values are still re-read, because
                // executeBindings tests the mask 0x3 for them. For example, 0x2 & 0x3 is 0x2,
                // which is non-zero.
                mDirtyFlags = 0x2L;
        }
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for this binding first, then for each include. One dirty
            // include is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted. Any other id leaves the binding untouched and returns false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel ViewModel) {
        // Moves the observer on local field 0 to the new model, so later property changes arrive
        // through onFieldChange. A null argument simply leaves the slot unobserved.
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
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of an observed object (field id 0 is BR._all) rebinds its views
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    // Sets the view model bit whatever property changed, so the next pass re-reads
                    // all eleven getters rather than only the one that changed.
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
            // Takes and clears the flags under the lock. Changes made by the text watchers during
            // this pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
        // Defaults used when no model is set: every text becomes null and every flag false. The
        // form then gets setShow(true), while the domain field and the waiting panel get
        // setShow(false).
        java.lang.String viewModelDomain = null;
        java.lang.String viewModelUsername = null;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelPasswordRepeat = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelCity = null;
        java.lang.String viewModelGroupCode = null;
        boolean viewModelAmWaiting = false;
        boolean viewModelShowDomain = false;
        boolean viewModelHasError = false;

        // Test one, with the mask 0x3: the getters are read when either the model changed or a
        // full refresh was requested. A model change alone (0x1) reads them but skips the setup
        // block below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDomain = viewModel.getDomain();
                viewModelUsername = viewModel.getUsername();
                viewModelEmail = viewModel.getEmail();
                viewModelPassword = viewModel.getPassword();
                viewModelPasswordRepeat = viewModel.getPasswordRepeat();
                viewModelAddress = viewModel.getAddress();
                viewModelCity = viewModel.getCity();
                viewModelGroupCode = viewModel.getGroupCode();
                viewModelAmWaiting = viewModel.getAmWaiting();
                viewModelShowDomain = viewModel.getShowDomain();
                viewModelHasError = viewModel.getHasError();
            }
        }
        // Test two, with 0x2 only: headings, fonts, watchers and the click listener are applied
        // only on a full refresh. This matters because re-running setTextWatcher on every model
        // change would needlessly replace each field's watcher.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView12.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            // Header strings come from the root view's resources because the header is an included
            // binding, not a view of its own.
            this.mboundView13.setHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.register));
            this.mboundView13.setSubHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.register_info));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView6, this.mboundView6.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView7, this.mboundView7.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView8, this.mboundView8.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView9, this.mboundView9.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            // All four watcher slots except the last are null, so the watcher only forwards text
            // changes to the inverse listener, which writes them back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, null, null, null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, null, null, null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, null, null, null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, null, null, null, mboundView9androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView10, this.mboundView10.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView10.setOnClickListener(mCallback1);
        }
        // Test three, the same 0x3 mask as the getter block, so the views are only written when
        // fresh values were read.
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, when getAmWaiting returns true, mboundView1 gets setShow(false) and
            // mboundView11 gets setShow(true). When it returns false, the two values swap.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView1, !viewModelAmWaiting);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView2, viewModelShowDomain);
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. A
            // value the user just typed and the listener stored is therefore not set again, which
            // would otherwise move the cursor and loop back through the watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDomain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPasswordRepeat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelGroupCode);
            // One flag drives both password fields, so they are styled as an error together.
            nl.lanbetec.toolbox.util.AttributeSetters.setErrorStyle(this.mboundView5, viewModelHasError);
            nl.lanbetec.toolbox.util.AttributeSetters.setErrorStyle(this.mboundView6, viewModelHasError);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView11, viewModelAmWaiting);
        }
        // Runs the includes' own pending bindings after this binding's views are set, toolbar
        // first and header second.
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel viewModel = mViewModel;
        // A click that arrives while no view model is set is ignored.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                viewModel.onRegister();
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
