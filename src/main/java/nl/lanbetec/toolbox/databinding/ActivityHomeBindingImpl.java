/*
 * Binds the home screen layout to a HomeViewModel. The constructor maps the inflated view tree
 * into fields, creates six click listeners and schedules a full bind. Changes are tracked as bits
 * in mDirtyFlags: setViewModel, invalidateAll and observed changes arriving through onFieldChange
 * set bits. executeBindings then takes a snapshot of the mask, reads only the view model values
 * those bits cover, and pushes them into the views. Six included sub-layout bindings share this
 * lifecycle, since invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * forward to each one. Clicks come back through _internalCallbackOnClick, which maps a listener id
 * to a view model method.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

/**
 * Implements the listener interface so that each OnClickListener created in the constructor calls
 * back into _internalCallbackOnClick with its own numeric id.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    /**
     * Describes how the layout's binding slots are filled: each setIncludes call names a parent
     * slot, the layouts included inside it, and the slots that receive their bindings. For
     * example, the view in slot 2 holds two list headers, whose bindings are stored in slots 23
     * and 26.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 28 slots: 0 to 21 are views of this layout and 22 to 27 hold the six included
        // bindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {22},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"part_list_header", "part_list_header"},
            new int[] {23, 26},
            new int[] {R.layout.part_list_header,
                R.layout.part_list_header});
        sIncludes.setIncludes(5, 
            new String[] {"part_list_empty"},
            new int[] {24},
            new int[] {nl.lanbetec.toolbox.R.layout.part_list_empty});
        sIncludes.setIncludes(6, 
            new String[] {"part_trip_entry"},
            new int[] {25},
            new int[] {nl.lanbetec.toolbox.R.layout.part_trip_entry});
        sIncludes.setIncludes(18, 
            new String[] {"part_list_empty"},
            new int[] {27},
            new int[] {nl.lanbetec.toolbox.R.layout.part_list_empty});
        // No separate id-to-slot table is passed to mapBindings, so every slot comes from the
        // include table and the binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    /**
     * The toolbar binding included at the root, taken from slot 22 and given the home navigation
     * attribute in the full-rebind block.
     */
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Container shown only when the incentives list is empty; the empty-state binding inside it is
     * mboundView181, from slot 27.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView18;
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartListEmptyBinding mboundView181;
    /**
     * Lists allIncentives and is shown only when that list has at least one item.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView20;
    /**
     * The list header from slot 23, headed as the recent trip; mboundView22 is the header from
     * slot 26, headed as my incentives.
     */
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding mboundView21;
    /**
     * Container from slot 21, shown while the view model reports amWaiting; contentView is shown
     * in the opposite case.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView211;
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding mboundView22;
    /**
     * Warning box container, shown only when the warning feature is enabled and showWarningBox is
     * true; clicking it calls onWarningBoxClicked.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown when latestTrip is null, with the no-latest-trip label; mboundView6 is shown in the
     * opposite case, and its trip entry binding mboundView61 receives the trip.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartListEmptyBinding mboundView51;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartTripEntryBinding mboundView61;
    /**
     * Arrow buttons that call onStatisticsToLeft (mboundView8) and onStatisticsToRight
     * (mboundView9).
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each mCallbackNN is created with id NN minus 30, so mCallback31 has id 1 and mCallback36 has
     * id 6; this id is the sourceId that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    /**
     * mapBindings walks the root view and fills an array of 28 slots, using sIncludes to create
     * the included bindings; the private constructor then casts each slot to its known type.
     */
    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observed local fields: ids 0 to 2 are the statsPages,
        // incentives and allIncentives lists, and id 3 is the view model itself, matching
        // onFieldChange. Slots 1 and 7 become contentView and statisticsPager.
        super(bindingComponent, root, 4
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // After mapBindings has used the view tags to locate each view, every mapped view's tag is
        // reset to null.
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[22];
        // Registers each included binding as a child of this one; the other included bindings are
        // registered the same way below.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.FrameLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView181 = (nl.lanbetec.toolbox.databinding.PartListEmptyBinding) bindings[27];
        setContainedBinding(this.mboundView181);
        this.mboundView19 = (androidx.recyclerview.widget.RecyclerView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[23];
        setContainedBinding(this.mboundView21);
        this.mboundView211 = (android.widget.FrameLayout) bindings[21];
        this.mboundView211.setTag(null);
        this.mboundView22 = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[26];
        setContainedBinding(this.mboundView22);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (nl.lanbetec.toolbox.databinding.PartListEmptyBinding) bindings[24];
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (nl.lanbetec.toolbox.databinding.PartTripEntryBinding) bindings[25];
        setContainedBinding(this.mboundView61);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.statisticsPager.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback35 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 5);
        mCallback36 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 6);
        mCallback32 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        mCallback31 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        mCallback33 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 3);
        mCallback34 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 4);
        // Runs last, so every field and listener exists before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, the full-rebind bit. Every block in executeBindings tests a
                // mask that includes 0x10, so all values are read again. This assignment replaces
                // any pending bits rather than adding to them, because a full bind covers them.
                mDirtyFlags = 0x10L;
        }
        // The included bindings are invalidated as well, so they redraw in the same pass.
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        mboundView51.invalidateAll();
        mboundView61.invalidateAll();
        mboundView22.invalidateAll();
        mboundView181.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bits, or if any of its six
            // included bindings has its own.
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
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView181.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value 22 is the only variable id handled here, and it is routed to setViewModel. Any
        // other id changes nothing and returns false. A value that is not a HomeViewModel fails
        // the cast with a ClassCastException.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.HomeViewModel ViewModel) {
        // Points observed field 3 at the new view model, so later change notifications from it
        // reach onFieldChange case 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes executeBindings read again every value that depends on the view model,
            // which covers each block except the one-time setup under 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all six included bindings, so they observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView181.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Each handler sets its
        // dirty bit only for fieldId 0 and returns true, which tells the base class that a rebind
        // is needed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatsPages((androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIncentives((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.IncentiveModel>) object, fieldId);
            case 2 :
                return onChangeViewModelAllIncentives((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.IncentiveModel>) object, fieldId);
            case 3 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatsPages(androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel> ViewModelStatsPages, int fieldId) {
        // Example: a change reported for statsPages sets bit 0x1, so the next pass runs only the
        // 0x19 blocks and resets the pager adapter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIncentives(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.IncentiveModel> ViewModelIncentives, int fieldId) {
        // Bit 0x2 refreshes only the empty-state visibility of mboundView18.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllIncentives(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.IncentiveModel> ViewModelAllIncentives, int fieldId) {
        // Bit 0x4 reads allIncentives again and rebinds both the RecyclerView's adapter and its
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.HomeViewModel ViewModel, int fieldId) {
        // A view model change with fieldId 0 marks the whole view model dirty, using the same bit
        // as setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while binding
            // therefore sets fresh bits, which are handled on a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. When viewModel is null they keep those values, and the
        // views bound from them receive these defaults.
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel> ViewModelStatsPages = null;
        java.lang.String ViewModelWarningBoxText = null;
        nl.lanbetec.toolbox.data.TripModel viewModelLatestTrip = null;
        java.lang.String viewModelCreditsText = null;
        int viewModelIncentivesSize = 0;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.IncentiveModel> ViewModelAllIncentives = null;
        nl.lanbetec.toolbox.util.LoopingBindableViewPagerAdapter ViewModelStatsAdapter = null;
        int viewModelCredit = 0;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.IncentiveModel> ViewModelIncentives = null;
        boolean mboundView211Show = false;
        boolean contentViewShow = false;
        java.lang.String viewModelMessagesCount = null;
        boolean viewModelClickableCredits = false;
        java.lang.String viewModelQuestionsCount = null;
        boolean viewModelWarningBoxFeatureEnabled = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        boolean viewModelAmRefreshing = false;
        boolean viewModelLatestTripNull = false;
        boolean viewModelLatestTripNotNull = false;
        boolean showWarningBox = false;
        boolean mboundView3Show = false;
        boolean viewModelAllIncentivesSizeGt = false;

        // Reading mViewModel once into a local keeps the whole pass on one view model, even if
        // setViewModel runs during the pass.
        nl.lanbetec.toolbox.viewmodels.HomeViewModel viewModel = mViewModel;
        boolean viewModelIncentivesIsEmpty = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding ViewModelStatsPageBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding ViewModelIncentiveBinding = null;
        int ViewModelAllIncentivesSize = 0;

        // Bit layout: 0x1 is statsPages, 0x2 incentives, 0x4 allIncentives, 0x8 the view model and
        // 0x10 a full rebind; 0x20 and 0x40 are set only in the local copy. The mask 0x1f tests
        // whether any source bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {

                // Mask 0x19 covers statsPages, the view model and a full rebind. The list is
                // registered in slot 0 again even when it is null, so that observation follows the
                // current list.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.statsPageBinding
                        ViewModelStatsPageBinding = viewModel.getStatsPageBinding();
                        // read viewModel.statsPages
                        ViewModelStatsPages = viewModel.getStatsPages();
                        // read viewModel.statsAdapter
                        ViewModelStatsAdapter = viewModel.getStatsAdapter();
                    }
                    updateRegistration(0, ViewModelStatsPages);
            }


                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.amWaiting
                        mboundView211Show = viewModel.getAmWaiting();
                        // read viewModel.messagesCount
                        viewModelMessagesCount = viewModel.getMessagesCount();
                        // read viewModel.clickableCredits
                        viewModelClickableCredits = viewModel.getClickableCredits();
                        // read viewModel.credit
                        viewModelCredit = viewModel.getCredit();
                        // read viewModel.latestTrip
                        viewModelLatestTrip = viewModel.getLatestTrip();
                        // read viewModel.questionsCount
                        viewModelQuestionsCount = viewModel.getQuestionsCount();
                        // read viewModel.warningBoxFeatureEnabled
                        viewModelWarningBoxFeatureEnabled = viewModel.getWarningBoxFeatureEnabled();
                        // read viewModel.warningBoxText
                        ViewModelWarningBoxText = viewModel.getWarningBoxText();
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                        // read viewModel.amRefreshing
                        viewModelAmRefreshing = viewModel.getAmRefreshing();
                    }

                        // Records which branch the warning box takes: 0x40 when the feature is
                        // enabled, so that showWarningBox is read below, and 0x20 otherwise.
                        if((dirtyFlags & 0x18L) != 0) {
                            if(viewModelWarningBoxFeatureEnabled) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                            // read !viewModel.amWaiting
                            contentViewShow = !mboundView211Show;
                            // read Integer.toString(viewModel.credit)
                            viewModelCreditsText = java.lang.Integer.toString(viewModelCredit);
                            // read viewModel.latestTrip == null
                            viewModelLatestTripNull = (viewModelLatestTrip) == (null);
                            // read viewModel.latestTrip != null
                            viewModelLatestTripNotNull = (viewModelLatestTrip) != (null);
            }


                // Example: an incentives list with 0 items gives size 0 and
                // viewModelIncentivesIsEmpty true, which later shows mboundView18. A null list
                // also leaves the size at 0 and so counts as empty.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.incentives
                        ViewModelIncentives = viewModel.getIncentives();
                    }
                    updateRegistration(1, ViewModelIncentives);


                        if (ViewModelIncentives != null) {
                            // read viewModel.incentives.size()
                            viewModelIncentivesSize = ViewModelIncentives.size();
                        }


                        // read viewModel.incentives.size() == 0
                        viewModelIncentivesIsEmpty = (viewModelIncentivesSize) == (0);
                }
                // allIncentives is read together with its item binding and registered in slot 2; a
                // null list keeps the size at 0.
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.allIncentives
                        ViewModelAllIncentives = viewModel.getAllIncentives();
                        // read viewModel.incentiveBinding
                        ViewModelIncentiveBinding = viewModel.getIncentiveBinding();
                    }
                    updateRegistration(2, ViewModelAllIncentives);


                        if (ViewModelAllIncentives != null) {
                            // read viewModel.allIncentives.size()
                            ViewModelAllIncentivesSize = ViewModelAllIncentives.size();
                        }
                }
        }

        // showWarningBox is read only when the feature flag set 0x40 above, so the getter is not
        // called while the feature is off.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showWarningBox
                    showWarningBox = viewModel.getShowWarningBox();
                }
        }
        // Example: with the feature enabled and showWarningBox true, mboundView3 is shown; with
        // the feature disabled it is hidden, whatever showWarningBox would return.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModelWarningBoxFeatureEnabled) {
                        mboundView3Show = showWarningBox;
                }
                else {
                        mboundView3Show = false;
                }

            // contentView takes its refresh listener and refreshing state from the view model, and
            // is shown only while amWaiting is false.
            this.contentView.setOnRefreshListener(viewModelRefreshListener);
            this.contentView.setRefreshing(viewModelAmRefreshing);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, contentViewShow);
            // Attaches mCallback34 and sets whether the credits view is clickable from
            // clickableCredits. The callback checks the flag again before calling onMyCredit.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView10, mCallback34, viewModelClickableCredits);
            // For example, a credit of 12 is shown as the text "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelCreditsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelMessagesCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelQuestionsCount);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView211, mboundView211Show);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, mboundView3Show);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ViewModelWarningBoxText);
            // mboundView5 and mboundView6 receive opposite show values from the same null check on
            // latestTrip.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelLatestTripNull);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelLatestTripNotNull);
            // Passes null to the trip entry binding when there is no latest trip.
            this.mboundView61.setModel(viewModelLatestTrip);
        }
        // Runs only on a full rebind. It applies settings that do not depend on the view model:
        // fonts looked up from string resources, labels, headings, the divider and the fixed click
        // listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            // Tells the included toolbar which navigation entry belongs to this screen.
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_home);

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView11, mboundView11.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView12, mboundView12.getResources().getString(R.string.ff_proxima_nova_bold));
            this.mboundView13.setOnClickListener(mCallback35);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView14, mboundView14.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView15, mboundView15.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView16, mboundView16.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView17, mboundView17.getResources().getString(R.string.ff_proxima_nova_bold));
            // Empty-state label for the incentives list; mboundView51 gets the no-latest-trip
            // label further down.
            this.mboundView181.setLabel(R.string.home_my_incentives_empty);
            nl.lanbetec.toolbox.util.AttributeSetters.setDivider(this.mboundView19, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.img_divider));
            this.mboundView20.setOnClickListener(mCallback36);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView20, mboundView20.getResources().getString(R.string.ff_proxima_nova_bold));

            this.mboundView21.setHeading(getRoot().getResources().getString(R.string.home_recent_trip));
            this.mboundView22.setHeading(getRoot().getResources().getString(R.string.home_my_incentives));
            this.mboundView3.setOnClickListener(mCallback31);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, mboundView4.getResources().getString(R.string.ff_proxima_nova_regular));
            this.mboundView51.setLabel(R.string.home_no_latest_trip);
            this.mboundView8.setOnClickListener(mCallback32);
            this.mboundView9.setOnClickListener(mCallback33);
        }
        // Shows the empty state for the incentives list only, and runs again whenever bit 0x2, 0x8
        // or 0x10 is set.
        if ((dirtyFlags & 0x1aL) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView18, viewModelIncentivesIsEmpty);
        }
        // Example: allIncentives with 3 items gives 3 > 0, so the RecyclerView is shown and bound;
        // a null or empty list hides it. The null arguments leave the adapter and its other
        // options to the library's defaults.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read viewModel.allIncentives.size() > 0
                viewModelAllIncentivesSizeGt = ViewModelAllIncentivesSize > 0;

            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView19, viewModelAllIncentivesSizeGt);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView19, ViewModelIncentiveBinding, ViewModelAllIncentives, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Binds the stats pages to statisticsPager through the view model's
            // LoopingBindableViewPagerAdapter and page item binding.
            me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.setAdapter(this.statisticsPager, ViewModelStatsPageBinding, ViewModelStatsPages, ViewModelStatsAdapter, null);
        }
        // batch finished
        executeBindingsOn(mboundView0);
        // The included bindings run after this binding has set its own values, so the values
        // pushed to them above, such as setModel, setHeading and setLabel, are applied in the same
        // pass.
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView181);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 is the warning box, 2 and
        // 3 the left and right statistics arrows, 4 the credits, 5 the messages and 6 the new
        // incentive button. Every case does nothing when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onWarningBoxClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStatisticsToLeft();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onStatisticsToRight();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.HomeViewModel viewModel = mViewModel;
                // viewModel.clickableCredits
                boolean viewModelClickableCredits = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.clickableCredits != false
                boolean viewModelClickableCreditsJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // clickableCredits is checked again at click time, so a click does nothing if
                    // the flag turned false before the next bind made the view non-clickable.
                    viewModelClickableCredits = viewModel.getClickableCredits();

                    viewModelClickableCreditsJavaLangObjectNull = (viewModelClickableCredits) != (false);
                    if (viewModelClickableCreditsJavaLangObjectNull) {



                        viewModel.onMyCredit();
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMyMessages();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                nl.lanbetec.toolbox.viewmodels.HomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNewIncentive();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
