/*
 * Binds a GroupDetailViewModel to the group chat screen: a header with the incentive name, a
 * pull-to-refresh chat list, a chat input box and two overlays, along with the included toolbar
 * and header. Two observables are watched: the model itself at local field 1 and its chatEntries
 * list at local field 0, which give dirty bits 0x2 and 0x1, while invalidateAll sets 0x4.
 * executeBindings reads only what the set bits need, so a list change rebinds just the
 * RecyclerView adapter. Text typed into the input flows back through
 * mboundView4androidTextAttrChanged into the model's chatInput, which makes the input two-way.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class ActivityIncentiveGroupChatBindingImpl extends ActivityIncentiveGroupChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: views 0 to 6, with the toolbar and header includes placed at 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {7},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {8},
            new int[] {R.layout.part_header_simple});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView01;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView1;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the input: it reads the current text and writes it to
        // chatInput, and does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.chatInput
            java.lang.String viewModelChatInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // viewModel
            nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setChatInput(((java.lang.String) (viewModelChatInput)));
            }
        }
    };

    public ActivityIncentiveGroupChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveGroupChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: index 0 for the chatEntries list and index 1 for the view
        // model.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watcher and the toolbar
        // navigation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x6 masks, so a full invalidation re-reads
                // every model value and also runs the one-time setup.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; every other id returns false.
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
        // The model is observed under local field 1 here; its chatEntries list gets field 0
        // separately during executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the chatEntries list and field 1 is the model; each sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChatEntries((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChatEntries(androidx.databinding.ObservableList<java.lang.Object> ViewModelChatEntries, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which on its own reruns just the adapter block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel ViewModel, int fieldId) {
        // fieldId 0 sets 0x2, which re-reads every model property; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIncentiveName = null;
        java.lang.String viewModelSubHeading = null;
        androidx.databinding.ObservableList<java.lang.Object> viewModelChatEntries = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> viewModelChatEntryBinding = null;
        boolean viewModelWaitOnChatSubmit = false;
        boolean viewModelAmWaiting = false;
        android.widget.TextView.OnEditorActionListener viewModelChatInputListener = null;
        java.lang.String viewModelChatInput = null;
        nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel viewModel = mViewModel;
        boolean viewModelAmRefreshing = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        nl.lanbetec.toolbox.data.IncentiveModel viewModelIncentive = null;
        boolean chatInputEnabled = false;

        // Any set bit reads chatEntries and chatEntryBinding, and updateRegistration then moves
        // the list observer to whatever list the model now returns.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.chatEntries
                    viewModelChatEntries = viewModel.getChatEntries();
                    // read viewModel.chatEntryBinding
                    viewModelChatEntryBinding = viewModel.getChatEntryBinding();
                }
                updateRegistration(0, viewModelChatEntries);


                // The remaining properties are read only when the model changed or everything was
                // invalidated; a change to the list alone, bit 0x1, skips them.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.waitOnChatSubmit
                            viewModelWaitOnChatSubmit = viewModel.getWaitOnChatSubmit();
                            // read viewModel.incentive
                            viewModelIncentive = viewModel.getIncentive();
                            // read viewModel.subHeading
                            viewModelSubHeading = viewModel.getSubHeading();
                            // read viewModel.amWaiting
                            viewModelAmWaiting = viewModel.getAmWaiting();
                            // read viewModel.chatInputListener
                            viewModelChatInputListener = viewModel.getChatInputListener();
                            // read viewModel.refreshListener
                            viewModelRefreshListener = viewModel.getRefreshListener();
                            // read viewModel.chatInput
                            viewModelChatInput = viewModel.getChatInput();
                            // read viewModel.amRefreshing
                            viewModelAmRefreshing = viewModel.getAmRefreshing();
                        }

                        // Without an incentive, the header title stays null.
                        if (viewModelIncentive != null) {
                            // read viewModel.incentive.getName()
                            viewModelIncentiveName = viewModelIncentive.getName();
                        }
                }


        }


        // For example, waitOnChatSubmit true disables the input and shows mboundView5, and
        // amWaiting true hides contentView and shows mboundView6. With a null model every flag is
        // false, so the content is shown and the input is enabled.
        if ((dirtyFlags & 0x6L) != 0) {

            // read !viewModel.waitOnChatSubmit
            chatInputEnabled = !viewModelWaitOnChatSubmit;
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, !viewModelAmWaiting);
            this.mboundView1.setHeading(viewModelIncentiveName);
            this.mboundView1.setSubHeading(viewModelSubHeading);
            this.mboundView2.setOnRefreshListener(viewModelRefreshListener);
            this.mboundView2.setRefreshing(viewModelAmRefreshing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelChatInput);
            this.mboundView4.setEnabled(chatInputEnabled);
            this.mboundView4.setOnEditorActionListener(viewModelChatInputListener);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelWaitOnChatSubmit);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelAmWaiting);
        }
        // Bit 0x4 comes only from invalidateAll, so the toolbar navigation and the text watcher
        // that feeds mboundView4androidTextAttrChanged are attached once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView01.setDisplayNav(R.id.attr_show_nav_back);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // The adapter is rebound whenever any bit is set; with a null model, both the list and the
        // item binding passed to it are null.
        if ((dirtyFlags & 0x7L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelChatEntryBinding), viewModelChatEntries, null, null, null, null);
        }
        // The included bindings then apply the heading and subheading set above.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
