/*
 * Binds a GroupDetailViewModel to the incentive group progress screen. The screen holds a toolbar
 * include, a simple header include, a list header include, a RecyclerView of TripModel rows and a
 * FrameLayout shown while the view model is waiting. Setters and observable callbacks only OR bits
 * into mDirtyFlags under the object's lock and request a rebind. executeBindings later takes those
 * bits, clears them and pushes only the affected values into the views. Bit 0x1 marks a tripItems
 * change, 0x2 a view model change and 0x4 a full invalidation. The three included bindings follow
 * this binding's lifecycle owner, invalidation, pending check and bind pass.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class ActivityIncentiveGroupProgressBindingImpl extends ActivityIncentiveGroupProgressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven slots that mapBindings fills. Slot 0, the root LinearLayout, carries
        // the toolbar include at index 4. Slot 1, the contentView LinearLayout, carries the two
        // header includes at indices 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {4},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple", "part_list_header"},
            new int[] {5, 6},
            new int[] {R.layout.part_header_simple,
                R.layout.part_list_header});
        // No view is looked up by a separate id table; every slot comes from the layout tags or
        // the includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView1;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding mboundView11;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    public ActivityIncentiveGroupProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once into a seven-element array. Its indices must
        // match sIncludes and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveGroupProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable local slots: slot 0 for the tripItems list and slot 1 for
        // the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        // Once mapBindings has located these views, the tags it used to find them are cleared.
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[4];
        // Registers the include as a child, so invalidateAll, hasPendingBindings and
        // executeBindings here also reach it.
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
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first executeBindings to run every block, including the one-time static
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any pending bits are replaced. 0x4 alone still runs
                // every block: 0x4 & 0x7 = 4 and 0x4 & 0x6 = 4, both nonzero.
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
        // Any id other than 22 returns false, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 22: id of the viewModel variable
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel ViewModel) {
        // Observes the view model in slot 1, replacing whatever was registered there before, so
        // its property changes reach onFieldChange as case 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass reread the list and every header and waiting field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner, so any lifecycle-aware values they bind follow the same
        // lifecycle as this screen.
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
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel ViewModel, int fieldId) {
        // 0: any property changed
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
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIncentiveName = null;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.TripModel> viewModelTripItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<nl.lanbetec.toolbox.data.TripModel> viewModelTripItemBinding = null;
        nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelSubHeading = null;
        boolean viewModelIncentiveRewardIsVoucher = false;
        java.lang.String stringValueJavaLangStringIncentive_voucher_headerViewModelIncentiveRewardIsVoucherStringIncentive_points_header = null;
        nl.lanbetec.toolbox.data.IncentiveModel viewModelIncentive = null;
        boolean viewModelAmWaiting = false;
        boolean notViewModelAmWaiting = false;

        // Any of the three bits rereads the list and its item binding. With a null view model both
        // stay null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tripItems
                    viewModelTripItems = viewModel.getTripItems();
                    // read viewModel.tripItemBinding
                    viewModelTripItemBinding = viewModel.getTripItemBinding();
                }
                // The list is registered again on every pass. If the view model swaps in another
                // list, or null, that one is observed in place of the old one.
                updateRegistration(0, viewModelTripItems);


                // Headers and waiting state are reread only on 0x2 or 0x4. A change to the list's
                // contents alone sets 0x1, and 0x1 & 0x6 = 0, so the headers are left alone.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.incentive
                            viewModelIncentive = viewModel.getIncentive();
                            // read viewModel.subHeading
                            viewModelSubHeading = viewModel.getSubHeading();
                            // read viewModel.amWaiting
                            viewModelAmWaiting = viewModel.getAmWaiting();
                        }


                        // With no incentive, the name stays null and rewardIsVoucher stays false.
                        // The list header then gets the points header string.
                        if (viewModelIncentive != null) {
                            // read viewModel.incentive.name
                            viewModelIncentiveName = viewModelIncentive.getName();
                            // read viewModel.incentive.rewardIsVoucher
                            viewModelIncentiveRewardIsVoucher = viewModelIncentive.getRewardIsVoucher();
                        }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelIncentiveRewardIsVoucher) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read !viewModel.amWaiting
                        notViewModelAmWaiting = (!viewModelAmWaiting);

                        // read viewModel.incentive.rewardIsVoucher ? @string/incentive_voucher_header : @string/incentive_points_header
                        stringValueJavaLangStringIncentive_voucher_headerViewModelIncentiveRewardIsVoucherStringIncentive_points_header = ((viewModelIncentiveRewardIsVoucher) ? (getRoot().getResources().getString(R.string.incentive_voucher_header)) : (getRoot().getResources().getString(R.string.incentive_points_header)));
                }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation: the toolbar navigation mode and the list divider
            // do not depend on the view model.
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setDivider(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.img_divider));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                this.mboundView1.setHeading(viewModelIncentiveName);
                this.mboundView1.setSubHeading(viewModelSubHeading);
                this.mboundView11.setHeading(stringValueJavaLangStringIncentive_voucher_headerViewModelIncentiveRewardIsVoucherStringIncentive_points_header);
                // The list gets !amWaiting and the FrameLayout gets amWaiting. When amWaiting is
                // true the list gets false and the FrameLayout true, and the reverse when it is
                // false.
                nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView2, notViewModelAmWaiting);
                nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, viewModelAmWaiting);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Hands the RecyclerView its item binding and observable list; the remaining adapter
            // options are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelTripItemBinding, viewModelTripItems, null, null, null, null);
        }
        // The includes are bound after their heading and display values are set above, so those
        // values take effect in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
