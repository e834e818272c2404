/*
 * Binds an IncentivesViewModel and a showNewChallenges flag to the incentives screen: a
 * swipe-to-refresh list, a floating button, a progress bar, an overlay frame, and two included
 * layouts (toolbar and simple header). Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the values whose inputs changed. Bit 0x1 tracks the view model, 0x2 its
 * items list, 0x4 showNewChallenges and 0x8 a full invalidate. Floating-button clicks come back
 * through _internalCallbackOnClick, and each pass ends by flushing both included bindings.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class ActivityIncentivesBindingImpl extends ActivityIncentivesBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots are used: indices 0 to 6 are this layout's own views, and 7 and 8
        // receive the included bindings. part_toolbar is included inside slot 0 and
        // part_header_simple inside slot 1.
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
    // views
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView4;
    private final android.widget.ProgressBar mboundView5;
    private final android.widget.FrameLayout mboundView6;
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback26;

    // State Field.
    private long mDirtyFlags = -1L;

    public ActivityIncentivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills the nine-slot array that the private constructor
        // then casts from, slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityIncentivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding can register: slot 0 for the view model
        // and slot 1 for its items list, matching onFieldChange. Slots 1 and 2 of the array become
        // the base class's contentView and swipeRefreshLayout.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[7];
        // The included toolbar binding is attached to this one, so its lifecycle owner,
        // invalidation and rebinding are driven from the methods below.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // This runs last, so every view field above is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by 0x8. Every mask
                // tested in executeBindings (0xd, 0xc, 0xb, 0x9, 0x8) contains 0x8, so every value
                // is recomputed.
                mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own pending bit answers true before the included bindings are asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than 19 and 22 return false, telling the caller this layout has no such
        // variable.
        if (19 == variableId) {
            setShowNewChallenges((boolean) variable);
        }
        else if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.IncentivesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowNewChallenges(boolean ShowNewChallenges) {
        this.mShowNewChallenges = ShowNewChallenges;
        synchronized(this) {
            // Bit 0x4 feeds the heading, the nav mode, the button visibility and the subheading in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setViewModel(nl.lanbetec.toolbox.viewmodels.IncentivesViewModel ViewModel) {
        // Registering the model in observable slot 0 routes its change notifications to
        // onChangeViewModel. Passing null drops the registration of a previous model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model and 1 its
        // items list. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.IncentivesViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.IncentivesViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty (0x1). Any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<java.lang.Object> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested only by the adapter mask 0xb, so a list change rebuilds
                    // just the RecyclerView binding.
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
            // The flags are read and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showNewChallenges = mShowNewChallenges;
        nl.lanbetec.toolbox.viewmodels.IncentivesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<java.lang.Object> viewModelItems = null;
        int viewModelTotalIncentives = 0;
        int showNav = 0;
        boolean showContent = false;
        boolean showNewChallengesButton = false;
        boolean viewModelAmWaitingForGroupChat = false;
        boolean viewModelAmWaitingIsVisible = false;
        boolean viewModelAmRefreshing = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<java.lang.Object> viewModelItemBindingItems = null;
        java.lang.String incentivesCreateNumTotalResource = null;
        OnItemBind<java.lang.Object> viewModelItemBinding = null;
        java.lang.String incentivesNumTotalResource = null;
        java.lang.String stringValueResource = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        java.lang.String stringValue = null;

        // Mask 0xd covers the model, showNewChallenges and a full invalidate. For example, after
        // setShowNewChallenges(true) alone, dirtyFlags is 0x4: both checks below pass and 0x80 is
        // added. The 0xc0 block then formats incentives_create_num_total, and the header gets the
        // create title as heading and that string as subheading.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (showNewChallenges) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                // Only 0x80 or 0x40 is added, so only the subheading string that showNewChallenges
                // selects gets formatted further down.
                if (showNewChallenges) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (showNewChallenges) {
                    stringValueResource = getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.incentives_create_title);
                }
                else {
                    stringValueResource = getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.menu_nav_challenges);
                }
                // read !showNewChallenges
                showNewChallengesButton = !showNewChallenges;
                // A value of true shows back navigation and hides the floating button. A value of
                // false shows home navigation and shows the button.
                if (showNewChallenges) {
                    showNav = nl.lanbetec.toolbox.R.id.attr_show_nav_back;
                }
                else {
                    showNav = nl.lanbetec.toolbox.R.id.attr_show_nav_home;
                }
            }
        }
        // Mask 0xb covers the model, its list or a full invalidate. With no model, viewModelItems
        // stays null, and registering null in slot 1 drops the listener on any earlier list.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getItems()
                    viewModelItems = viewModel.getItems();
                    // read viewModel.getItemBinding()
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                updateRegistration(1, viewModelItems);
                viewModelItemBindingItems = me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // With no model, the waiting flags and refreshing stay false and the refresh
                // listener stays null, so showContent becomes true.
                if (viewModel != null) {
                    // read viewModel.getAmWaiting()
                    viewModelAmWaitingIsVisible = viewModel.getAmWaiting();
                    // read viewModel.getAmWaitingForGroupChat()
                    viewModelAmWaitingForGroupChat = viewModel.getAmWaitingForGroupChat();
                    // read viewModel.getRefreshListener()
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    // read viewModel.getAmRefreshing()
                    viewModelAmRefreshing = viewModel.getAmRefreshing();
                }
                // read !viewModel.getAmWaitingForGroupChat()
                showContent = !viewModelAmWaitingForGroupChat;
        }
        // This block is reached only through the 0x40 or 0x80 bits added above. For example, a
        // total of 3 with showNewChallenges false formats incentives_num_total with 3, while the
        // create string stays null.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTotalIncentives()
                    viewModelTotalIncentives = viewModel.getTotalIncentives();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                        incentivesCreateNumTotalResource = getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.incentives_create_num_total, viewModelTotalIncentives);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                        incentivesNumTotalResource = getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.incentives_num_total, viewModelTotalIncentives);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // read showNewChallenges ? incentivesCreateNumTotalResource : incentivesNumTotalResource
                stringValue = showNewChallenges ? incentivesCreateNumTotalResource : incentivesNumTotalResource;
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // contentView and the FrameLayout get opposite values, so waiting for the group chat
            // swaps the content for the overlay. The ProgressBar follows getAmWaiting
            // independently.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, showContent);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelAmWaitingIsVisible);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelAmWaitingForGroupChat);
            this.swipeRefreshLayout.setOnRefreshListener(viewModelRefreshListener);
            this.swipeRefreshLayout.setRefreshing(viewModelAmRefreshing);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setDisplayNav(showNav);
            this.mboundView1.setHeading(stringValueResource);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, showNewChallengesButton);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setSubHeading(stringValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The divider drawable and click listener never change, so they are applied only on a
            // full invalidate (0x8).
            nl.lanbetec.toolbox.util.AttributeSetters.setDivider(this.mboundView3, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), nl.lanbetec.toolbox.R.drawable.img_divider));
            this.mboundView4.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBindingItems, viewModelItems, null, null, null, null);
        }
        // The included bindings run after their new values are set above, so the toolbar and
        // header show them in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.lanbetec.toolbox.viewmodels.IncentivesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);

        // With no model set, a click on the floating button does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onShowNewIncentives();
        }
    }
}
