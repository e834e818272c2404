/*
 * Binds the profile-setting screen layout to a SettingProfileViewModel. The constructor resolves
 * the root view, two included sub-bindings, a username EditText and a save button, then schedules
 * a first full bind. setViewModel and property notifications from the observed view model set bits
 * in mDirtyFlags and request a rebind. executeBindings consumes those bits: it pushes the username
 * into the EditText and, on the first pass, applies the fixed texts, fonts and listeners. Edits
 * flow back through usernameChangedListener to setUsername, and save clicks reach onSave through
 * _internalCallbackOnClick.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class ActivitySettingProfileBindingImpl extends ActivitySettingProfileBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots are mapped in total. Each setIncludes call names a parent slot (0 or 1) and
        // the slot (4 or 5) that receives the included binding, which is why the constructor reads
        // the toolbar and header from indices 4 and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {4},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {5},
            new int[] {nl.lanbetec.toolbox.R.layout.part_header_simple});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding toolbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding headerSimple;
    @NonNull
    private final android.widget.EditText usernameInput;
    @NonNull
    private final android.widget.Button saveButton;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySettingProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySettingProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that setViewModel registers as slot 0, and
        // bindings[1] becomes the base class's contentView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        this.toolbar = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerSimple = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[5];
        setContainedBinding(this.headerSimple);
        this.usernameInput = (android.widget.EditText) bindings[2];
        this.usernameInput.setTag(null);
        this.saveButton = (android.widget.Button) bindings[3];
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings sets the
        // static texts, fonts and listeners even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so a pending 0x1 bit is dropped; the 0x3 mask in
                // executeBindings also matches 0x2 and rereads the view model anyway.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        headerSimple.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (headerSimple.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled; any other id returns false without changing state, and a
        // value of another type fails at the cast.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed so that a pending 0x2 bit survives when a view model is set before the first
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.headerSimple.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty and returns true; any other field id returns
        // false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the same lock the setters use, so a change
            // arriving while views are updated sets a fresh bit for a later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelUsername = null;

        // Example: after setViewModel only 0x1 is set, so this mask is nonzero, the username is
        // reread and written, and the 0x2 block is skipped. After invalidateAll, 0x2 alone also
        // passes this mask; with a null view model the EditText then receives null.
        long dirtyFlagsAny = dirtyFlags & 0x3L;
        if (dirtyFlagsAny != 0) {
            if (viewModel != null) {
                viewModelUsername = viewModel.getUsername();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            this.headerSimple.setHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.setting_profile_title));
            this.headerSimple.setSubHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.setting_profile_sub));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.usernameInput, this.usernameInput.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            // The inverse listener fills the after-text-changed hook with the other three hooks
            // null, so each edit of usernameInput calls usernameChangedListener.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernameChangedListener);
            this.saveButton.setOnClickListener(mCallback1);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.saveButton, this.saveButton.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
        }
        if (dirtyFlagsAny != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameInput, viewModelUsername);
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(headerSimple);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not consulted because only callback id 1 exists here. mViewModel is read
        // once into a local, so the null check and onSave see the same object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSave();
        }
    }
    // inverse binding: pushes the edited text back to the view model
    private InverseBindingListener usernameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUsername()
            //         is viewModel.setUsername((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(usernameInput);
            // localize variables for thread safety
            nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setUsername(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag: 0x1L viewModel changed, 0x2L static bindings pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
