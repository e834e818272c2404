/*
 * Binds a CreditViewModel to the credit screen: a credit count, a list of credit changes with an
 * empty-state alternative, and a waiting view that swaps with the main content, plus an included
 * toolbar. Setting the view model, or a change in it or in its item list, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears those bits and updates only the
 * views whose inputs changed. Bit 0x1 stands for the view model, 0x2 for its items list, and 0x4
 * for the fixed fonts, colors and toolbar setting. The toolbar binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCreditBindingImpl extends ActivityCreditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all; the toolbar include sits in the root layout (slot 0) and its
        // binding lands in slot 8, and no views are looked up by id alone.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {8},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;

    public ActivityCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 for the view model and slot 1 for its items list;
        // bindings[1] becomes contentView.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        // Makes this binding the container of the toolbar binding, so the two are tracked
        // together.
        this.mboundView01 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Leaves only 0x4 set, which still matches the 0x5 and 0x7 masks, so the first pass fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still reaches
                // every block in executeBindings.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 is the view model; any other id is left alone and reported as not set by returning
        // false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.CreditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.CreditViewModel ViewModel) {
        // Moves the slot 0 listener to the new view model before storing it, so changes on a
        // replaced view model stop marking this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the view model, 1 for its items
        // list.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.CreditViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.CreditChangeModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.CreditViewModel ViewModel, int fieldId) {
        // Only field id 0 dirties the binding; a change reported with any other property id
        // returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.CreditChangeModel> ViewModelItems, int fieldId) {
        // A list change reported with id 0 sets 0x2, which reruns only the list and empty-state
        // bindings, not the credit text or the waiting state.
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the view model is null: no items, a credit of zero shown as
        // "0", and not waiting, so the empty state and the content view are selected.
        int viewModelNumberOfCredits = 0;
        java.lang.String viewModelNumberOfCreditsAsString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting = false;
        boolean viewModelAmWaiting = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        androidx.databinding.ObservableList viewModelItems = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelItemsSizeInt0 = 0;
        boolean viewModelItemsSizeInt0 = false;
        boolean viewModelItems2 = false;
        nl.lanbetec.toolbox.viewmodels.CreditViewModel viewModel = mViewModel;

        // 0x7 covers all three bits; a lone items change (0x2) reruns this block but not the 0x5
        // block below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModelItemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Re-registering on each pass keeps the slot 1 listener on the list the view model
                // currently returns; a null list leaves the size at 0.
                updateRegistration(1, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.size()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelItemsSizeInt0 = viewModelItems.size();
                }


                // read viewModel.items.size() == 0
                viewModelItemsSizeInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelItemsSizeInt0) == (0);
                // read !(viewModel.items.size() == 0)
                viewModelItems2 = !viewModelItemsSizeInt0;
        }
        // Credit and waiting state depend only on the view model (0x1) or a full invalidate (0x4),
        // never on list changes.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.amWaiting
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting = viewModel.getAmWaiting();
                    // read viewModel.credit
                    viewModelNumberOfCredits = viewModel.getCredit();
                }


                // read !(viewModel.amWaiting)
                viewModelAmWaiting = !androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting;

                // read viewModel.credit.toString()
                viewModelNumberOfCreditsAsString = java.lang.String.valueOf(viewModelNumberOfCredits);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // contentView and mboundView7 are given opposite flags from the same amWaiting value.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, viewModelAmWaiting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelNumberOfCreditsAsString);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting);
        }
        // Fixed appearance is applied only on a full invalidate: toolbar back navigation, bold and
        // regular fonts, and alternating light gray and white rows.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView01.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setAlternatingColors(this.mboundView3, getColorFromResource(this.mboundView3, nl.lanbetec.toolbox.R.color.lightGray), getColorFromResource(this.mboundView3,android.R.color.white));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView6, this.mboundView6.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list and mboundView4 get true when there is at least one item, and mboundView5
            // and mboundView6 when there are none; a size of 3 gives true, true, false, false.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, viewModelItems2);
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelItems, null, null, null, null);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, viewModelItems2);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelItemsSizeInt0);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelItemsSizeInt0);
        }
        // Runs the toolbar's own pending bindings after this binding's views are set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
