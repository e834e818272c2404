/*
 * Binds a shop screen's views to a ShopViewModel: the offers list fills a RecyclerView, an
 * included header gets a heading and sub-heading, and a waiting flag switches between the content
 * and an overlay. When the view model or its product list sends a notification, a bit is set in
 * mDirtyFlags and a rebind is requested. executeBindings later takes and clears those bits and
 * refreshes only the views that depend on them. Bit 0x1 marks the product list, 0x2 the view model
 * and 0x4 a full refresh; 0x8 and 0x10 are derived inside executeBindings. The included toolbar
 * and header bindings are invalidated, bound and given the lifecycle owner along with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.ProductModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.viewmodels.ShopViewModel;

public class ActivityShopBindingImpl extends ActivityShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 to 4 are views of this layout and 5 and 6 are the included
        // toolbar and header bindings, matching the indices the constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar layout is included inside slot 0 (the root) and its binding is stored at
        // slot 5; the next call puts the header inside slot 1 (contentView) and stores it at slot
        // 6.
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {5},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {6},
            new int[] {R.layout.part_header_simple});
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
    private final PartHeaderSimpleBinding mboundView1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the product list and 1 is the view model, the same
        // ids passed to updateRegistration and dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            );
        // The layout tags used to find these views during mapping are cleared, since each view is
        // now held in a field.
        this.contentView.setTag(null);
        this.mboundView0 = (PartToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (PartHeaderSimpleBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls invalidateAll on mboundView0 and mboundView1,
        // which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 alone is enough because every refresh test in
                // executeBindings masks with 0x7, 0x6 or 0x4, and each of these contains it.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first, then the included bindings, so a pending change in
            // either include also counts as pending.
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
        // Variable id 22 is the only one accepted and is routed to setViewModel; any other id
        // returns false so the caller knows nothing was set.
        if (22 == variableId) {
            setViewModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShopViewModel ViewModel) {
        // Moves observation to the new view model under local field 1, so its later notifications
        // reach onChangeViewModel.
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
                return onChangeViewModelProducts((ObservableList<ProductModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((ShopViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProducts(ObservableList<ProductModel> ViewModelProducts, int fieldId) {
        // Only notifications with field id 0 mark the list dirty; any other id returns false and
        // causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModel(ShopViewModel ViewModel, int fieldId) {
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
            // Takes a snapshot and clears it under the lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopViewModel viewModel = mViewModel;
        ItemBinding viewModelProductBinding = null;
        ObservableList viewModelProducts = null;
        int viewModelProductsSize = 0;
        boolean viewModelProductsSizeIsZero = false;
        boolean viewModelProductsSizeIsOne = false;
        boolean viewModelProductsSizeNotZero = false;
        boolean viewModelAmWaiting = false;
        boolean viewModelNotWaiting = false;
        String viewModelCategoryLabel = null;
        String heading = null;
        String numOffers = null;
        String subHeading = null;

        // Runs for a list change, a view model change or a full refresh; with a null view model
        // the list stays null, the size stays 0 and the empty-list values follow.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productBinding
                    viewModelProductBinding = viewModel.getProductBinding();
                    // read viewModel.products
                    viewModelProducts = viewModel.getProducts();
                }
                // Registered again on every pass, so the list the view model currently returns is
                // the one observed under local field 0.
                updateRegistration(0, viewModelProducts);

                if (viewModelProducts != null) {
                    // read viewModel.products.size()
                    viewModelProductsSize = viewModelProducts.size();
                }

                viewModelProductsSizeIsZero = viewModelProductsSize == 0;
                viewModelProductsSizeIsOne = viewModelProductsSize == 1;
                viewModelProductsSizeNotZero = !viewModelProductsSizeIsZero;
            // 0x10L: single offer text, 0x8L: offer count text
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelProductsSizeIsOne) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The waiting state and the heading depend only on the view model, so a list-only
            // change (bit 0x1) skips them.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amWaiting
                    viewModelAmWaiting = viewModel.getAmWaiting();
                    // read viewModel.categoryLabel
                    viewModelCategoryLabel = viewModel.getCategoryLabel();
                }
                viewModelNotWaiting = !viewModelAmWaiting;
                heading = getRoot().getResources().getString(R.string.shop_heading, viewModelCategoryLabel);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
                numOffers = getRoot().getResources().getString(R.string.shop_num_offers, Integer.valueOf(viewModelProductsSize));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: with size 1 the fixed single-offer string is used and numOffers stays
                // null because 0x8 was not set; with size 0 or 5 the formatted count is used.
                subHeading = viewModelProductsSizeIsOne ? getRoot().getResources().getString(R.string.shop_single_offer) : numOffers;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // contentView gets the inverse of amWaiting and the FrameLayout gets amWaiting itself,
            // so the two are always driven with opposite values.
            AttributeSetters.setShow(this.contentView, viewModelNotWaiting);
            mboundView1.setHeading(heading);
            AttributeSetters.setShow(this.mboundView4, viewModelAmWaiting);
        }
        // Fixed values, applied only on a full refresh: back navigation in the toolbar, the text
        // view's font and the list divider.
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setDivider(this.mboundView3, AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.img_divider));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            mboundView1.setSubHeading(subHeading);
            // The text view is shown for an empty list and the RecyclerView for a non-empty one;
            // with no view model the size is 0, so the text view case applies.
            AttributeSetters.setShow(this.mboundView2, viewModelProductsSizeIsZero);
            AttributeSetters.setShow(this.mboundView3, viewModelProductsSizeNotZero);
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelProductBinding, viewModelProducts, null, null, null, null);
        }
        // The included bindings run after this pass has given them their nav, heading and
        // sub-heading values, so they show the new values in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
}
