/*
 * Binds the voucher screen's views to a VoucherViewModel. The constructor unpacks 24 view slots,
 * two of which hold bindings of included layouts. Each change sets bits in mDirtyFlags, and
 * executeBindings reads and clears those bits before writing texts, click listeners, setShow flags
 * and fonts to the views. setViewModel and a change notification with field id 0 set bit 0x1,
 * while invalidateAll sets only 0x2, which also reapplies the fonts, the toolbar nav setting and
 * the spin animation. executeBindings derives bits 0x4 and 0x8 from Voucher.spent to pick the
 * subheading string. The toolbar and header includes are invalidated, rebound and given the
 * lifecycle owner together with this binding.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.lanbetec.toolbox.R;

@SuppressWarnings("unchecked")
public class ActivityVoucherBindingImpl extends ActivityVoucherBinding  {

    /**
     * sIncludes maps the view at index 1 to a part_toolbar include stored in slot 22, and the view
     * at index 2 to a part_header_simple include stored in slot 23. The value 24 is the total slot
     * count, which the constructor also passes to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"part_toolbar"},
            new int[] {22},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"part_header_simple"},
            new int[] {23},
            new int[] {nl.lanbetec.toolbox.R.layout.part_header_simple});
        // Null means no extra views are registered by id, so every bound view is reached through
        // its slot index.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Holds the included toolbar binding taken from slot 22, not the view at index 11; that view
     * is mboundView111.
     */
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView111;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Holds the included header binding taken from slot 23. Its heading comes from the voucher
     * name and its subheading from the text chosen by Voucher.spent.
     */
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView2;
    @NonNull
    private final android.widget.Button mboundView20;
    @NonNull
    private final android.widget.FrameLayout mboundView21;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnShowTicketAndroidViewViewOnClickListener;
    /**
     * These listener fields start null. Each is created on the first pass with a non-null view
     * model and is reused on later passes, with setValue pointing it at the current view model.
     */
    private OnClickListenerImpl1 mViewModelOnCloseTicketAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnRedeemAndroidViewViewOnClickListener;

    public ActivityVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 24-slot array, including the two include
        // bindings, before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only the view model is observed, as local field 0.
        // Slot 2 becomes contentView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            );
        // Each setTag(null) clears the marker tag that mapBindings used to locate that view.
        this.contentView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[22];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView111 = (android.widget.ImageView) bindings[11];
        this.mboundView111.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[23];
        setContainedBinding(this.mboundView2);
        this.mboundView20 = (android.widget.Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then schedules the first
        // full pass; while no view model is set, that pass writes null texts, false flags and null
        // listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the all-ones start value with only
                // bit 0x2, which executeBindings treats as a full rebind because 0x2 passes both
                // the 0x3 test and the 0x2 test.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated as well, so their pending work is redone when
        // executeBindingsOn runs them at the end of executeBindings.
        mboundView11.invalidateAll();
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any dirty bit set, or if either include
            // reports pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id this binding accepts. Any other id makes the method return
        // false and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.VoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.VoucherViewModel ViewModel) {
        // Registers the new view model as observed local field 0, which drops the registration of
        // the previous one. Its change notifications then arrive in onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks only the view-model-driven bindings as stale. The fonts, nav setting
            // and animation under bit 0x2 are not reapplied.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers of the viewModel property, id 22, before the
        // rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same lifecycle owner as this binding.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registered view model. No other local field exists, so any
                // other id returns false.
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.VoucherViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.VoucherViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the bindings dirty. A notification carrying any other property
            // id returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voucherSpentCodeText = null;
        java.lang.String viewModelVoucherDisplayDateLongString = null;
        boolean viewModelVoucherSpent = false;
        java.lang.String viewModelVoucherCode = null;
        java.lang.String viewModelVoucherDescription = null;
        java.lang.String viewModelVoucherName = null;
        java.lang.String viewModelVoucherIssuer = null;
        boolean viewModelVoucherNotSpent = false;
        boolean viewModelNotAmWaiting = false;
        boolean viewModelAmWaiting = false;
        // The field is read once into a local, and every value below comes from that reference.
        nl.lanbetec.toolbox.viewmodels.VoucherViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnShowTicketVarViewModelAndroidViewViewOnClickListenerNull = null;
        OnClickListenerImpl1 viewModelOnCloseTicketVarViewModelAndroidViewViewOnClickListenerNull = null;
        nl.lanbetec.toolbox.data.VoucherModel viewModelVoucherVoucherSpentVar = null;
        boolean viewModelTicketShown = false;
        OnClickListenerImpl2 viewModelOnRedeemVarViewModelAndroidViewViewOnClickListenerNull = null;

        // Bit 0x1 (view model set or changed) or bit 0x2 (full invalidate) recomputes every
        // view-model value. With a null view model the defaults above remain: texts null, booleans
        // false, listeners null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read ViewModel::onShowTicket
                    OnClickListenerImpl viewModelOnShowTicketVarViewModelAndroidViewViewOnClickListener = (mViewModelOnShowTicketAndroidViewViewOnClickListener == null) ? (mViewModelOnShowTicketAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnShowTicketAndroidViewViewOnClickListener;
                    viewModelOnShowTicketVarViewModelAndroidViewViewOnClickListenerNull = viewModelOnShowTicketVarViewModelAndroidViewViewOnClickListener.setValue(viewModel);
                    // read ViewModel::onCloseTicket
                    OnClickListenerImpl1 viewModelOnCloseTicketVarViewModelAndroidViewViewOnClickListener = (mViewModelOnCloseTicketAndroidViewViewOnClickListener == null) ? (mViewModelOnCloseTicketAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnCloseTicketAndroidViewViewOnClickListener;
                    viewModelOnCloseTicketVarViewModelAndroidViewViewOnClickListenerNull = viewModelOnCloseTicketVarViewModelAndroidViewViewOnClickListener.setValue(viewModel);
                    // read ViewModel.voucher
                    viewModelVoucherVoucherSpentVar = viewModel.getVoucher();
                    // read ViewModel.amWaiting
                    viewModelAmWaiting = viewModel.getAmWaiting();
                    // read ViewModel.ticketShown
                    viewModelTicketShown = viewModel.getTicketShown();
                    // read ViewModel::onRedeem
                    OnClickListenerImpl2 viewModelOnRedeemVarViewModelAndroidViewViewOnClickListener = (mViewModelOnRedeemAndroidViewViewOnClickListener == null) ? (mViewModelOnRedeemAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnRedeemAndroidViewViewOnClickListener;
                    viewModelOnRedeemVarViewModelAndroidViewViewOnClickListenerNull = viewModelOnRedeemVarViewModelAndroidViewViewOnClickListener.setValue(viewModel);
                }


                // With a null voucher the voucher fields keep their defaults, null strings and
                // spent false, so the valid-until branch is taken.
                if (viewModelVoucherVoucherSpentVar != null) {
                    // read Voucher.issuer
                    viewModelVoucherIssuer = viewModelVoucherVoucherSpentVar.getIssuer();
                    // read Voucher.code
                    viewModelVoucherCode = viewModelVoucherVoucherSpentVar.getCode();
                    // read Voucher.description
                    viewModelVoucherDescription = viewModelVoucherVoucherSpentVar.getDescription();
                    // read Voucher.name
                    viewModelVoucherName = viewModelVoucherVoucherSpentVar.getName();
                    // read Voucher.spent
                    viewModelVoucherSpent = viewModelVoucherVoucherSpentVar.getSpent();
                    // read Voucher.displayDateLong
                    viewModelVoucherDisplayDateLongString = viewModelVoucherVoucherSpentVar.getDisplayDateLong();
                }
            // The branch bits are set only on the local copy, so the next block builds just the
            // string that the spent ternary will use. For example, spent true adds 0x8 and only
            // the used-on text is built; spent false adds 0x4 and only the valid-until text is
            // built.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelVoucherSpent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !ViewModel.amWaiting
                viewModelNotAmWaiting = !viewModelAmWaiting;
                // read @string/voucher_spent_code with Voucher.code
                voucherSpentCodeText = mboundView4.getResources().getString(R.string.voucher_spent_code, viewModelVoucherCode);
                // read !Voucher.spent
                viewModelVoucherNotSpent = !viewModelVoucherSpent;
        }
        java.lang.String voucherDisplayDateMedium = null;
        java.lang.String vouchersUsedOnText = null;
        java.lang.String vouchersValidUntilText = null;
        // 0xc matches either branch bit added above from Voucher.spent.
        if ((dirtyFlags & 0xcL) != 0) {



                // Both subheading strings insert this medium date. It stays null when no voucher
                // is loaded.
                if (viewModelVoucherVoucherSpentVar != null) {
                    // read Voucher.displayDateMedium
                    voucherDisplayDateMedium = viewModelVoucherVoucherSpentVar.getDisplayDateMedium();
                }

            // Bit 0x8 means the voucher is spent, so the date goes into the used-on string.
            if ((dirtyFlags & 0x8L) != 0) {
                // read @string/vouchers_used_on2 with Voucher.displayDateMedium
                vouchersUsedOnText = getRoot().getResources().getString(R.string.vouchers_used_on2, voucherDisplayDateMedium);
            }
            // Bit 0x4 means the voucher is not spent or is absent, so the date goes into the
            // valid-until string.
            if ((dirtyFlags & 0x4L) != 0) {
                // read @string/vouchers_valid_until2 with Voucher.displayDateMedium
                vouchersValidUntilText = getRoot().getResources().getString(R.string.vouchers_valid_until2, voucherDisplayDateMedium);
            }
        }
        java.lang.String viewModelVoucherSubHeading = null;
        // Example: a spent voucher gets the used-on text built under 0x8. An unspent voucher, or
        // no voucher, gets the valid-until text, and with no voucher that text carries a null
        // date.
        if ((dirtyFlags & 0x3L) != 0) {



                // read Voucher.spent ? used-on text : valid-until text
                viewModelVoucherSubHeading = ((viewModelVoucherSpent) ? (vouchersUsedOnText) : (vouchersValidUntilText));
        }

        // Writes every view-model-driven value under 0x1 or a full invalidate. mboundView111 and
        // mboundView7 both get the close-ticket listener, mboundView20 gets the redeem listener
        // and mboundView5 gets the show-ticket listener.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelVoucherDescription);
            this.mboundView111.setOnClickListener(viewModelOnCloseTicketVarViewModelAndroidViewViewOnClickListenerNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelVoucherIssuer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelVoucherDisplayDateLongString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelVoucherCode);
            this.mboundView2.setHeading(viewModelVoucherName);
            this.mboundView2.setSubHeading(viewModelVoucherSubHeading);
            this.mboundView20.setOnClickListener(viewModelOnRedeemVarViewModelAndroidViewViewOnClickListenerNull);
            // mboundView20 and mboundView21 receive opposite amWaiting flags, so setShow gets true
            // for exactly one of them.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView20, viewModelNotAmWaiting);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView21, viewModelAmWaiting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVoucherDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, voucherSpentCodeText);
            // mboundView4, which holds the spent-code text, and the show-ticket button mboundView5
            // likewise receive opposite spent flags. mboundView6 follows ticketShown.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, viewModelVoucherSpent);
            this.mboundView5.setOnClickListener(viewModelOnShowTicketVarViewModelAndroidViewViewOnClickListenerNull);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelVoucherNotSpent);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelTicketShown);
            this.mboundView7.setOnClickListener(viewModelOnCloseTicketVarViewModelAndroidViewViewOnClickListenerNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelVoucherName);
        }
        // The fonts, the toolbar nav setting and the spin animation on mboundView8 depend on no
        // variable. They are applied only under bit 0x2 and skipped when just the view model
        // changes.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView10, mboundView10.getResources().getString(R.string.ff_proxima_nova_regular));
            this.mboundView11.setDisplayNav(R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView12, mboundView12.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView13, mboundView13.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView14, mboundView14.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView15, mboundView15.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView16, mboundView16.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView17, mboundView17.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView18, mboundView18.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView19, mboundView19.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView20, mboundView20.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, mboundView4.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, mboundView5.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.ExtraAttributeSetters.applySpinAnimation(this.mboundView8, true);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView9, mboundView9.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        // The includes run their own pending bindings last, after the heading and subheading have
        // been pushed into the header include.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView2);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private nl.lanbetec.toolbox.viewmodels.VoucherViewModel value;
        /**
         * Returns null for a null view model, so the view gets no click listener; otherwise it
         * returns this instance, now pointing at the view model.
         */
        public OnClickListenerImpl setValue(nl.lanbetec.toolbox.viewmodels.VoucherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the view model stored by the last setValue call.
            this.value.onShowTicket(arg0); 
        }
    }
    /**
     * Uses the same setValue pattern but forwards clicks to onCloseTicket. One instance serves
     * both mboundView111 and mboundView7.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private nl.lanbetec.toolbox.viewmodels.VoucherViewModel value;
        public OnClickListenerImpl1 setValue(nl.lanbetec.toolbox.viewmodels.VoucherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseTicket(arg0); 
        }
    }
    /**
     * Uses the same setValue pattern but forwards clicks to onRedeem. It is attached only to
     * mboundView20.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private nl.lanbetec.toolbox.viewmodels.VoucherViewModel value;
        public OnClickListenerImpl2 setValue(nl.lanbetec.toolbox.viewmodels.VoucherViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRedeem(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): Voucher.spent ? @string/vouchers_used_on2 : @string/vouchers_valid_until2 == false
        flag 3 (0x8L): Voucher.spent ? @string/vouchers_used_on2 : @string/vouchers_valid_until2 == true
    flag mapping end*/
}
