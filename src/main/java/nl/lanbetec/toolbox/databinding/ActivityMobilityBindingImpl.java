/*
 * Binds the mobility screen layout to a MobilityViewModel: the toolbar, header, trip list, empty
 * view, waiting overlay and five modality filter slots. The view model, its trip items list and
 * its modality filters list are observed as local fields 0 to 2. Each change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes the bits and recomputes only the
 * groups of views tied to them. Bit 3 marks the one-off static setup, and every group mask
 * includes it, so invalidateAll refreshes everything. The seven included bindings are driven in
 * step: they are invalidated, given the lifecycle owner and run in the same pass.
 */
package nl.lanbetec.toolbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.generated.callback.OnClickListener;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.viewmodels.MobilityViewModel;

/**
 * The Listener interface routes the settings click from the shared OnClickListener stub back into
 * _internalCallbackOnClick.
 */
public class ActivityMobilityBindingImpl extends ActivityMobilityBinding implements OnClickListener.Listener {

    /**
     * Describes which slots of the bindings array hold included layouts instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot, here only content_view at slot
     * 21.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 slots: 0 to 13 are bound views, 14 to 20 are the included bindings and 21 is
        // content_view; the size must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Each call attaches an include to the view in the first argument and stores its binding
        // in the given slot, so the toolbar included inside view 0 lands in slot 14.
        sIncludes.setIncludes(0, new String[] { "part_toolbar" }, new int[] { 14 }, new int[] { R.layout.part_toolbar });
        sIncludes.setIncludes(1, new String[] { "part_header_simple" }, new int[] { 15 }, new int[] { R.layout.part_header_simple });
        // Filter frames 4 to 8 each hold one part_mobility_filter, bound in slots 16 to 20 and
        // later fed filters 0 to 4.
        sIncludes.setIncludes(4, new String[] { "part_mobility_filter" }, new int[] { 16 }, new int[] { R.layout.part_mobility_filter });
        sIncludes.setIncludes(5, new String[] { "part_mobility_filter" }, new int[] { 17 }, new int[] { R.layout.part_mobility_filter });
        sIncludes.setIncludes(6, new String[] { "part_mobility_filter" }, new int[] { 18 }, new int[] { R.layout.part_mobility_filter });
        sIncludes.setIncludes(7, new String[] { "part_mobility_filter" }, new int[] { 19 }, new int[] { R.layout.part_mobility_filter });
        sIncludes.setIncludes(8, new String[] { "part_mobility_filter" }, new int[] { 20 }, new int[] { R.layout.part_mobility_filter });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 21);
    }

    // views
    private final PartToolbarBinding mboundView0;
    /**
     * Fields ending in a second digit are included bindings; the others are views taken straight
     * from the bindings array by index.
     */
    private final LinearLayout mboundView01;
    private final FrameLayout mboundView1;
    private final TextView mboundView10;
    private final PartHeaderSimpleBinding mboundView11;
    private final SwipeRefreshLayout mboundView111;
    private final RecyclerView mboundView12;
    private final FrameLayout mboundView13;
    private final ImageView mboundView2;
    private final LinearLayout mboundView3;
    private final FrameLayout mboundView4;
    private final PartMobilityFilterBinding mboundView41;
    private final FrameLayout mboundView5;
    private final PartMobilityFilterBinding mboundView51;
    private final FrameLayout mboundView6;
    private final PartMobilityFilterBinding mboundView61;
    private final FrameLayout mboundView7;
    private final PartMobilityFilterBinding mboundView71;
    private final FrameLayout mboundView8;
    private final PartMobilityFilterBinding mboundView81;
    private final SwipeRefreshLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback37;
    // bit 0: modalityFilters, bit 1: tripItems, bit 2: viewModel, bit 3: static bindings
    private long mDirtyFlags = -1L;

