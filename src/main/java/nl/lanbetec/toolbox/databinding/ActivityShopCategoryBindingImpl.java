/*
 * Binds a shop category screen to a ShopCategoryViewModel: the categories list fills a
 * RecyclerView, a waiting flag switches between the content and an overlay, and an included
 * toolbar and list header get fixed values. Notifications from the view model or its list set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits and refreshes
 * only what depends on them. Bit 0x1 marks the category list, 0x2 the view model and 0x4 a full
 * refresh. The two included bindings are invalidated, bound and given the lifecycle owner together
 * with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.ShopCategoryModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.viewmodels.ShopCategoryViewModel;

public class ActivityShopCategoryBindingImpl extends ActivityShopCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 hold this layout's views; slots 5 and 6 hold the toolbar and list header
        // bindings, included in the root and in contentView.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {5},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_list_header"},
            new int[] {6},
            new int[] {R.layout.part_list_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RecyclerView mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final PartToolbarBinding mboundView0;
    @NonNull
    private final PartListHeaderBinding mboundView1;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;
    public ActivityShopCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShopCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the category list and 1 is the view model.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (PartToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (PartListHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Must run last, because invalidateAll reaches into both included bindings assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every section of executeBindings, since each mask used there
                // (0x7, 0x6, 0x4) contains it.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either included binding also counts as pending.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one handled; any other id returns false.
        if (22 == variableId) {
            setViewModel((ShopCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopCategoryViewModel ViewModel) {
        // Moves observation to the new view model under local field 1, so its notifications reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategories((ObservableList<ShopCategoryModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((ShopCategoryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCategories(ObservableList<ShopCategoryModel> ViewModelCategories, int fieldId) {
        // A notification with any field id other than 0 is ignored and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModel(ShopCategoryViewModel ViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so changes made while binding runs
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding viewModelCategoryBinding = null;
        ObservableList viewModelCategories = null;
        boolean viewModelAmWaiting = false;
        boolean viewModelNotWaiting = false;
        ShopCategoryViewModel viewModel = mViewModel;

        // With a null view model, the categories and the item binding stay null and are still
        // passed to the registration and the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.categories
                    viewModelCategories = viewModel.getCategories();
                    // read viewModel.categoryBinding
                    viewModelCategoryBinding = viewModel.getCategoryBinding();
                }
                // Registered again on each pass, so the list the view model currently returns is
                // the one observed under local field 0.
                updateRegistration(0, viewModelCategories);

            // Skipped for a list-only change (0x1), because the waiting flag comes from the view
            // model.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amWaiting
                    viewModelAmWaiting = viewModel.getAmWaiting();
                }
                viewModelNotWaiting = !viewModelAmWaiting;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The content and the overlay receive opposite values of amWaiting.
            AttributeSetters.setShow(this.contentView, viewModelNotWaiting);
            AttributeSetters.setShow(this.mboundView4, viewModelAmWaiting);
        }
        // Fixed values, set only on a full refresh and independent of the view model: home
        // navigation, the header text from shop_categories_select and the text view's font.
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView0.setDisplayNav(R.id.attr_show_nav_home);
            mboundView1.setHeading(getRoot().getResources().getString(R.string.shop_categories_select));
            AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Runs on a list change, a view model change or a full refresh, so the
                // RecyclerView gets the current list and item binding.
                BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelCategoryBinding, viewModelCategories, null, null, null, null);
        }
        // The included bindings execute after receiving setDisplayNav and setHeading above, so
        // they show these values in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
}
