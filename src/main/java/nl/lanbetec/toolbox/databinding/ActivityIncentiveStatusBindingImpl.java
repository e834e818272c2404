/*
 * Binds an incentive status screen to an IncentiveViewModel: a header with the incentive's name
 * and image, a description, a progress bar, the reward, and a list of trips. Setting the view
 * model, or a change notified on the model or on its trip list, sets bits in a shared dirty-flag
 * word under a lock. requestRebind later runs executeBindings, which takes and clears those bits,
 * reads only the values the set bits call for, and writes them to the views and to three included
 * layouts. Clicks on the description go through the click callback back to the view model.
 */
package nl.lanbetec.toolbox.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.IncentiveModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.util.CustomAttributeSettersKt;
import nl.lanbetec.toolbox.viewmodels.IncentiveViewModel;

/**
 * The dirty word holds 0x4 for a full rebind, 0x2 for the view model and 0x1 for its trip list.
 * Higher bits are set only inside executeBindings, to record which branch of a condition was
 * taken.
 */
public class ActivityIncentiveStatusBindingImpl extends ActivityIncentiveStatusBinding  implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 17 binding slots: 0 to 12 are tagged views, 13 to 15 are included
        // layouts, and 16 is the view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The root LinearLayout in slot 0 hosts the toolbar and simple-header includes, whose
        // bindings are stored in slots 13 and 14.
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar", "part_header_simple"},
            new int[] {13, 14},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar,
                nl.lanbetec.toolbox.R.layout.part_header_simple});
        // The LinearLayout in slot 10 hosts the list-header include, whose binding goes in slot
        // 15.
        sIncludes.setIncludes(10, 
            new String[] {"part_list_header"},
            new int[] {15},
            new int[] {nl.lanbetec.toolbox.R.layout.part_list_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // content_view has no binding tag but is looked up by id into slot 16, which the private
        // constructor passes to the superclass as a NestedScrollView.
        sViewsWithIds.put(nl.lanbetec.toolbox.R.id.content_view, 16);
    }
    // views
    @NonNull
    private final PartToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final PartHeaderSimpleBinding mboundView02;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final PartListHeaderBinding mboundView101;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ActivityIncentiveStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills the 17-slot array that sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the trip list as field 0 and the view
        // model as field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.core.widget.NestedScrollView) bindings[16]
            );
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (PartToolbarBinding) bindings[13];
        // Registering each included binding as contained ties it to this binding, which later
        // invalidates it, asks it for pending work and executes it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's tag is cleared once the view is held in its field.
        this.mboundView01.setTag(null);
        this.mboundView02 = (PartHeaderSimpleBinding) bindings[14];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView101 = (PartListHeaderBinding) bindings[15];
        setContainedBinding(this.mboundView101);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so that a later bind() on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback29 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Only schedules the first bind; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x4 bit alone passes both the 0x6 and the 0x7
                // checks, so every branch in executeBindings runs again, plus the one-time setup
                // that only 0x4 triggers.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated as well, so they redraw on the same pass.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView101.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own pending bits are checked first; only if none are set does the answer depend on
            // the three includes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.IncentiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.IncentiveViewModel ViewModel) {
        // Observes the new model as local field 1 and drops the listener on any previous model; a
        // null model only removes the listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Sets bit 0x2, then notifies id 22 so observers of this binding's own property also see
        // the change.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every include, so their lifecycle-aware bindings follow the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observer callbacks by the slot given to updateRegistration; a true result makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTripItems((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.TripModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.IncentiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTripItems(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.TripModel> ViewModelTripItems, int fieldId) {
        // Only notifications with fieldId 0 set the trip-list bit 0x1; any other id returns false
        // and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.IncentiveViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x2; changes notified under any other property id are ignored.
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
        // The flags are taken and cleared under the lock, so a change arriving mid-bind sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IncentiveViewModel viewModel = mViewModel;
        boolean viewModelNotWaiting = false;
        IncentiveModel viewModelIncentive = null;
        boolean viewModelAmWaiting = false;
        boolean viewModelState0 = false;
        boolean viewModelState1 = false;
        int incentiveProgress = 0;
        int incentiveRewardUnits = 0;
        String percentageText = null;
        String listHeading = null;
        boolean hasTripItems = false;
        ObservableList viewModelTripItems = null;
        String viewModelSubHeading = null;
        String incentiveImageUrl = null;
        ItemBinding viewModelTripItemBinding = null;
        String incentiveName = null;
        String incentiveDescription = null;
        boolean incentiveHasNoProgress = false;
        int viewModelState = 0;
        boolean incentiveRewardIsVoucher = false;
        boolean incentiveRewardIsPoints = false;
        int rewardUnitsColor = 0;
        boolean incentiveHasProgress = false;
        String rewardUnitsText = null;
        Drawable progressCircle = null;

        // Any of the three base bits means the trip list is read again; the nested 0x6 block
        // re-reads the incentive only when the model changed or everything did.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                // With a null view model every value keeps its default: state 0, not waiting, no
                // incentive and no sub-heading.
                if (viewModel != null) {
                    viewModelState = viewModel.getState();
                    viewModelAmWaiting = viewModel.getAmWaiting();
                    viewModelIncentive = viewModel.getIncentive();
                    viewModelSubHeading = viewModel.getSubHeading();
                }
                // State 0 and state 1 drive separate choices: state 0 affects the description and
                // the trip list, while state 1 picks the "obtained" text over the "available"
                // text.
                viewModelState0 = (viewModelState) == (0);
                viewModelState1 = (viewModelState) == (1);
                viewModelNotWaiting = !viewModelAmWaiting;
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelState0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelState1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // A null incentive leaves null texts, zero progress and zero units, and counts as
                // a points reward, not a voucher.
                if (viewModelIncentive != null) {
                    incentiveRewardUnits = viewModelIncentive.getRewardUnits();
                    incentiveHasProgress = viewModelIncentive.getHasProgress();
                    incentiveProgress = viewModelIncentive.getProgress();
                    incentiveRewardIsVoucher = viewModelIncentive.getRewardIsVoucher();
                    incentiveName = viewModelIncentive.getName();
                    incentiveImageUrl = viewModelIncentive.getImageUrl();
                    incentiveDescription = viewModelIncentive.getDescription();
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    if (incentiveRewardIsVoucher) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    if (incentiveRewardIsVoucher) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (incentiveRewardIsVoucher) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The units are shown as a plain number; for example, 250 gives "250".
                rewardUnitsText = String.valueOf(incentiveRewardUnits);
                incentiveHasNoProgress = !incentiveHasProgress;
                // Only exactly 100 switches the look: 100 gives white units on a closed circle,
                // while 99 gives purple units on an open circle.
                boolean incentiveProgress100 = (incentiveProgress) == (100);
                // The progress number is formatted into the percentage string resource; for
                // example, 40 is passed as the argument.
                percentageText = mboundView5.getResources().getString(R.string.percentage, Integer.valueOf(incentiveProgress));
                incentiveRewardIsPoints = !incentiveRewardIsVoucher;
                // The list header reads as a voucher header or a points header, following the same
                // flag that picks which reward widget is shown.
                listHeading = getRoot().getResources().getString(((incentiveRewardIsVoucher) ? (R.string.incentive_voucher_header) : (R.string.incentive_points_header)));
                if ((dirtyFlags & 0x6L) != 0) {
                    if (incentiveProgress100) {
                            dirtyFlags |= 0x140000L;
                    }
                    else {
                            dirtyFlags |= 0xa0000L;
                    }
                }
                rewardUnitsColor = getColorFromResource(mboundView7, ((incentiveProgress100) ? (android.R.color.white) : (R.color.purple)));
                progressCircle = AppCompatResources.getDrawable(mboundView6.getContext(), ((incentiveProgress100) ? (R.drawable.background_circle_closed) : (R.drawable.background_circle_open)));
            }
            if (viewModel != null) {
                viewModelTripItems = viewModel.getTripItems();
                viewModelTripItemBinding = viewModel.getTripItemBinding();
            }
            // The list is registered again on each pass, so swapping the list on the model moves
            // the observer to the new one, and a null list unregisters it.
            updateRegistration(0, viewModelTripItems);
            // A null list counts as size 0, so hasTripItems is false and the trip section stays
            // hidden.
            hasTripItems = ((viewModelTripItems != null) ? (viewModelTripItems.size()) : (0)) != 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (hasTripItems) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        String obtainedText = null;
        // Only filled when state is 1; otherwise it stays null and availableText is used instead.
        if ((dirtyFlags & 0x40L) != 0) {
            obtainedText = mboundView9.getResources().getString(((incentiveRewardIsVoucher) ? (R.string.incentive_voucher_obtained) : (R.string.incentive_points_obtained)));
        }
        Drawable descriptionArrow = null;
        int descriptionMaxLines = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // without progress the description of an open incentive is shown in full
            boolean descriptionExpanded = viewModelState0 && incentiveHasNoProgress;
            if (descriptionExpanded) {
                    dirtyFlags |= 0x404000L;
            }
            else {
                    dirtyFlags |= 0x202000L;
            }
            // In the expanded case, 9000 lines lifts the limit in practice; otherwise the
            // description is cut to 3 lines and gets a right-arrow drawable.
            descriptionMaxLines = ((descriptionExpanded) ? (9000) : (3));
            descriptionArrow = ((descriptionExpanded) ? (null) : (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_arrow_right_gray)));
        }
        String availableText = null;
        if ((dirtyFlags & 0x20L) != 0) {
            availableText = mboundView9.getResources().getString(((incentiveRewardIsVoucher) ? (R.string.incentive_voucher_available) : (R.string.incentive_points_available)));
        }
        boolean viewModelStateNot0 = false;
        if ((dirtyFlags & 0x100L) != 0) {
            // The state is read again from the model because viewModelState is only filled when
            // 0x6 was set; after a list-only change (0x1) it would still hold the default 0.
            viewModelStateNot0 = ((viewModel != null) ? (viewModel.getState()) : (viewModelState)) != 0;
            if (viewModelStateNot0) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        String rewardStatusText = null;
        if ((dirtyFlags & 0x6L) != 0) {
            rewardStatusText = ((viewModelState1) ? (obtainedText) : (availableText));
        }
        // Bit 0x8 means state 0 with trip items. In that case hasProgress alone decides
        // visibility, so it is fetched here even when the incentive block above was skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            if (viewModel != null) {
                viewModelIncentive = viewModel.getIncentive();
            }
            if (viewModelIncentive != null) {
                incentiveHasProgress = viewModelIncentive.getHasProgress();
            }
        }
        // The trip section is shown when there are items and the incentive is past state 0 or has
        // progress. Example: state 0 with no progress and 3 trips hides it, while state 1 with 3
        // trips shows it.
        boolean showTripList = ((dirtyFlags & 0x7L) != 0) && hasTripItems && ((dirtyFlags & 0x100L) != 0) && (viewModelStateNot0 || incentiveHasProgress);

        // One-time setup that runs only on a full rebind: the toolbar back navigation, the list
        // divider, the description click listener and the four fonts.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            AttributeSetters.setDivider(this.mboundView12, AppCompatResources.getDrawable(this.mboundView12.getContext(), R.drawable.img_divider));
            this.mboundView2.setOnClickListener(mCallback29);
            AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView9, this.mboundView9.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        // Every value drawn from the incentive and the model state is rewritten together whenever
        // the model changed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView02.setHeading(incentiveName);
            this.mboundView02.setSubHeading(viewModelSubHeading);
            // The image and the status text (lines further down) are shown only without progress,
            // while the progress frame is shown only with it, so the two layouts never appear at
            // the same time.
            AttributeSetters.setShow(this.mboundView1, incentiveHasNoProgress);
            CustomAttributeSettersKt.setImageViewRemoteSource(this.mboundView1, incentiveImageUrl, null, null, true, null);
            this.mboundView101.setHeading(listHeading);
            // The FrameLayout in slot 11 and the list are driven by opposite values of amWaiting,
            // so exactly one of them is visible.
            AttributeSetters.setShow(this.mboundView11, viewModelAmWaiting);
            AttributeSetters.setShow(this.mboundView12, viewModelNotWaiting);
            TextViewBindingAdapter.setText(this.mboundView2, incentiveDescription);
            TextViewBindingAdapter.setDrawableRight(this.mboundView2, descriptionArrow);
            this.mboundView2.setMaxLines(descriptionMaxLines);
            AttributeSetters.setShow(this.mboundView3, incentiveHasProgress);
            // The bar view's layout weight equals the progress value; for example, 40% gives a
            // weight of 40.
            AttributeSetters.setLayoutWeight(this.mboundView4, incentiveProgress);
            TextViewBindingAdapter.setText(this.mboundView5, percentageText);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, progressCircle);
            TextViewBindingAdapter.setText(this.mboundView7, rewardUnitsText);
            this.mboundView7.setTextColor(rewardUnitsColor);
            // Points show the unit count as text, while vouchers show the image in slot 8 instead;
            // only one of the two is visible.
            AttributeSetters.setShow(this.mboundView7, incentiveRewardIsPoints);
            AttributeSetters.setShow(this.mboundView8, incentiveRewardIsVoucher);
            TextViewBindingAdapter.setText(this.mboundView9, rewardStatusText);
            AttributeSetters.setShow(this.mboundView9, incentiveHasNoProgress);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            AttributeSetters.setShow(this.mboundView10, showTripList);
            // The adapter receives the model's item binding and its list; with no view model, both
            // are null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView12, viewModelTripItemBinding, viewModelTripItems, null, null, null, null);
        }
        // The includes execute after their heading values have been pushed above, so they draw on
        // the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView101);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        IncentiveViewModel viewModel = mViewModel;
        // With no view model, a click does nothing.
        if (viewModel != null) {
            if (viewModel.getState() == 0) {
                // an open incentive only expands its description when it has progress
                IncentiveModel viewModelIncentive = viewModel.getIncentive();
                if (viewModelIncentive != null && viewModelIncentive.getHasProgress()) {
                    viewModel.onShowDescription();
                }
                return;
            }
            // In any state other than 0, a click always asks the model to show the description.
            viewModel.onShowDescription();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