    public ActivityMobilityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 22 slots before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMobilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields (modality filters, trip items, view model),
        // matching the registration ids used below.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[21]
            );
        this.mboundView0 = (PartToolbarBinding) bindings[14];
        // Registering each included binding as contained lets the parent drive its lifecycle and
        // pending-binding checks.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view, so the view is left with no
        // binding tag.
        this.mboundView01.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (PartHeaderSimpleBinding) bindings[15];
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (SwipeRefreshLayout) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (PartMobilityFilterBinding) bindings[16];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (PartMobilityFilterBinding) bindings[17];
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (PartMobilityFilterBinding) bindings[18];
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (PartMobilityFilterBinding) bindings[19];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView81 = (PartMobilityFilterBinding) bindings[20];
        setContainedBinding(this.mboundView81);
        this.mboundView9 = (SwipeRefreshLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.mCallback37 = new OnClickListener(this, 1);
        // Runs last because it touches every included binding field, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 3 is set, yet a rebind still covers every group, because the 0xe, 0xc and
            // 0xd masks in executeBindings all include bit 3.
            mDirtyFlags = 0x8L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        mboundView61.invalidateAll();
        mboundView71.invalidateAll();
        mboundView81.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any own dirty bit or any pending included binding counts, so the check reports true
            // until every part has been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView81.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id for the view model, the same id announced in setViewModel; any
        // other id returns false to show this layout has no such variable.
        if (22 == variableId) {
            setViewModel((MobilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MobilityViewModel ViewModel) {
        // Moves the observer for local field 2 to the new view model, so onFieldChange case 2
        // fires for its changes.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is part of all three group masks, so a new view model refreshes trip items,
            // header/refresh state and filters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        // Only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings keep their own owner, so the owner has to be passed to each of the
        // seven by hand.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView81.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration: 0 is the filters list, 1 the
        // trip items list and 2 the view model; a true result makes the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModalityFilters((ObservableList<MobilityViewModel.FilterModel>) object, fieldId);
            case 1 :
                return onChangeViewModelTripItems((ObservableList<Object>) object, fieldId);
            case 2 :
                return onChangeViewModel((MobilityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModalityFilters(ObservableList<MobilityViewModel.FilterModel> ViewModelModalityFilters, int fieldId) {
        // Only change id 0 dirties the filters group; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTripItems(ObservableList<Object> ViewModelTripItems, int fieldId) {
        // Same rule for the trip items list, setting bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MobilityViewModel ViewModel, int fieldId) {
        // Only id 0 marks the view model dirty; a change notice carrying a specific property id
        // returns false and triggers nothing here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the field once so the whole pass sees one view model even if setViewModel runs on
        // another thread.
        MobilityViewModel viewModel = mViewModel;
        Drawable filter1Background;
        String subHeading;
        Drawable filter0Background;
        Drawable filter3Background;
        MobilityViewModel.FilterModel viewModelModalityFiltersInt3Model;
        MobilityViewModel.FilterModel viewModelModalityFiltersInt0Model;
        boolean viewModelAmRefreshing;
        boolean hasFilter4;
        boolean hasFilter3;
        Drawable filter4Background;
        MobilityViewModel.FilterModel viewModelModalityFiltersInt4Model;
        boolean tripItemsEmpty;
        boolean hasFilter0;
        boolean notWaiting;
        int tripItemsSize;
        boolean viewModelAmWaiting;
        OnItemBind<Object> viewModelTripItemBinding;
        int filtersVisibility;
        ObservableList viewModelTripItems;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener;
        MobilityViewModel.FilterModel viewModelModalityFiltersInt2Model;
        boolean hasFilter2;
        Drawable filter2Background;
        MobilityViewModel.FilterModel viewModelModalityFiltersInt1Model;
        boolean hasFilter1;

        // 0xf is any of the four source bits; with none set, every value takes the default branch
        // below.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is bits 1, 2 and 3: trip items changed, view model changed or static refresh.
            long tripItemsFlags = dirtyFlags & 0xeL;
            if (tripItemsFlags != 0) {
                if (viewModel != null) {
                    viewModelAmWaiting = viewModel.getAmWaiting();
                    viewModelTripItems = viewModel.getTripItems();
                    viewModelTripItemBinding = viewModel.getTripItemBinding();
                }
                else {
                    viewModelAmWaiting = false;
                    viewModelTripItems = null;
                    viewModelTripItemBinding = null;
                }
                // Moves the list observer (local field 1) to the current trip items list, so later
                // list changes set bit 1.
                updateRegistration(1, viewModelTripItems);
                notWaiting = !viewModelAmWaiting;
                if (tripItemsFlags != 0) {
                    // Records the waiting state in higher, derived bits; 0x200 (not waiting) is
                    // read later by hasTripItems.
                    dirtyFlags |= !viewModelAmWaiting ? 0x220L : 0x110L;
                }
                if (viewModelTripItems != null) {
                    tripItemsSize = viewModelTripItems.size();
                }
                else {
                    tripItemsSize = 0;
                }
                // A null list counts as size 0, so a missing view model gives an empty list state.
                tripItemsEmpty = tripItemsSize == 0;
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= tripItemsEmpty ? 0x8000L : 0x4000L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: with zero trips the filter row is hidden,
                // with one or more it shows.
                filtersVisibility = tripItemsEmpty ? 8 : 0;
            }
            else {
                tripItemsSize = 0;
                viewModelAmWaiting = false;
                notWaiting = false;
                tripItemsEmpty = false;
                filtersVisibility = 0;
                viewModelTripItems = null;
                viewModelTripItemBinding = null;
            }
            // 0xc is bits 2 and 3, the view-model-only values; a change to either list alone skips
            // this header and refresh work.
            if ((dirtyFlags & 0xcL) != 0) {
                String viewModelPeriodText;
                if (viewModel != null) {
                    viewModelPeriodText = viewModel.getPeriodText();
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    viewModelAmRefreshing = viewModel.getAmRefreshing();
                }
                else {
                    viewModelAmRefreshing = false;
                    viewModelPeriodText = null;
                    viewModelRefreshListener = null;
                }
                // The period text is put into the mobility_period string resource to build the
                // header's second line.
                subHeading = getRoot().getResources().getString(R.string.mobility_period, viewModelPeriodText);
            }
            else {
                viewModelAmRefreshing = false;
                subHeading = null;
                viewModelRefreshListener = null;
            }
            // 0xd is bits 0, 2 and 3: filters list changed, view model changed or static refresh.
            long filterFlags = dirtyFlags & 0xdL;
            if (filterFlags != 0) {
                ObservableList<MobilityViewModel.FilterModel> viewModelModalityFilters;
                if (viewModel != null) {
                    viewModelModalityFilters = viewModel.getModalityFilters();
                }
                else {
                    viewModelModalityFilters = null;
                }
                // Moves the observer for local field 0 to the current filters list.
                updateRegistration(0, viewModelModalityFilters);
                if (viewModelModalityFilters != null) {
                    // getFromList returns null past the end of the list, so with three filters
                    // slots 3 and 4 come back null and their frames are hidden.
                    viewModelModalityFiltersInt2Model = getFromList(viewModelModalityFilters, 2);
                    viewModelModalityFiltersInt0Model = getFromList(viewModelModalityFilters, 0);
                    viewModelModalityFiltersInt1Model = getFromList(viewModelModalityFilters, 1);
                    viewModelModalityFiltersInt4Model = getFromList(viewModelModalityFilters, 4);
                    viewModelModalityFiltersInt3Model = getFromList(viewModelModalityFilters, 3);
                }
                else {
                    viewModelModalityFiltersInt3Model = null;
                    viewModelModalityFiltersInt2Model = null;
                    viewModelModalityFiltersInt4Model = null;
                    viewModelModalityFiltersInt0Model = null;
                    viewModelModalityFiltersInt1Model = null;
                }
                // A missing filter counts as unselected, so its frame gets no highlight.
                boolean filter2Selected = viewModelModalityFiltersInt2Model != null ? viewModelModalityFiltersInt2Model.getSelected() : false;
                if (filterFlags != 0) {
                    dirtyFlags |= filter2Selected ? 0x80L : 0x40L;
                }
                hasFilter2 = viewModelModalityFiltersInt2Model != null;
                hasFilter0 = viewModelModalityFiltersInt0Model != null;
                hasFilter1 = viewModelModalityFiltersInt1Model != null;
                hasFilter4 = viewModelModalityFiltersInt4Model != null;
                hasFilter3 = viewModelModalityFiltersInt3Model != null;
                boolean filter0Selected = viewModelModalityFiltersInt0Model != null ? viewModelModalityFiltersInt0Model.getSelected() : false;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= filter0Selected ? 0x20000L : 0x10000L;
                }
                boolean filter1Selected = viewModelModalityFiltersInt1Model != null ? viewModelModalityFiltersInt1Model.getSelected() : false;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= filter1Selected ? 0x2000L : 0x1000L;
                }
                boolean filter4Selected = viewModelModalityFiltersInt4Model != null ? viewModelModalityFiltersInt4Model.getSelected() : false;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= filter4Selected ? 0x800L : 0x400L;
                }
                boolean filter3Selected = viewModelModalityFiltersInt3Model != null ? viewModelModalityFiltersInt3Model.getSelected() : false;
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= filter3Selected ? 0x80000L : 0x40000L;
                }
                // Selected filters get the highlight drawable; null for an unselected one clears
                // any earlier highlight.
                filter2Background = filter2Selected ? AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.background_mobility_filters_selected) : null;
                filter0Background = filter0Selected ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.background_mobility_filters_selected) : null;
                filter1Background = filter1Selected ? AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.background_mobility_filters_selected) : null;
                filter4Background = filter4Selected ? AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.background_mobility_filters_selected) : null;
                filter3Background = filter3Selected ? AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.background_mobility_filters_selected) : null;
            }
            else {
                hasFilter0 = false;
                filter0Background = null;
                hasFilter2 = false;
                viewModelModalityFiltersInt0Model = null;
                viewModelModalityFiltersInt1Model = null;
                viewModelModalityFiltersInt2Model = null;
                filter2Background = null;
                hasFilter1 = false;
                filter1Background = null;
                viewModelModalityFiltersInt4Model = null;
                filter4Background = null;
                viewModelModalityFiltersInt3Model = null;
                filter3Background = null;
                hasFilter4 = false;
                hasFilter3 = false;
            }
        }
        else {
            hasFilter0 = false;
            viewModelAmRefreshing = false;
            viewModelRefreshListener = null;
            filtersVisibility = 0;
            viewModelAmWaiting = false;
            filter0Background = null;
            hasFilter2 = false;
            viewModelModalityFiltersInt0Model = null;
            viewModelModalityFiltersInt1Model = null;
            viewModelModalityFiltersInt2Model = null;
            filter2Background = null;
            hasFilter1 = false;
            subHeading = null;
            filter1Background = null;
            viewModelTripItemBinding = null;
            tripItemsSize = 0;
            notWaiting = false;
            viewModelTripItems = null;
            tripItemsEmpty = false;
            viewModelModalityFiltersInt4Model = null;
            filter4Background = null;
            viewModelModalityFiltersInt3Model = null;
            filter3Background = null;
            hasFilter4 = false;
            hasFilter3 = false;
        }
        long tripItemsDirty = dirtyFlags & 0xeL;
        boolean showEmptyView;
        if (tripItemsDirty != 0) {
            // The empty view shows only when not waiting and the list is empty: not waiting with 0
            // items gives true, while waiting gives false whatever the size.
            showEmptyView = !notWaiting ? false : tripItemsEmpty;
        }
        else {
            showEmptyView = false;
        }
        // 0x200 was set above only when not waiting, so this is true for a non-empty list outside
        // the waiting state.
        boolean hasTripItems = (dirtyFlags & 0x200L) != 0 && tripItemsSize != 0;
        boolean showTripList;
        if (tripItemsDirty != 0) {
            // The list and the empty view are never both shown; while waiting both are hidden and
            // the overlay in mboundView13 shows.
            showTripList = notWaiting ? hasTripItems : false;
        }
        else {
            showTripList = false;
        }
        // Bit 3 is set only by invalidateAll, so these fixed values (nav mode, font, heading,
        // divider, click listener) are applied once per invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_home);
            AttributeSetters.setFont(this.mboundView10, mboundView10.getResources().getString(R.string.ff_proxima_nova_regular));
            this.mboundView11.setHeading(getRoot().getResources().getString(R.string.menu_nav_mobility));
            AttributeSetters.setDivider(this.mboundView12, AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.img_divider));
            this.mboundView2.setOnClickListener(mCallback37);
        }
        // amWaiting is valid here because 0xc lies inside 0xe, so the trip items branch above has
        // always computed it when this block runs.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView11.setSubHeading(subHeading);
            // Both swipe layouts, the one round the list and the one round the empty view, share
            // the same listener and refreshing state so either can be pulled to refresh.
            this.mboundView111.setOnRefreshListener(viewModelRefreshListener);
            this.mboundView111.setRefreshing(viewModelAmRefreshing);
            AttributeSetters.setShow(this.mboundView13, viewModelAmWaiting);
            this.mboundView41.setViewModel(viewModel);
            this.mboundView51.setViewModel(viewModel);
            this.mboundView61.setViewModel(viewModel);
            this.mboundView71.setViewModel(viewModel);
            this.mboundView81.setViewModel(viewModel);
            this.mboundView9.setOnRefreshListener(viewModelRefreshListener);
            this.mboundView9.setRefreshing(viewModelAmRefreshing);
        }
        if (tripItemsDirty != 0) {
            AttributeSetters.setShow(this.mboundView111, showTripList);
            // The view model's OnItemBind picks the item layout; the null arguments leave the
            // adapter, item ids and view holder factory at the library defaults.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView12, BindingCollectionAdapters.toItemBinding(viewModelTripItemBinding), viewModelTripItems, null, null, null, null);
            this.mboundView3.setVisibility(filtersVisibility);
            AttributeSetters.setShow(this.mboundView9, showEmptyView);
        }
        // Each of the five frames gets its highlight and visibility, and its included filter
        // binding gets the matching list entry, index 0 to frame 4 through index 4 to frame 8.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, filter0Background);
            AttributeSetters.setShow(this.mboundView4, hasFilter0);
            this.mboundView41.setModel(viewModelModalityFiltersInt0Model);
            ViewBindingAdapter.setBackground(this.mboundView5, filter1Background);
            AttributeSetters.setShow(this.mboundView5, hasFilter1);
            this.mboundView51.setModel(viewModelModalityFiltersInt1Model);
            ViewBindingAdapter.setBackground(this.mboundView6, filter2Background);
            AttributeSetters.setShow(this.mboundView6, hasFilter2);
            this.mboundView61.setModel(viewModelModalityFiltersInt2Model);
            ViewBindingAdapter.setBackground(this.mboundView7, filter3Background);
            AttributeSetters.setShow(this.mboundView7, hasFilter3);
            this.mboundView71.setModel(viewModelModalityFiltersInt3Model);
            ViewBindingAdapter.setBackground(this.mboundView8, filter4Background);
            AttributeSetters.setShow(this.mboundView8, hasFilter4);
            this.mboundView81.setModel(viewModelModalityFiltersInt4Model);
        }
        // Runs any pending work in the included bindings in this same pass, so values just handed
        // to them show at once.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView81);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MobilityViewModel viewModel = mViewModel;
        // A click before any view model is set does nothing; sourceId is not checked because
        // mCallback37, the only callback, is attached only to mboundView2.
        if (viewModel != null) {
            viewModel.showSettings();
        }
    }
}
