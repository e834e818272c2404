/*
 * Binds a ListButtonModel to a square frame that holds one image, so a click on the frame calls
 * the model's onSelect and the image shows the model's label. setModel stores the model, sets a
 * dirty bit and asks for a rebind. executeBindings later reads and clears the bits under the
 * instance lock, then writes both views. Nothing inside the model is observed, so the views change
 * only after setModel or invalidateAll runs again.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.data.ListButtonModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.util.IdOrResource;
import nl.lanbetec.toolbox.util.gfx.SquareFrameLayout;

public class PartGroupMemberIconBindingImpl extends PartGroupMemberIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final SquareFrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;

    public PartGroupMemberIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has two tagged views, and mapBindings returns them in an array indexed by
        // tag: the frame at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartGroupMemberIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Setting flags here makes the first pass write both views even if no model has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 instead of ORing it in. One bit is enough because
                // executeBindings tests the mask 0x3, and any set bit in it rewrites both views.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id this layout uses for its model variable. Any other id leaves the binding
        // unchanged and returns false, so the caller learns the variable did not apply.
        if (14 == variableId) {
            setModel((ListButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ListButtonModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass stays set for the next pass.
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
            // The flags are copied and zeroed in one locked step. A bit set while the views are
            // being written starts a new pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ListButtonModel model = mModel;
        IdOrResource modelLabel = null;
        View.OnClickListener modelOnSelectAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // When the model is null, both the label and the listener stay null, so the frame
                // loses its click listener and the image gets a null label. One listener object is
                // created lazily and reused, and only its target model is swapped.
                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written when either bit is set. For example, 0x2 from invalidateAll
            // gives 0x2 & 0x3 = 0x2, which is nonzero, so both setters run.
            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            AttributeSetters.setImageResource(this.mboundView1, modelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * This is the model that clicks go to. setValue returns null for a null model, so the
         * frame gets no listener at all instead of one holding null.
         */
        private ListButtonModel value;
        public OnClickListenerImpl setValue(ListButtonModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here when the listener came from executeBindings, because setValue
            // hands out this object only after storing a non-null model.
            this.value.onSelect(arg0);
        }
    }
}
