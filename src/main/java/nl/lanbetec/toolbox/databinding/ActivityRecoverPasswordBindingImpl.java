/*
 * Binds a RecoverPasswordViewModel to the recover-password screen in both directions. Model values
 * (domain, email, amWaiting, showDomain) are pushed into the views, and edits to the domain and
 * e-mail fields are written back through two inverse listeners. The toolbar binding in mboundView0
 * and the simple header binding in mboundView11 are invalidated, given the lifecycle owner and
 * rebound together with this one. In mDirtyFlags, bit 0x1 marks model changes. Bit 0x2, set by
 * invalidateAll, also applies fonts, header texts, text watchers and the submit listener.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

public class ActivityRecoverPasswordBindingImpl extends ActivityRecoverPasswordBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The toolbar is included under slot 0 into slot 7 and the header under slot 1
        // into slot 8. No view is looked up by id alone, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {7},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {8},
            new int[] {nl.lanbetec.toolbox.R.layout.part_header_simple});
        sViewsWithIds = null;
    }
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.EditText mboundView3;
    private final android.widget.EditText mboundView4;
    private final android.widget.Button mboundView5;
    private final android.widget.FrameLayout mboundView6;
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView11;
    private final android.view.View.OnClickListener mCallback12;
    // writes the domain field's text back to ViewModel.domain
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text. With no model set the edit is dropped, and the same
            // holds for the e-mail listener below.
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ViewModel.setDomain(androidTextString);
            }
        }
    };
    // writes the e-mail field's text back to ViewModel.email
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel ViewModel = mViewModel;
            if (ViewModel != null) {
                ViewModel.setEmail(androidTextString);
            }
        }
    };

    public ActivityRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRecoverPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the model in slot 0. The base receives no views, so every view is
        // kept in this class's own fields.
        super(bindingComponent, root, 1
            );
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        // The field names don't match the slots: mboundView0 is the toolbar binding from slot 7,
        // and mboundView11 is the header binding from slot 8.
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView11 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[8];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        mCallback12 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2, so the first executeBindings runs both its setup block and its
        // model block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Both included bindings are invalidated too, so they redraw on the same rebind.
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding with pending work makes this return true.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one handled; any other returns false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel ViewModel) {
        // Observes the new model in slot 0. With a null model the next pass binds domain and email
        // as null and amWaiting and showDomain as false.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone redraws model values and skips the 0x2 setup block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            // Field id 0 marks the model dirty, which rereads all four values on the next pass.
            // Other ids return false.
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
            // Copying and clearing under the lock keeps flags raised mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelEmail = null;
        nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel ViewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting = false;
        boolean ViewModelAmWaitingNot = false;
        java.lang.String ViewModelDomain = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowDomain = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.email
                    ViewModelEmail = ViewModel.getEmail();
                    // read ViewModel.domain
                    ViewModelDomain = ViewModel.getDomain();
                    // read ViewModel.amWaiting
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting = ViewModel.getAmWaiting();
                    // read ViewModel.showDomain
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowDomain = ViewModel.getShowDomain();
                }


                // read !ViewModel.amWaiting
                ViewModelAmWaitingNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting;
        }
        // Runs on 0x2 only. Header texts come from string resources, and the text watchers attach
        // the inverse listeners, so typing in the domain or e-mail field updates the model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            this.mboundView11.setHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.recover_password_title));
            this.mboundView11.setSubHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.recover_password_sub));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView4, getColorFromResource(this.mboundView4, nl.lanbetec.toolbox.R.color.formIconColor));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback12);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
        }
        // Example: with amWaiting true and showDomain false, mboundView1 gets false, the domain
        // field gets false and mboundView6 gets true. Both field texts are still written.
        if ((dirtyFlags & 0x3L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView1, ViewModelAmWaitingNot);
            // Text and visibility are set apart, so the domain field keeps its bound text even
            // while showDomain is false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelDomain);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelShowDomain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelEmail);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting);
        }
        // The toolbar and header are rebound on every pass, after this binding's own views.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel ViewModel = null;



        // Only one listener exists, source id 1 on mboundView5, so sourceId goes unchecked. Any
        // click calls onSubmit, and with no model set the click is ignored.
        ViewModel = mViewModel;
        if (ViewModel != null) {


            ViewModel.onSubmit();
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
