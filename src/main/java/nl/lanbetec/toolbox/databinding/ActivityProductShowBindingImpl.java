/*
 * Connects a ProductViewModel to the product detail layout. setViewModel or a whole-object change
 * notification sets bit 0x1 in mDirtyFlags and invalidateAll sets bit 0x2; requestRebind later
 * runs executeBindings, which reads the view model once, works out whether credit covers the
 * product's points and pushes text, colours, visibility and a click listener into the cached
 * views. Bit 0x2 also applies the fonts and the toolbar navigation setting that never depend on
 * the model. The included toolbar binding is invalidated, refreshed and given the lifecycle owner
 * together with this binding.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityProductShowBindingImpl extends ActivityProductShowBinding {

    /**
     * Describes the one include in the root slot 0: the part_toolbar layout, whose binding lands
     * in slot 9 of the 11-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"part_toolbar"},
            new int[] {9},
            new int[] {R.layout.part_toolbar});
        // Maps views that have an id but no binding expression to fixed slots; web_view goes to
        // slot 10, which the constructor passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 10);
    }
    // views
    @NonNull
    private final PartToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final Button mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    /**
     * Reused across rebinds so a new view model only replaces the target instead of allocating
     * another listener.
     */
    private OnClickListenerImpl mViewModelOnShowCashInAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityProductShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an 11-entry array, indices 0 to 10,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityProductShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the view model, registered as field 0
        // in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[10]
            );
        // Clearing the tags drops the markers used while mapping bindings, so the views carry no
        // leftover binding tags.
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[9];
        // Registers the toolbar binding as a child so its pending work is tied to this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so fonts and toolbar navigation get applied even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards a pending 0x1; that is harmless because
                // executeBindings re-reads all model values under 0x3 whichever bit is set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included toolbar as well, since executeBindings only executes its
        // pending bindings and does not mark it dirty.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too, since it is refreshed inside
        // this binding's executeBindings.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the generated id of the viewModel variable
        if (22 == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for this id.
            setViewModel((nl.lanbetec.toolbox.viewmodels.ProductViewModel) variable);
        }
        else {
            // Any other id is left unhandled so the caller can tell the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.ProductViewModel ViewModel) {
        // Moves the observer from the previous view model to the new one, or just removes it when
        // null is passed, so later change notifications arrive through onFieldChange with local
        // field id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; executeBindings treats it the same as 0x2
            // for every model-driven view.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding learn that its viewModel variable was replaced.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without this the included toolbar would not receive the lifecycle owner needed by any
        // LiveData it observes.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered field, so any other id is ignored and
                // returns false.
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.ProductViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.ProductViewModel ViewModel, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Only a whole-object notification schedules a rebind; a change reported under
                    // any specific property id returns false and leaves these views untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductPointsProductNamePoint = null;
        boolean viewModelAmWaiting = false;
        java.lang.String viewModelProductPointsProductNameName = null;
        int viewModelCredit = 0;
        // Read into a local once so every value in this pass comes from the same view model, even
        // if setViewModel runs at the same time.
        nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
        boolean viewModelShowContent = false;
        java.lang.String viewModelLogoUrl = null;
        boolean booleanCallGetViewModelCreditGreaterThanEqualToViewModelProductPointsPoint = false;
        int viewModelProductPointsPoint = 0;
        nl.lanbetec.toolbox.data.ProductModel viewModelProduct = null;
        int mboundView6viewModelCreditGreaterThanEqualToViewModelProductPointsPointAndroidColorYellowAndroidColorLightGray = 0;
        java.lang.String mboundView7viewModelCreditGreaterThanEqualToViewModelProductPointsPointGetResourcesGetStringRStringProduct_cash_inGetResourcesGetStringRStringProduct_cash_in_disabled = null;
        int mboundView7AndroidColorPurpleViewModelCreditGreaterThanEqualToViewModelProductPointsPointAndroidColorDarkGray = 0;

        // Either bit refreshes all model-driven views, since this layout does not track the view
        // model's properties one by one.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, waiting stays false, credit 0, logo and product null, so
                // content is shown and the waiting frame is hidden.
                if (viewModel != null) {
                    // read viewModel.amWaiting
                    viewModelAmWaiting = viewModel.getAmWaiting();
                    // read viewModel.logoUrl
                    viewModelLogoUrl = viewModel.getLogoUrl();
                    // read viewModel.product
                    viewModelProduct = viewModel.getProduct();
                    // read viewModel.credit
                    viewModelCredit = viewModel.getCredit();
                }
                // read !viewModel.amWaiting
                viewModelShowContent = !viewModelAmWaiting;


                // A missing product leaves points at 0 and name null, so the point views show "0"
                // and the name view is empty.
                if (viewModelProduct != null) {
                    // read viewModel.product.points
                    viewModelProductPointsPoint = viewModelProduct.getPoints();
                    // read viewModel.product.name
                    viewModelProductPointsProductNameName = viewModelProduct.getName();
                }


                // read viewModel.credit >= viewModel.product.points
                booleanCallGetViewModelCreditGreaterThanEqualToViewModelProductPointsPoint = (viewModelCredit) >= (viewModelProductPointsPoint);
                // read String.valueOf(viewModel.product.points)
                viewModelProductPointsProductNamePoint = java.lang.String.valueOf(viewModelProductPointsPoint);
        if((dirtyFlags & 0x3L) != 0) {
            // Bit 0x80 is the only path that builds the click listener; the colour and text
            // choices are made directly from the same boolean below. Example: credit 120 and
            // points 100 gives true, so yellow, purple and the cash-in string with a listener;
            // credit 50 and points 100 gives light gray, dark gray and the disabled string with no
            // listener.
            if(booleanCallGetViewModelCreditGreaterThanEqualToViewModelProductPointsPoint) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    // Bits 0x100 and 0x40 are set but nothing below reads them, so the false case
                    // only means no listener.
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40L;
            }
        }
                // read viewModel.credit >= viewModel.product.points ? @color/yellow : @color/lightGray
                //noinspection RedundantConditional
                mboundView6viewModelCreditGreaterThanEqualToViewModelProductPointsPointAndroidColorYellowAndroidColorLightGray = booleanCallGetViewModelCreditGreaterThanEqualToViewModelProductPointsPoint ? getColorFromResource(mboundView6, R.color.yellow) : getColorFromResource(mboundView6, R.color.lightGray);
                // read viewModel.credit >= viewModel.product.points ? getResources().getString(R.string.product_cash_in) : getResources().getString(R.string.product_cash_in_disabled)
                //noinspection RedundantConditional
                mboundView7viewModelCreditGreaterThanEqualToViewModelProductPointsPointGetResourcesGetStringRStringProduct_cash_inGetResourcesGetStringRStringProduct_cash_in_disabled = booleanCallGetViewModelCreditGreaterThanEqualToViewModelProductPointsPoint ? mboundView7.getResources().getString(R.string.product_cash_in) : mboundView7.getResources().getString(R.string.product_cash_in_disabled);
                // read viewModel.credit >= viewModel.product.points ? @color/purple : @color/darkGray
                //noinspection RedundantConditional
                mboundView7AndroidColorPurpleViewModelCreditGreaterThanEqualToViewModelProductPointsPointAndroidColorDarkGray = booleanCallGetViewModelCreditGreaterThanEqualToViewModelProductPointsPoint ? getColorFromResource(mboundView7, R.color.purple) : getColorFromResource(mboundView7, R.color.darkGray);
        }
        OnClickListenerImpl viewModelOnShowCashInAndroidViewViewOnClickListener = null;
        // With no view model, credit and points are both 0, so the check is true, yet the listener
        // stays null and the button does nothing.
        if ((dirtyFlags & 0x80L) != 0) {

                // setValue returns the listener only for a non-null model, so it never gets a null
                // target.
                if (viewModel != null) {
                    // read ((viewModel) -> viewModel::onShowCashIn)
                    viewModelOnShowCashInAndroidViewViewOnClickListener = (((mViewModelOnShowCashInAndroidViewViewOnClickListener == null) ? (mViewModelOnShowCashInAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShowCashInAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }


        if ((dirtyFlags & 0x3L) != 0) {

            // contentView and mboundView5 are shown while the model is not waiting, and
            // mboundView8 is shown while it is, so the two states swap visibility.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, viewModelShowContent);

            nl.lanbetec.toolbox.util.CustomAttributeSettersKt.setImageViewRemoteSource(this.mboundView2, viewModelLogoUrl, null, true, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelProductPointsProductNameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelProductPointsProductNamePoint);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelShowContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelProductPointsProductNamePoint);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView6viewModelCreditGreaterThanEqualToViewModelProductPointsPointAndroidColorYellowAndroidColorLightGray));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7viewModelCreditGreaterThanEqualToViewModelProductPointsPointGetResourcesGetStringRStringProduct_cash_inGetResourcesGetStringRStringProduct_cash_in_disabled);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView7AndroidColorPurpleViewModelCreditGreaterThanEqualToViewModelProductPointsPointAndroidColorDarkGray));
            // Setting a null listener when credit is short removes any listener left from an
            // earlier pass.
            this.mboundView7.setOnClickListener(viewModelOnShowCashInAndroidViewViewOnClickListener);

            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView8, viewModelAmWaiting);
        }
        // Bit 0x2 is set only by invalidateAll, so fonts and the toolbar's back navigation are
        // applied on the first bind and after each full invalidation, not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, mboundView3.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, mboundView4.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView6, mboundView6.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView7, mboundView7.getResources().getString(R.string.ff_proxima_nova_bold));
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
        }
        // Runs the toolbar's pending bindings right away, inside this pass, instead of waiting for
        // a separate frame.
        executeBindingsOn(mboundView0);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that receives the click; it is replaced on each rebind that builds
         * the listener.
         */
        private nl.lanbetec.toolbox.viewmodels.ProductViewModel value;
        public OnClickListenerImpl setValue(nl.lanbetec.toolbox.viewmodels.ProductViewModel value) {
            this.value = value;
            // A null result makes the binding clear the button's listener rather than keep one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button on to the view model's onShowCashIn.
            this.value.onShowCashIn(arg0);
        }
    }
}
