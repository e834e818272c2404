/*
 * Binds a GroupDetailViewModel to a layout made of a toolbar include, a simple header include, a
 * list header include, a RecyclerView and a FrameLayout. Setting the view model, or a change
 * reported by it or by its observable trip list, sets bits in mDirtyFlags and schedules a rebind.
 * executeBindings later takes a snapshot of those bits and pushes only the affected values into
 * the views. Bit 0x1 stands for the trip list, 0x2 for the view model, and 0x4 for a full
 * invalidate that also applies the constant toolbar and divider settings. The three included
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityIncentiveGroupContribBindingImpl extends ActivityIncentiveGroupContribBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root LinearLayout, 1 the contentView container, 2 the
        // RecyclerView, 3 the FrameLayout, and 4 to 6 the included bindings. Slot 0 hosts
        // part_toolbar at index 4, and slot 1 hosts the header and list header at indexes 5 and 6,
        // so the casts in the constructor depend on this table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {4},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple", "part_list_header"},
            new int[] {5, 6},
            new int[] {R.layout.part_header_simple, R.layout.part_list_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView1;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding mboundView11;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;

    public ActivityIncentiveGroupContribBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills an array of 7 views or included
        // bindings, which the private constructor then casts into its typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveGroupContribBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 tracks the trip list and 1 tracks the view model, matching
        // the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[4];
        // Marking the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass starts with the full-invalidate bit, so it also applies the constant
        // toolbar and divider settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 alone is enough because every mask tested
                // in executeBindings (0x7, 0x6 and 0x4) contains it, so every view is rebound.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and it is routed to setViewModel. Any other id returns
        // false, so the caller can tell the layout has no such variable.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel ViewModel) {
        // Moves the slot 1 listener to the new view model before storing it, or drops the listener
        // when the model is null. After this, changes from the old model no longer mark this
        // binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns the reads that depend on the view model, including the trip list and the
            // adapter, because mask 0x7 contains 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTripItems((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.TripModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTripItems(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.TripModel> ViewModelTripItems, int fieldId) {
        // Only field id 0 on the list sets 0x1. That bit alone rebinds the adapter but skips the
        // header values guarded by mask 0x6.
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
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel ViewModel, int fieldId) {
        // Only field id 0 from the view model sets 0x2. Notifications for any other property id
        // return false and refresh nothing.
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
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIncentiveGetRewardIsVoucherMboundView01AndroidStringIncentiveVoucherHeaderMboundView01AndroidStringIncentivePointsHeader = null;
        nl.lanbetec.toolbox.data.IncentiveModel viewModelIncentive = null;
        nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelTripItemBinding = null;
        java.lang.String viewModelSubHeading = null;
        boolean viewModelIncentiveGetRewardIsVoucher = false;
        java.lang.String viewModelIncentiveName = null;
        boolean viewModelAmWaitingMboundView3AndroidVisibilityVisibleMboundView3AndroidVisibilityGone = false;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.TripModel> viewModelTripItems = null;
        boolean viewModelAmWaiting = false;

        // Example: a change to the list alone gives dirtyFlags 0x1. That passes the 0x7 test but
        // fails 0x6 and 0x4, so only the items and the adapter are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tripItems
                    viewModelTripItems = viewModel.getTripItems();
                    // read viewModel.tripItemBinding
                    viewModelTripItemBinding = viewModel.getTripItemBinding();
                }
            // Slot 0 is re-registered on every pass, so the list listener follows whatever list
            // the view model now returns. With a null view model the list stays null and the
            // listener is dropped.
            updateRegistration(0, viewModelTripItems);


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.incentive
                        viewModelIncentive = viewModel.getIncentive();
                        // read viewModel.subHeading
                        viewModelSubHeading = viewModel.getSubHeading();
                        // read viewModel.amWaiting
                        viewModelAmWaiting = viewModel.getAmWaiting();
                    }


                    // With no incentive, the name stays null and rewardIsVoucher stays false, so
                    // the list header falls back to the incentive_points_header string.
                    if (viewModelIncentive != null) {
                        // read viewModel.incentive.name
                        viewModelIncentiveName = viewModelIncentive.getName();
                        // read viewModel.incentive.rewardIsVoucher
                        viewModelIncentiveGetRewardIsVoucher = viewModelIncentive.getRewardIsVoucher();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIncentiveGetRewardIsVoucher) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read !viewModel.amWaiting
                viewModelAmWaitingMboundView3AndroidVisibilityVisibleMboundView3AndroidVisibilityGone = !viewModelAmWaiting;
                // read viewModelIncentiveGetRewardIsVoucher ? @string/incentive_voucher_header : @string/incentive_points_header
                viewModelIncentiveGetRewardIsVoucherMboundView01AndroidStringIncentiveVoucherHeaderMboundView01AndroidStringIncentivePointsHeader = viewModelIncentiveGetRewardIsVoucher ? getRoot().getResources().getString(R.string.incentive_voucher_header) : getRoot().getResources().getString(R.string.incentive_points_header);
            }
        }
        // Constant settings are applied only on a full invalidate: back navigation on the toolbar
        // and the divider drawable on the RecyclerView.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setDivider(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.img_divider));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter is set with the view model's item binding and trip list; with a null
            // view model, both are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelTripItemBinding, viewModelTripItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setHeading(viewModelIncentiveName);
            this.mboundView1.setSubHeading(viewModelSubHeading);
            this.mboundView11.setHeading(viewModelIncentiveGetRewardIsVoucherMboundView01AndroidStringIncentiveVoucherHeaderMboundView01AndroidStringIncentivePointsHeader);
            // The RecyclerView and the FrameLayout receive opposite values of amWaiting. With a
            // null view model amWaiting is false, so mboundView2 gets true and mboundView3 gets
            // false.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView2, viewModelAmWaitingMboundView3AndroidVisibilityVisibleMboundView3AndroidVisibilityGone);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, viewModelAmWaiting);
        }
        // The includes are executed now, so the headings just set reach their views in this same
        // pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
