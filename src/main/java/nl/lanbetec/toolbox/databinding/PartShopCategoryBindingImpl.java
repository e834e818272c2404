/*
 * Shows a shop category as a clickable tile with a remote image and a label. setModel stores the
 * model, marks bit 0 and requests a rebind. executeBindings then reads the image path, the label
 * and an onSelect click listener from the model and pushes them to the inner frame, the image view
 * and the text view; the font is set only on the first pass. The click listener is one reusable
 * OnClickListenerImpl instance that is pointed at each new model rather than recreated.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.ShopCategoryModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.util.CustomAttributeSettersKt;

public class PartShopCategoryBindingImpl extends PartShopCategoryBinding  {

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
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // listeners
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;
    // bit 0: model changed, bit 1: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartShopCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: the outer frame at index 0, the clickable frame at 1, the image
        // at 2 and the label at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartShopCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with only the initial-binding bit, so the first pass
        // runs every block below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 14; any other id yields false and leaves the binding untouched.
        if (14 == variableId) {
            setModel((ShopCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ShopCategoryModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed in so that an initial binding not yet run keeps its bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener modelOnSelectAndroidViewViewOnClickListener = null;
        String modelImagePath = null;
        ShopCategoryModel model = mModel;
        String modelLabel = null;

        // With a null model all three values stay null, so the frame gets a null listener and the
        // image and label get null. For example, setModel(null) after a real model clears the old
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.imagePath
                    modelImagePath = model.getImagePath();
                }
                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
                if (model != null) {
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            CustomAttributeSettersKt.setImageViewRemoteSource(this.mboundView2, modelImagePath, null, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView3, modelLabel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            AttributeSetters.setFont(this.mboundView3, mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ShopCategoryModel value;
        public OnClickListenerImpl setValue(ShopCategoryModel value) {
            this.value = value;
            // Returning null for a null value keeps onClick from running without a model, since
            // onClick dereferences value without a check.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onSelect(arg0); 
        }
    }
}
