/*
 * Connects a cash-in form layout to a ProductViewModel. It maps the layout's views once, observes
 * the view model and eight ObservableField<String> fields, and copies their values, product
 * details and error and waiting state onto the views. Changes arrive through onFieldChange, which
 * only sets bits in mDirtyFlags. requestRebind then leads to executeBindings, which snapshots and
 * clears those bits and updates only the views whose bits are set. Text typed into the eight
 * EditTexts flows back through the InverseBindingListener fields into the matching
 * ObservableField. The included toolbar binding is invalidated, bound and given the lifecycle
 * owner together with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.ProductModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.viewmodels.ProductViewModel;

/**
 * Holds one final reference per bound view, the current view model in mViewModel (assigned here
 * but declared in the superclass) and a bit set of pending updates. Every write to that bit set
 * happens inside synchronized(this), so a notification and a bind pass never lose each other's
 * bits.
 */
public class ActivityProductCashInBindingImpl extends ActivityProductCashInBinding  {

    /**
     * Describes 19 binding slots, indices 0 to 18: slot 0, the root LinearLayout, includes the
     * part_toolbar layout, whose binding lands in slot 18 and is cast to PartToolbarBinding by the
     * constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {18},
            new int[] {R.layout.part_toolbar});
        // No view is looked up by id; each view is reached only through its slot index in the
        // bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final PartToolbarBinding mboundView0;
    /**
     * Slot 0, the layout root; it carries no data, and its binding tag is cleared in the
     * constructor like the others.
     */
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Slots 8 to 15 are the eight two-way bound EditTexts: 8 firstName, 9 lastName, 10 streetName,
     * 11 houseNumber, 12 zipCode, 13 city, 14 phoneNumber and 15 email, each with its own dirty
     * bit and its own inverse listener.
     */
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final EditText mboundView11;
    @NonNull
    private final EditText mboundView12;
    @NonNull
    private final EditText mboundView13;
    @NonNull
    private final EditText mboundView14;
    @NonNull
    private final EditText mboundView15;
    /**
     * Slot 16, the button whose background, enabled state, visibility flag and click listener all
     * follow amWaiting and the comparison of credit against the product's points.
     */
    @NonNull
    private final Button mboundView16;
    /**
     * Slot 17 receives amWaiting itself, while contentView, the button and the EditTexts' enabled
     * state receive its negation, so the two sides always get opposite values.
     */
    @NonNull
    private final FrameLayout mboundView17;
    /**
     * Slot 2 only gets a font during the one-time setup; no view model value is bound to it.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * Slots 3, 4 and 5 show the product name, its points turned into text and the chosen shipping
     * text.
     */
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Slot 6 is passed true only for the "voucher" shipping method, while slot 7 gets the negation
     * of that test and also an error-dependent background.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final EditText mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnPerformCashInAndroidViewViewOnClickListener;

