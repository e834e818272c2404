/*
 * Binds a GroupDetailViewModel to the incentive group ranking screen. The screen holds a toolbar
 * include, a simple header include, a list header include, a RecyclerView of ranking rows and a
 * FrameLayout shown while waiting. The slot order is the reverse of the progress screen: slot 0
 * and bit 0x1 are the view model, slot 1 and bit 0x2 are the rankingItems list, and 0x4 is a full
 * invalidation. Changes only set bits under the lock and request a rebind. executeBindings takes
 * and clears those bits and updates the views tied to them, then binds the includes.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class ActivityIncentiveGroupRankingBindingImpl extends ActivityIncentiveGroupRankingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 carries the toolbar include at 4, and index 1 carries the two
        // header includes at 5 and 6.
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

    public ActivityIncentiveGroupRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array's indices must agree with sIncludes and with the casts in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveGroupRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local observable slots: slot 0 for the view model and slot 1 for the rankingItems
        // list.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the lookup tags from the views that mapBindings has already picked up.
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[4];
        // Each include is registered as a child so that this binding's invalidation, pending check
        // and bind pass reach it.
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
        // Marks everything dirty so the first pass also applies the static toolbar mode, list
        // header text and divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending bits. 0x4 still passes the 0x7 and 0x5 tests,
                // because 0x4 & 0x5 = 4.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or any of its three includes still has bindings to apply.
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
        // Only id 22 is accepted; any other id returns false with nothing changed.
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
        // Slot 0 here, unlike the progress screen, which uses slot 1 for its view model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 drives the header and waiting reads through the 0x5 mask, and the list reads
            // through 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps the includes on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls: 0 for the view model and 1 for
        // rankingItems.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelRankingItems((androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel.RankingDisplayModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRankingItems(androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel.RankingDisplayModel> ViewModelRankingItems, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are swapped out under the lock, so bits set during this pass wait for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIncentiveName = null;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel.RankingDisplayModel> viewModelRankingItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel.RankingDisplayModel> viewModelRankingItemBinding = null;
        java.lang.String viewModelSubHeading = null;
        nl.lanbetec.toolbox.data.IncentiveModel viewModelIncentive = null;
        boolean viewModelAmWaiting = false;
        nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel viewModel = mViewModel;
        boolean notViewModelAmWaiting = false;

        // Every dirty bit rereads the ranking list and its item binding, so a list change (0x2)
        // still refreshes the adapter.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rankingItemBinding
                    viewModelRankingItemBinding = viewModel.getRankingItemBinding();
                    // read viewModel.rankingItems
                    viewModelRankingItems = viewModel.getRankingItems();
                }
                // Re-registering each pass keeps slot 1 watching whichever list the view model
                // currently returns, or nothing if it is null.
                updateRegistration(1, viewModelRankingItems);


                // 0x5 is view model or full invalidation. A list-only change, 0x2 & 0x5 = 0, skips
                // the header and waiting reads.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.incentive
                            viewModelIncentive = viewModel.getIncentive();
                            // read viewModel.subHeading
                            viewModelSubHeading = viewModel.getSubHeading();
                            // read viewModel.amWaiting
                            viewModelAmWaiting = viewModel.getAmWaiting();
                        }


                        // A null incentive leaves the heading null.
                        if (viewModelIncentive != null) {
                            // read viewModel.incentive.name
                            viewModelIncentiveName = viewModelIncentive.getName();
                        }


                        // read !viewModel.amWaiting
                        notViewModelAmWaiting = (!viewModelAmWaiting);
                }
        }

        // The list header text here is a fixed string resource, so unlike the progress screen it
        // is set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            mboundView11.setHeading(getRoot().getResources().getString(R.string.group_rewards_ranking_header));
            nl.lanbetec.toolbox.util.AttributeSetters.setDivider(this.mboundView2, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.img_divider));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.mboundView1.setHeading(viewModelIncentiveName);
                this.mboundView1.setSubHeading(viewModelSubHeading);
                // The list and the FrameLayout get opposite values of amWaiting.
                nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView2, notViewModelAmWaiting);
                nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, viewModelAmWaiting);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Sets the item binding and list on the RecyclerView; the other adapter arguments are
            // null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelRankingItemBinding, viewModelRankingItems, null, null, null, null);
        }
        // Includes are bound last so the values set on them above apply in this pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
