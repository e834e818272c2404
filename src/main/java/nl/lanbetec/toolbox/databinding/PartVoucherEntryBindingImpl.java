/*
 * Binds a VoucherModel to a clickable LinearLayout that holds two TextViews: the voucher name and
 * a date line. setModel sets dirty bit 0x1 and schedules a rebind. executeBindings reads the name,
 * the spent flag and a click listener from the model, then uses the spent flag to choose between
 * the used-on and valid-until strings, each formatted with the model's short date. The local bits
 * 0x4 and 0x8 record which branch was taken, and the date is read when either is set. The font is
 * applied only on a full invalidation.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.VoucherModel;

public class PartVoucherEntryBindingImpl extends PartVoucherEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;

    public PartVoucherEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root at index 0, the name at index 1 and the date line at index
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartVoucherEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the 0x3 and the 0x2 tests in executeBindings, so a full
                // invalidation refreshes the texts, the listener and the fonts together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setModel reports through notifyPropertyChanged; other ids
        // return false.
        if (14 == variableId) {
            setModel((nl.lanbetec.toolbox.data.VoucherModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.lanbetec.toolbox.data.VoucherModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside the model appear only after another
        // setModel.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String modelName = null;
        android.view.View.OnClickListener modelOnSelectAndroidViewViewOnClickListener = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps a concurrent setModel from being
            // lost; it sets 0x1 again and requests a new pass.
            mDirtyFlags = 0;
        }
        boolean modelSpent = false;
        java.lang.String modelDisplayDateShort = null;
        java.lang.String modelSpentJavaLangObjectNullInvalidValue = null;
        java.lang.String modelValidJavaLangObjectNullInvalidValue = null;
        nl.lanbetec.toolbox.data.VoucherModel mModel = this.mModel;
        java.lang.String javaLangStringModelSpentMboundView2AndroidStringVouchers_valid_untilMboundView2AndroidStringVouchers_used_on = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves spent false. The valid-until branch is then chosen with a
                // null date argument, and the name and listener are cleared.
                if (mModel != null) {
                    // read model.name
                    modelName = mModel.getName();
                    // read model.spent
                    modelSpent = mModel.getSpent();
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(mModel));
                }
        if ((dirtyFlags & 0x3L) != 0) {
            // Exactly one of 0x8 or 0x4 is set, and only in the local copy of the flags. Both pass
            // the 0xc test below, so the date is read either way.
            if(modelSpent) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

                if (mModel != null) {
                    // read model.displayDateShort
                    modelDisplayDateShort = mModel.getDisplayDateShort();
                }
        }
        // read model.spent ? @string/vouchers_used_on : null
        modelSpentJavaLangObjectNullInvalidValue = ((modelSpent) ? (this.mboundView2.getResources().getString(R.string.vouchers_used_on, modelDisplayDateShort)) : (null));
        // read model.spent ? null : @string/vouchers_valid_until
        modelValidJavaLangObjectNullInvalidValue = ((modelSpent) ? (null) : (this.mboundView2.getResources().getString(R.string.vouchers_valid_until, modelDisplayDateShort)));

        // Example: spent true gives R.string.vouchers_used_on formatted with the date, and spent
        // false gives vouchers_valid_until. Each ternary above builds only the string for its own
        // branch and null for the other.
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.spent ? @string/vouchers_used_on : @string/vouchers_valid_until
            javaLangStringModelSpentMboundView2AndroidStringVouchers_valid_untilMboundView2AndroidStringVouchers_used_on = ((modelSpent) ? (modelSpentJavaLangObjectNullInvalidValue) : (modelValidJavaLangObjectNullInvalidValue));
        }
                }
        // After setModel the flags are 0x1, so the listener and both texts update, but the 0x2
        // font block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringModelSpentMboundView2AndroidStringVouchers_valid_untilMboundView2AndroidStringVouchers_used_on);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VoucherModel value;
        /**
         * Returning null for a null voucher makes setOnClickListener remove the click handler.
         */
        public OnClickListenerImpl setValue(VoucherModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the voucher's onSelect. setValue hands this listener to
            // a view only when the voucher is non-null.
            this.value.onSelect(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.spent ? null : @string/vouchers_valid_until
        flag 3 (0x8L): model.spent ? @string/vouchers_used_on : null
    flag mapping end*/
}
