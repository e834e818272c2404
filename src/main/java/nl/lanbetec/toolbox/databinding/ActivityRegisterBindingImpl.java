/*
 * Keeps the registration screen's views in step with a SmartRegisterViewModel in both directions.
 * Construction maps the inflated layout into fifteen slots, wires the three included bindings and
 * a click callback, then invalidates everything. Each later rebind runs executeBindings, which
 * takes a snapshot of the dirty bits and refreshes only the views those bits cover. Changes come
 * in through setViewModel and through observable callbacks routed to onFieldChange. They go back
 * out through six text watchers, which copy user edits into the view model, and a button callback,
 * which calls onRegister. The dirty bits in mDirtyFlags are the shared state, guarded by
 * synchronizing on the instance.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    /**
     * Says which slots of the fifteen-entry bindings array hold included layouts rather than plain
     * views; mapBindings reads it in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 0, the root LinearLayout, includes the toolbar layout, and that layout's binding
        // lands in slot 12.
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {12},
            new int[] {R.layout.part_toolbar});
        // Slot 2 includes two layouts: the simple header goes to slot 13 and the list header to
        // slot 14. The three arrays are matched by position, so their order must agree.
        sIncludes.setIncludes(2, 
            new String[] {"part_header_simple", "part_list_header"},
            new int[] {13, 14},
            new int[] {R.layout.part_header_simple,
                R.layout.part_list_header});
        // Null means no bound view is found by resource id alone; every view in slots 0 to 11 is
        // found through its binding tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * Container shown while the view model is not waiting; it is the opposite of mboundView11.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    /**
     * Button whose click is routed through mCallback30 to onRegister.
     */
    @NonNull
    private final android.widget.Button mboundView10;
    /**
     * Container shown only while the view model reports amWaiting.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Domain input; besides its text, its visibility follows showDomain.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Two-way binding for the domain field. The text watcher installed in executeBindings calls
     * onChange after each edit, and the current text is written back through setDomain.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the edit is not stored anywhere; it stays only in the
                // EditText.
                if (viewModelJavaLangObjectNull) {




                    viewModel.setDomain(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Same pattern for the username field, writing each edit through setUsername.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setUsername(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Same pattern for the email field, writing through setEmail.
     */
    private InverseBindingListener mboundView5androidTextAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Same pattern for the password field, writing through setPassword.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    @NonNull
    private final android.widget.EditText mboundView7;
    /**
     * Same pattern for the repeated-password field, writing through setPasswordRepeat.
     */
    private InverseBindingListener mboundView7androidTextAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setPasswordRepeat(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    @NonNull
    private final android.widget.EditText mboundView8;
    /**
     * Same pattern for the group code field, writing through setGroupCode.
     */
    private InverseBindingListener mboundView8androidTextAttrChanged =
        new InverseBindingListener() {
            @Override
            public void onChange() {
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setGroupCode(((java.lang.String) (callbackArg_0)));
                }
            }
        };
    /**
     * List of toggleable options; its adapter is reset whenever any of the bits in 0x7 is dirty.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView9;
    /**
     * Toolbar binding from slot 12; its navigation mode is pushed from the view model on each
     * view-model rebind.
     */
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    /**
     * Header binding from slot 13; its heading and subheading are set once, on a full invalidate.
     */
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView21;
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding mboundView22;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a fifteen-element array before delegating:
        // slots 0 to 11 hold plain views and slots 12 to 14 hold included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can watch: slot 0 for the options
        // list and slot 1 for the view model itself.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[12];
        // Registers this binding as the container of the included toolbar binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the lookup marker once the view has been resolved into its field.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[13];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[14];
        setContainedBinding(this.mboundView22);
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
        this.mboundView9 = (androidx.recyclerview.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first rebind sees every field and listener assigned. The click
        // callback created just above uses source id 1, which _internalCallbackOnClick receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. It passes every mask test in executeBindings, so
                // every block runs, including the one-time setup of fonts, tints, watchers and the
                // click listener.
                mDirtyFlags = 0x4L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the same lock that writers use. The included bindings are
            // asked afterwards, and any one with pending work is enough to return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports whether the id was recognised; any id other than 22 is ignored and yields false.
        boolean variableSet = true;
        // 22: id of the "viewModel" variable
        if (22 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed under this
            // id.
            setViewModel((nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel ViewModel) {
        // Moves the observer in slot 1 from the old view model to the new one, so later change
        // notifications reach onFieldChange with local id 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 selects the view-model blocks in executeBindings, but not the one-time setup
            // under 0x4.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules a
        // rebind instead of binding at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the options list, 1 for the
        // view model. Returning true means a dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptions((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long>>) object, fieldId);
            case 1 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel) object, fieldId);
        }
        // A change from any other slot causes no rebind.
        return false;
    }
    private boolean onChangeViewModelOptions(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long>> ViewModelOptions, int fieldId) {
        // Only field id 0 marks the list dirty (0x1); any other id returns false and triggers
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel ViewModel, int fieldId) {
        // Only field id 0, the id for a whole-object change, marks the view model dirty. A
        // notification naming a single property id is ignored here, so the screen refreshes only
        // when the view model reports all properties changed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset together under the lock. A change that arrives while
            // bindings run therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPassword = null;
        boolean viewModelAmLoggedInWithTrial = false;
        int viewModelShowNavGoBackViewModelShowNavGoHomeViewModelShowNavGoBack = 0;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long>> viewModelOptions = null;
        java.lang.String viewModelPasswordRepeat = null;
        java.lang.String viewModelDomain = null;
        boolean viewModelAmWaiting = false;
        // Read once into a local so every read below uses the same view model. A null view model
        // leaves every value at its default: null text and false flags.
        nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel viewModel = mViewModel;
        boolean viewModelShowDomain = false;
        java.lang.String viewModelUsername = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelOptionBinding = null;
        boolean viewModelVisible = false;
        java.lang.String viewModelEmail = null;
        java.lang.String viewModelGroupCode = null;

        // 0x7 covers options (0x1), view model (0x2) and full invalidate (0x4). For example, a
        // pure list change (0x1) rereads only the list and the item binding, and skips the
        // property reads nested under 0x6.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.options
                        viewModelOptions = viewModel.getOptions();
                        // read viewModel.optionBinding
                        viewModelOptionBinding = viewModel.getOptionBinding();
                    }
            // Re-registers slot 0 on the list the view model now holds, so replacing the list
            // object moves the observer to the new list.
            updateRegistration(0, viewModelOptions);


            // Nested because the property values are needed only when the view model or everything
            // changed.
            if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.amLoggedInWithTrial
                        viewModelAmLoggedInWithTrial = viewModel.getAmLoggedInWithTrial();
                        // read viewModel.domain
                        viewModelDomain = viewModel.getDomain();
                        // read viewModel.groupCode
                        viewModelGroupCode = viewModel.getGroupCode();
                        // read viewModel.amWaiting
                        viewModelAmWaiting = viewModel.getAmWaiting();
                        // read viewModel.showDomain
                        viewModelShowDomain = viewModel.getShowDomain();
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                        // read viewModel.passwordRepeat
                        viewModelPasswordRepeat = viewModel.getPasswordRepeat();
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                // Records in the local copy which branch of the navigation choice was taken: 0x10
                // when amLoggedInWithTrial is true, 0x8 otherwise.
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelAmLoggedInWithTrial) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read viewModel.amLoggedInWithTrial ? R.id.attr_show_nav_home : R.id.attr_show_nav_back
                    viewModelShowNavGoBackViewModelShowNavGoHomeViewModelShowNavGoBack = ((viewModelAmLoggedInWithTrial) ? (R.id.attr_show_nav_home) : (R.id.attr_show_nav_back));
                    // read !viewModel.amWaiting
                    viewModelVisible = !viewModelAmWaiting;
            }
        }
        // Toolbar navigation becomes attr_show_nav_home when amLoggedInWithTrial is true and
        // attr_show_nav_back otherwise, including when there is no view model. mboundView1 gets
        // !amWaiting while mboundView11 gets amWaiting, so the two containers always receive
        // opposite values.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setDisplayNav(viewModelShowNavGoBackViewModelShowNavGoHomeViewModelShowNavGoBack);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView1, viewModelVisible);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView11, viewModelAmWaiting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDomain);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, viewModelShowDomain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelPasswordRepeat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelGroupCode);
        }
        // Runs only on a full invalidate: this wiring does not depend on the view model, so it is
        // applied once after construction or invalidateAll rather than on every view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView10.setOnClickListener(mCallback30);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView10, mboundView10.getResources().getString(R.string.ff_proxima_nova_bold));
            this.mboundView21.setHeading(getRoot().getResources().getString(R.string.register));
            this.mboundView21.setSubHeading(getRoot().getResources().getString(R.string.register_info));
            this.mboundView22.setHeading(getRoot().getResources().getString(R.string.question_head_category_prefs));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
            // Installs the inverse listener as the after-change hook, so each edit reaches
            // setDomain; the three ordinary text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView4, getColorFromResource(mboundView4, R.color.formIconColor));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, mboundView4.getResources().getString(R.string.ff_proxima_nova_regular));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView5, getColorFromResource(mboundView5, R.color.formIconColor));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, mboundView5.getResources().getString(R.string.ff_proxima_nova_regular));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView6, getColorFromResource(mboundView6, R.color.formIconColor));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView6, mboundView6.getResources().getString(R.string.ff_proxima_nova_regular));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView7, getColorFromResource(mboundView7, R.color.formIconColor));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView7, mboundView7.getResources().getString(R.string.ff_proxima_nova_regular));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView8, mboundView8.getResources().getString(R.string.ff_proxima_nova_regular));
            // The group code field gets the multiline hint setting in addition to its font; unlike
            // the fields above it, it gets no drawable tint.
            nl.lanbetec.toolbox.util.AttributeSetters.setHintOnlyMultiline(this.mboundView8, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setDivider(this.mboundView9, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.img_divider));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Binds the RecyclerView to the item binding and list read above; the four trailing
            // nulls leave the remaining adapter options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView9, viewModelOptionBinding, viewModelOptions, null, null, null, null);
        }
        // Included bindings run their pending work after this binding has pushed values into them,
        // such as the toolbar's navigation mode and the header texts.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
    }

    /**
     * Only one click callback exists (source id 1), so sourceId and the clicked view are not
     * consulted. The click is forwarded to onRegister only when a view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRegister();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.options
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.amLoggedInWithTrial ? R.id.attr_show_nav_home : R.id.attr_show_nav_back
        flag 4 (0x10L): viewModel.amLoggedInWithTrial ? R.id.attr_show_nav_home : R.id.attr_show_nav_back
    flag mapping end*/
}