    /**
     * Walks the inflated root once, collecting 19 slots of views and the included binding, then
     * hands the array to the private constructor, which casts each slot.
     */
    public ActivityProductCashInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityProductCashInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable ids this binding registers, 0 to 8, matching the
        // cases in onFieldChange; slot 1, a ScrollView, is given to the superclass and read back
        // below as contentView.
        super(bindingComponent, root, 9
            , (android.widget.ScrollView) bindings[1]
            );
        // The binding tags were needed only while mapBindings located each view by index, so each
        // one is cleared once its view is stored.
        this.contentView.setTag(null);
        this.mboundView0 = (PartToolbarBinding) bindings[18];
        // Marks the toolbar binding as contained in this one, so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.EditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.EditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.EditText) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the invalidateAll bit and
        // schedules the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 alone is enough: every mask tested in executeBindings (0x301,
                // 0x302, 0x304, 0x308, 0x310, 0x320, 0x340, 0x380, 0x300) contains 0x200, so all
                // blocks run, and the 0x200 block adds the one-time setup.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar keeps its own flags, so it must be invalidated separately or it
        // would keep stale values.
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
        // A pending toolbar update also counts, because executeBindings ends by binding the
        // toolbar.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id this layout accepts; a value of another type under that id
        // fails with a ClassCastException in the cast, and any other id returns false so the
        // caller knows the variable does not belong here.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.ProductViewModel ViewModel) {
        // Registering under local id 8 moves the change listener from the previous view model to
        // this one, or drops it when null, so later notifications from it reach onFieldChange case
        // 8.
        updateRegistration(8, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every field mask of executeBindings, so a new view model re-reads all
            // eight fields and the product data, but it does not repeat the 0x200 one-time setup.
            mDirtyFlags |= 0x100L;
        }
        // Reports to observers of this binding that variable 22, the one setVariable maps here,
        // has changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 to 7 for the eight
        // ObservableFields, 8 for the view model. The returned boolean tells the superclass
        // whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelZipCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHouseNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelStreetName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.ProductViewModel) object, fieldId);
        }
        // An unknown local id marks nothing and asks for no rebind.
        return false;
    }
    private boolean onChangeViewModelEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        // Only field id 0, the id ObservableField.set notifies with, marks bit 0x1. Example:
        // typing in the email EditText sets the field, this runs with 0, and the next pass
        // executes only the 0x301 read block and the mboundView15 setText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZipCode(androidx.databinding.ObservableField<java.lang.String> ViewModelZipCode, int fieldId) {
        // Bit 0x2 leads to a re-read of zipCode and a new text for mboundView12; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.databinding.ObservableField<java.lang.String> ViewModelLastName, int fieldId) {
        // Bit 0x4 leads to a re-read of lastName and a new text for mboundView9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHouseNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelHouseNumber, int fieldId) {
        // Bit 0x8 leads to a re-read of houseNumber and a new text for mboundView11.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.databinding.ObservableField<java.lang.String> ViewModelFirstName, int fieldId) {
        // Bit 0x10 leads to a re-read of firstName and a new text for mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreetName(androidx.databinding.ObservableField<java.lang.String> ViewModelStreetName, int fieldId) {
        // Bit 0x20 leads to a re-read of streetName and a new text for mboundView10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        // Bit 0x40 leads to a re-read of phoneNumber and a new text for mboundView14.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCity(androidx.databinding.ObservableField<java.lang.String> ViewModelCity, int fieldId) {
        // Bit 0x80 leads to a re-read of city and a new text for mboundView13.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.ProductViewModel ViewModel, int fieldId) {
        // A whole-object notification from the view model (id 0) sets 0x100 and refreshes
        // everything bound to it. A notification for a single property id returns false, so, for
        // example, a change reported only for credit leaves the button as it was.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a notification that arrives during
        // this pass sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelEmail = null;
        ObservableField<String> viewModelZipCode = null;
        ObservableField<String> viewModelLastName = null;
        ObservableField<String> viewModelHouseNumber = null;
        ObservableField<String> viewModelFirstName = null;
        ObservableField<String> viewModelStreetName = null;
        ObservableField<String> viewModelPhoneNumber = null;
        ObservableField<String> viewModelCity = null;
        java.lang.String viewModelEmailGet = null;
        java.lang.String viewModelZipCodeGet = null;
        java.lang.String viewModelLastNameGet = null;
        java.lang.String viewModelHouseNumberGet = null;
        java.lang.String viewModelFirstNameGet = null;
        java.lang.String viewModelStreetNameGet = null;
        java.lang.String viewModelPhoneNumberGet = null;
        java.lang.String viewModelCityGet = null;
        boolean viewModelHasError = false;
        ProductModel viewModelProduct = null;
        boolean viewModelAmWaiting = false;
        int viewModelCredit = 0;
        int viewModelProductPoints = 0;
        java.lang.String viewModelProductPointsString = null;
        java.lang.String viewModelProductShippingInfo = null;
        boolean viewModelProductShipViaEmail = false;
        java.lang.String viewModelProductName = null;
        java.lang.String viewModelProductShippingMethod = null;
        boolean viewModelAmWaitingBoolean0 = false;
        boolean viewModelProductShipViaEmailBoolean0 = false;
        boolean viewModelProductShippingMethodEqualsVoucher = false;
        boolean viewModelProductShippingMethodEqualsVoucherBoolean0 = false;
        boolean viewModelCreditViewModelProductPoints = false;
        int viewModelProductShippingInfoLength = 0;
        boolean viewModelProductShippingInfoLengthInt0 = false;
        int mboundView7BackgroundColor = 0;
        int mboundView8BackgroundColor = 0;
        int mboundView9BackgroundColor = 0;
        int mboundView10BackgroundColor = 0;
        int mboundView11BackgroundColor = 0;
        int mboundView12BackgroundColor = 0;
        int mboundView13BackgroundColor = 0;
        int mboundView14BackgroundColor = 0;
        int mboundView15BackgroundColor = 0;
        int mboundView16BackgroundColor = 0;
        OnClickListenerImpl viewModelOnPerformCashInAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelCreditViewModelProductPointsOnPerformCashIn = null;
        java.lang.String viewModelDefaultShippingInfo = null;
        java.lang.String shippingTextValue = null;
        // Read once, so the whole pass works against a single view model even if setViewModel runs
        // meanwhile.
        ProductViewModel viewModel = mViewModel;

        // 0x3ff covers bits 0 to 9, the only bits stored in mDirtyFlags; the higher bits tested
        // later are set only inside this block, in the local copy.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Runs for an email change (0x1), a new or notifying view model (0x100) or
            // invalidateAll (0x200).
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    // Registered even when null, which unhooks the field of a previous view model
                    // so its later changes no longer mark bits here.
                    updateRegistration(0, viewModelEmail);

                    // With no view model or no field, viewModelEmailGet stays null and
                    // mboundView15 is given null text.
                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
            }
            // Same pattern as email, with bit 0x2 and registration id 1 for zipCode.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.zipCode
                        viewModelZipCode = viewModel.getZipCode();
                    }
                    updateRegistration(1, viewModelZipCode);

                    if (viewModelZipCode != null) {
                        // read viewModel.zipCode.get()
                        viewModelZipCodeGet = viewModelZipCode.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateRegistration(2, viewModelLastName);

                    if (viewModelLastName != null) {
                        // read viewModel.lastName.get()
                        viewModelLastNameGet = viewModelLastName.get();
                    }
            }
            // Product, credit, hasError and amWaiting have no observable field of their own, so
            // they are refreshed only under 0x100 or 0x200; with a null view model hasError and
            // amWaiting stay false and credit stays 0.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasError
                        viewModelHasError = viewModel.getHasError();
                        // read viewModel.product
                        viewModelProduct = viewModel.getProduct();
                        // read viewModel.amWaiting
                        viewModelAmWaiting = viewModel.getAmWaiting();
                        // read viewModel.credit
                        viewModelCredit = viewModel.getCredit();
                    }
                // The branches below add bits to the local copy only; none of them is written back
                // to mDirtyFlags.
                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelHasError) {
                            dirtyFlags |= 0x208aaa800L;
                    }
                    else {
                            dirtyFlags |= 0x104555400L;
                    }
                }

                // read viewModel.hasError ? @color/lightRed : @android:color/white
                mboundView13BackgroundColor = ((viewModelHasError) ? (getColorFromResource(mboundView13, R.color.lightRed)) : (getColorFromResource(mboundView13, android.R.color.white)));
                // Each of the eight EditTexts gets lightRed when hasError is true and white
                // otherwise, resolved from that view's own resources.
                mboundView11BackgroundColor = ((viewModelHasError) ? (getColorFromResource(mboundView11, R.color.lightRed)) : (getColorFromResource(mboundView11, android.R.color.white)));
                mboundView15BackgroundColor = ((viewModelHasError) ? (getColorFromResource(mboundView15, R.color.lightRed)) : (getColorFromResource(mboundView15, android.R.color.white)));
                mboundView9BackgroundColor = ((viewModelHasError) ? (getColorFromResource(mboundView9, R.color.lightRed)) : (getColorFromResource(mboundView9, android.R.color.white)));
                mboundView12BackgroundColor = ((viewModelHasError) ? (getColorFromResource(mboundView12, R.color.lightRed)) : (getColorFromResource(mboundView12, android.R.color.white)));
                mboundView14BackgroundColor = ((viewModelHasError) ? (getColorFromResource(mboundView14, R.color.lightRed)) : (getColorFromResource(mboundView14, android.R.color.white)));
                mboundView10BackgroundColor = ((viewModelHasError) ? (getColorFromResource(mboundView10, R.color.lightRed)) : (getColorFromResource(mboundView10, android.R.color.white)));
                mboundView8BackgroundColor = ((viewModelHasError) ? (getColorFromResource(mboundView8, R.color.lightRed)) : (getColorFromResource(mboundView8, android.R.color.white)));
                // read viewModel.hasError ? @color/darkRed : @color/lightGray
                mboundView7BackgroundColor = getColorFromResource(mboundView7, ((viewModelHasError) ? (R.color.darkRed) : (R.color.lightGray)));
                // read !viewModel.amWaiting
                viewModelAmWaitingBoolean0 = !(viewModelAmWaiting);

                // With a null product, points stays 0, name, shippingInfo and shippingMethod stay
                // null and shipViaEmail stays false.
                if (viewModelProduct != null) {
                    // read viewModel.product.points
                    viewModelProductPoints = viewModelProduct.getPoints();
                    // read viewModel.product.shippingInfo
                    viewModelProductShippingInfo = viewModelProduct.getShippingInfo();
                    // read viewModel.product.shipViaEmail
                    viewModelProductShipViaEmail = viewModelProduct.getShipViaEmail();
                    // read viewModel.product.name
                    viewModelProductName = viewModelProduct.getName();
                    // read viewModel.product.shippingMethod
                    viewModelProductShippingMethod = viewModelProduct.getShippingMethod();
                }
                // read viewModel.credit >= viewModel.product.points
                viewModelCreditViewModelProductPoints = (viewModelCredit) >= (viewModelProductPoints);
                // read String.valueOf(viewModel.product.points)
                viewModelProductPointsString = java.lang.String.valueOf(viewModelProductPoints);
                // read !viewModel.product.shipViaEmail
                viewModelProductShipViaEmailBoolean0 = !(viewModelProductShipViaEmail);
                // read "voucher".equals(viewModel.product.shippingMethod)
                viewModelProductShippingMethodEqualsVoucher = "voucher".equals(viewModelProductShippingMethod);
                // When credit >= points, bit 0x80000000 is set, because it is part of 0xa0000000;
                // 0x50000000 does not contain it. Example: credit 120, points 100 sets the bit and
                // the listener is built below; credit 80 leaves it clear.
                if((dirtyFlags & 0x300L) != 0) {
                    if(viewModelCreditViewModelProductPoints) {
                            dirtyFlags |= 0xa0000000L;
                    }
                    else {
                            dirtyFlags |= 0x50000000L;
                    }
                }

                // read viewModel.product.shippingInfo == null ? 0 : viewModel.product.shippingInfo.length()
                viewModelProductShippingInfoLength = ((viewModelProductShippingInfo != null) ? (viewModelProductShippingInfo.length()) : (0));
                // read viewModel.credit >= viewModel.product.points ? @color/purple : @color/darkGray
                mboundView16BackgroundColor = ((viewModelCreditViewModelProductPoints) ? (getColorFromResource(mboundView16, R.color.purple)) : (getColorFromResource(mboundView16, R.color.darkGray)));
                // read !"voucher".equals(viewModel.product.shippingMethod)
                viewModelProductShippingMethodEqualsVoucherBoolean0 = !(viewModelProductShippingMethodEqualsVoucher);
                // A null or empty shippingInfo counts as length 0. Example: "" gives false, "abc"
                // (length 3) gives true.
                viewModelProductShippingInfoLengthInt0 = (viewModelProductShippingInfoLength) != (0);
                if((dirtyFlags & 0x300L) != 0) {
                    // A non-empty shippingInfo sets 0x2000000, and an empty or null one sets
                    // 0x1000000, the only case in which defaultShippingInfo is called below.
                    if(viewModelProductShippingInfoLengthInt0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Same pattern as email, with bit 0x8 and registration id 3 for houseNumber.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.houseNumber
                        viewModelHouseNumber = viewModel.getHouseNumber();
                    }
                    updateRegistration(3, viewModelHouseNumber);

                    if (viewModelHouseNumber != null) {
                        // read viewModel.houseNumber.get()
                        viewModelHouseNumberGet = viewModelHouseNumber.get();
                    }
            }
            // Same pattern, with bit 0x10 and registration id 4 for firstName.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateRegistration(4, viewModelFirstName);

                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.get()
                        viewModelFirstNameGet = viewModelFirstName.get();
                    }
            }
            // Same pattern, with bit 0x20 and registration id 5 for streetName.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.streetName
                        viewModelStreetName = viewModel.getStreetName();
                    }
                    updateRegistration(5, viewModelStreetName);

                    if (viewModelStreetName != null) {
                        // read viewModel.streetName.get()
                        viewModelStreetNameGet = viewModelStreetName.get();
                    }
            }
            // Same pattern, with bit 0x40 and registration id 6 for phoneNumber.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateRegistration(6, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.get()
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            // Same pattern, with bit 0x80 and registration id 7 for city.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.city
                        viewModelCity = viewModel.getCity();
                    }
                    updateRegistration(7, viewModelCity);

                    if (viewModelCity != null) {
                        // read viewModel.city.get()
                        viewModelCityGet = viewModelCity.get();
                    }
            }
        }
        // One OnClickListenerImpl is created lazily, kept in a field and pointed at the current
        // view model on each pass; with a null view model the local listener stays null.
        if ((dirtyFlags & 0x80000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onPerformCashIn
                    viewModelOnPerformCashInAndroidViewViewOnClickListener = ((mViewModelOnPerformCashInAndroidViewViewOnClickListener == null) ? (mViewModelOnPerformCashInAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnPerformCashInAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        // Reached only when the product's own shipping info is null or empty; shippingMethod is
        // passed as read and may be null.
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.defaultShippingInfo(viewModel.product.shippingMethod)
                    viewModelDefaultShippingInfo = viewModel.defaultShippingInfo(viewModelProductShippingMethod);
                }
        }

        // Example: with an empty shippingInfo and no view model, defaultShippingInfo was never
        // read, so shippingTextValue is null; with no view model credit and points are both 0, so
        // the comparison is true but the listener is still null.
        if ((dirtyFlags & 0x300L) != 0) {

                // the product's own shipping info wins over the default one
                shippingTextValue = ((viewModelProductShippingInfoLengthInt0) ? (viewModelProductShippingInfo) : (viewModelDefaultShippingInfo));
                // cashing in is only possible with enough credit
                viewModelCreditViewModelProductPointsOnPerformCashIn = ((viewModelCreditViewModelProductPoints) ? (viewModelOnPerformCashInAndroidViewViewOnClickListener) : (null));
        }
        // Sets every view that depends on the view model as a whole; these values change only
        // under 0x100 or 0x200.
        if ((dirtyFlags & 0x300L) != 0) {
            AttributeSetters.setShow(this.contentView, viewModelAmWaitingBoolean0);
            this.mboundView10.setEnabled(viewModelAmWaitingBoolean0);
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(mboundView10BackgroundColor));
            // EditTexts 10 to 14 are passed the negation of shipViaEmail; 8, 9 and 15 get no such
            // call.
            AttributeSetters.setShow(this.mboundView10, viewModelProductShipViaEmailBoolean0);
            this.mboundView11.setEnabled(viewModelAmWaitingBoolean0);
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(mboundView11BackgroundColor));
            AttributeSetters.setShow(this.mboundView11, viewModelProductShipViaEmailBoolean0);
            this.mboundView12.setEnabled(viewModelAmWaitingBoolean0);
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(mboundView12BackgroundColor));
            AttributeSetters.setShow(this.mboundView12, viewModelProductShipViaEmailBoolean0);
            this.mboundView13.setEnabled(viewModelAmWaitingBoolean0);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(mboundView13BackgroundColor));
            AttributeSetters.setShow(this.mboundView13, viewModelProductShipViaEmailBoolean0);
            this.mboundView14.setEnabled(viewModelAmWaitingBoolean0);
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(mboundView14BackgroundColor));
            AttributeSetters.setShow(this.mboundView14, viewModelProductShipViaEmailBoolean0);
            this.mboundView15.setEnabled(viewModelAmWaitingBoolean0);
            ViewBindingAdapter.setBackground(this.mboundView15, Converters.convertColorToDrawable(mboundView15BackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView16, Converters.convertColorToDrawable(mboundView16BackgroundColor));
            // A null listener, when credit is below points or there is no view model, replaces any
            // listener set in an earlier pass.
            this.mboundView16.setOnClickListener(viewModelCreditViewModelProductPointsOnPerformCashIn);
            this.mboundView16.setEnabled(viewModelAmWaitingBoolean0);
            AttributeSetters.setShow(this.mboundView16, viewModelAmWaitingBoolean0);
            AttributeSetters.setShow(this.mboundView17, viewModelAmWaiting);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelProductName);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelProductPointsString);
            TextViewBindingAdapter.setText(this.mboundView5, shippingTextValue);
            // Slots 6 and 7 receive opposite results of the same "voucher" test, so exactly one of
            // them is passed true.
            AttributeSetters.setShow(this.mboundView6, viewModelProductShippingMethodEqualsVoucher);
            ViewBindingAdapter.setBackground(this.mboundView7, Converters.convertColorToDrawable(mboundView7BackgroundColor));
            AttributeSetters.setShow(this.mboundView7, viewModelProductShippingMethodEqualsVoucherBoolean0);
            this.mboundView8.setEnabled(viewModelAmWaitingBoolean0);
            ViewBindingAdapter.setBackground(this.mboundView8, Converters.convertColorToDrawable(mboundView8BackgroundColor));
            this.mboundView9.setEnabled(viewModelAmWaitingBoolean0);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9BackgroundColor));
        }
        // One-time setup that runs only after invalidateAll (0x200): fonts, icon tints, toolbar
        // navigation and the text watchers that feed edits back through the inverse listeners. A
        // view model change alone does not repeat it.
        if ((dirtyFlags & 0x200L) != 0) {
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            AttributeSetters.setDrawableTint(this.mboundView10, getColorFromResource(mboundView10, R.color.formIconColor));
            AttributeSetters.setFont(this.mboundView10, mboundView10.getResources().getString(R.string.ff_proxima_nova_regular));
            // Only the after-change slot of the watcher is filled; passing the inverse listener
            // here is what lets this EditText write into streetName.
            TextViewBindingAdapter.setTextWatcher(this.mboundView10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            AttributeSetters.setFont(this.mboundView11, mboundView11.getResources().getString(R.string.ff_proxima_nova_regular));
            TextViewBindingAdapter.setTextWatcher(this.mboundView11, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            AttributeSetters.setFont(this.mboundView12, mboundView12.getResources().getString(R.string.ff_proxima_nova_regular));
            TextViewBindingAdapter.setTextWatcher(this.mboundView12, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            AttributeSetters.setFont(this.mboundView13, mboundView13.getResources().getString(R.string.ff_proxima_nova_regular));
            TextViewBindingAdapter.setTextWatcher(this.mboundView13, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            AttributeSetters.setDrawableTint(this.mboundView14, getColorFromResource(mboundView14, R.color.formIconColor));
            AttributeSetters.setFont(this.mboundView14, mboundView14.getResources().getString(R.string.ff_proxima_nova_regular));
            TextViewBindingAdapter.setTextWatcher(this.mboundView14, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView14androidTextAttrChanged);
            AttributeSetters.setDrawableTint(this.mboundView15, getColorFromResource(mboundView15, R.color.formIconColor));
            AttributeSetters.setFont(this.mboundView15, mboundView15.getResources().getString(R.string.ff_proxima_nova_regular));
            TextViewBindingAdapter.setTextWatcher(this.mboundView15, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView15androidTextAttrChanged);
            AttributeSetters.setFont(this.mboundView16, mboundView16.getResources().getString(R.string.ff_proxima_nova_bold));
            AttributeSetters.setFont(this.mboundView2, mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView3, mboundView3.getResources().getString(R.string.ff_proxima_nova_bold));
            AttributeSetters.setFont(this.mboundView4, mboundView4.getResources().getString(R.string.ff_proxima_nova_bold));
            AttributeSetters.setFont(this.mboundView5, mboundView5.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView6, mboundView6.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setDrawableTint(this.mboundView8, getColorFromResource(mboundView8, R.color.formIconColor));
            AttributeSetters.setFont(this.mboundView8, mboundView8.getResources().getString(R.string.ff_proxima_nova_regular));
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            AttributeSetters.setFont(this.mboundView9, mboundView9.getResources().getString(R.string.ff_proxima_nova_regular));
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        // TextViewBindingAdapter.setText skips text equal to what is shown, so echoing a value the
        // user just typed (field set, then bit 0x20, then this line) leaves the cursor alone and
        // does not fire the watcher again.
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, viewModelStreetNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelHouseNumberGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, viewModelZipCodeGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelCityGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, viewModelLastNameGet);
        }
        // The included toolbar is bound last, after setDisplayNav above, in the same pass.
        executeBindingsOn(mboundView0);
    }
    // setters inner classes
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that clicks go to; replaced each time a pass rebuilds the listener.
         */
        private nl.lanbetec.toolbox.viewmodels.ProductViewModel value;
        /**
         * Returns null for a null view model, so the caller binds no listener at all rather than
         * one with no target.
         */
        public OnClickListenerImpl setValue(nl.lanbetec.toolbox.viewmodels.ProductViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onPerformCashIn of the view model last given to
            // setValue.
            this.value.onPerformCashIn(arg0); 
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in mboundView10: it reads the current text and writes it
        // into the current view model's streetName; if the view model or that field is null, the
        // text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.streetName.get()
            //         is viewModel.streetName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // viewModel
            nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
            // viewModel.streetName != null
            boolean viewModelStreetNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.streetName
            androidx.databinding.ObservableField<java.lang.String> viewModelStreetName = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelStreetName = viewModel.getStreetName();

                viewModelStreetNameJavaLangObjectNull = (viewModelStreetName) != (null);
                if (viewModelStreetNameJavaLangObjectNull) {




                    // set notifies with id 0, which marks bit 0x20; the resulting setText finds
                    // the same text already shown and does nothing.
                    viewModelStreetName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView11 into houseNumber; the text is dropped when the view
        // model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.houseNumber.get()
            //         is viewModel.houseNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // viewModel
            nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
            // viewModel.houseNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelHouseNumber = null;
            // viewModel.houseNumber != null
            boolean viewModelHouseNumberJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHouseNumber = viewModel.getHouseNumber();

                viewModelHouseNumberJavaLangObjectNull = (viewModelHouseNumber) != (null);
                if (viewModelHouseNumberJavaLangObjectNull) {




                    // The write marks bit 0x8, and the echoed setText on mboundView11 is skipped
                    // as unchanged.
                    viewModelHouseNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView12 into zipCode, dropping the text when the view model or
        // the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.zipCode.get()
            //         is viewModel.zipCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            // localize variables for thread safety
            // viewModel.zipCode
            androidx.databinding.ObservableField<java.lang.String> viewModelZipCode = null;
            // viewModel.zipCode != null
            boolean viewModelZipCodeJavaLangObjectNull = false;
            // viewModel
            nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelZipCode = viewModel.getZipCode();

                viewModelZipCodeJavaLangObjectNull = (viewModelZipCode) != (null);
                if (viewModelZipCodeJavaLangObjectNull) {




                    // The write marks bit 0x2, and the echoed setText on mboundView12 is skipped
                    // as unchanged.
                    viewModelZipCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView13 into city, dropping the text when the view model or the
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.city.get()
            //         is viewModel.city.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            // localize variables for thread safety
            // viewModel.city
            androidx.databinding.ObservableField<java.lang.String> viewModelCity = null;
            // viewModel
            nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
            // viewModel.city != null
            boolean viewModelCityJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCity = viewModel.getCity();

                viewModelCityJavaLangObjectNull = (viewModelCity) != (null);
                if (viewModelCityJavaLangObjectNull) {




                    // The write marks bit 0x80, and the echoed setText on mboundView13 is skipped
                    // as unchanged.
                    viewModelCity.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView14androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView14 into phoneNumber, dropping the text when the view model
        // or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            //         is viewModel.phoneNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            // localize variables for thread safety
            // viewModel
            nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
            // viewModel.phoneNumber != null
            boolean viewModelPhoneNumberJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneNumber = viewModel.getPhoneNumber();

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);
                if (viewModelPhoneNumberJavaLangObjectNull) {




                    // The write marks bit 0x40, and the echoed setText on mboundView14 is skipped
                    // as unchanged.
                    viewModelPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView15androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView15 into email, dropping the text when the view model or
        // the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView15);
            // localize variables for thread safety
            // viewModel.email
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.getEmail();

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // The write marks bit 0x1, and the echoed setText on mboundView15 is skipped
                    // as unchanged.
                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView8 into firstName, dropping the text when the view model or
        // the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel.firstName
            androidx.databinding.ObservableField<java.lang.String> viewModelFirstName = null;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel
            nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {




                    // The write marks bit 0x10, and the echoed setText on mboundView8 is skipped
                    // as unchanged.
                    viewModelFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for mboundView9 into lastName, dropping the text when the view model or
        // the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel
            nl.lanbetec.toolbox.viewmodels.ProductViewModel viewModel = mViewModel;
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel.lastName
            androidx.databinding.ObservableField<java.lang.String> viewModelLastName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {




                    // The write marks bit 0x4, and the echoed setText on mboundView9 is skipped as
                    // unchanged.
                    viewModelLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.zipCode
        flag 2 (0x4L): viewModel.lastName
        flag 3 (0x8L): viewModel.houseNumber
        flag 4 (0x10L): viewModel.firstName
        flag 5 (0x20L): viewModel.streetName
        flag 6 (0x40L): viewModel.phoneNumber
        flag 7 (0x80L): viewModel.city
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidateAll
        flag 24 (0x1000000L): viewModel.defaultShippingInfo(viewModel.product.shippingMethod)
        flag 25 (0x2000000L): viewModel.product.shippingInfo
        flag 31 (0x80000000L): viewModel::onPerformCashIn
    flag mapping end*/
}
