/*
 * Binds one ProductModel to a row: the name and point count go into two TextViews, and taps on the
 * row go to the product's onSelect. Nothing on the product is observed, so the row changes only
 * when setProduct is called again or the binding is invalidated. A single reusable listener object
 * carries the current product to the click handler.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.ProductModel;

public class PartProductEntryBindingImpl extends PartProductEntryBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    private OnClickListenerImpl mProductOnSelectAndroidViewViewOnClickListener;
    // runtime flags
    private long mDirtyFlags = -1L;
    public PartProductEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the row at index 0, the name at 1 and the points at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartProductEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
                // Bit 0x2 passes both masks in executeBindings, so the first pass sets the text,
                // the listener and the fonts.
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
        // Only id 17 is accepted; any other id returns false.
        if (17 == variableId) {
            setProduct((ProductModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductModel Product) {
        // The product is stored but not registered for change events. Later edits to its fields
        // show only after another setProduct call.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productName = null;
        nl.lanbetec.toolbox.data.ProductModel product = mProduct;
        PartProductEntryBindingImpl.OnClickListenerImpl productOnSelectAndroidViewViewOnClickListener = null;
        java.lang.String productPointsJavaLangString = null;
        int productPoints = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product the name and listener stay null and the points stay 0. The
                // row then shows an empty name and "0" points, and its click listener is removed.
                if (product != null) {
                    // read product.points
                    productPoints = product.getPoints();


                    // The listener object is created once and reused; setValue swaps in the new
                    // product.
                    if (mProductOnSelectAndroidViewViewOnClickListener == null) {
                        mProductOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    productOnSelectAndroidViewViewOnClickListener = mProductOnSelectAndroidViewViewOnClickListener.setValue(product);
                    // read product.name
                    productName = product.getName();
                }


                // read String.valueOf(product.getPoints())
                productPointsJavaLangString = java.lang.String.valueOf(productPoints);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(productOnSelectAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productPointsJavaLangString);
        }
        // Fonts are set only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_bold));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private nl.lanbetec.toolbox.data.ProductModel value;
        /**
         * Returns null for a null product, so no listener without a product to call is attached to
         * the row.
         */
        public OnClickListenerImpl setValue(nl.lanbetec.toolbox.data.ProductModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the product's onSelect.
            value.onSelect(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): android.databinding.multiFieldsIncluded
    flag mapping end*/
}
