/*
 * Renders one ModalityType as a single text view with a leading icon and a label. setModality
 * stores the value, marks bit 0 and requests a rebind. executeBindings asks ModalityUtil for the
 * gray group icon resource and the text resource of the modality, then applies both through
 * AttributeSetters. The font is set only on the first pass.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.util.IdOrResource;
import nl.lanbetec.toolbox.util.ModalityIconType;
import nl.lanbetec.toolbox.util.ModalityUtil;

public class PartTripDetailSpinnerItemBindingImpl extends PartTripDetailSpinnerItemBinding  {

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
    private final TextView mboundView0;
    // bit 0: modality changed, bit 1: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartTripDetailSpinnerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view: the text view at index 0, which is also the view whose tag is cleared and
        // the one every setter writes to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PartTripDetailSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only the initial-binding bit set, so the first pass writes the icon, the text and
        // the font.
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
        // Only id 13 is accepted; other ids return false, and a value that is not a ModalityType
        // fails the cast.
        if (13 == variableId) {
            setModality((ModalityType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModality(@Nullable ModalityType Modality) {
        this.mModality = Modality;
        // ORed in so that an initial pass not yet run keeps its bit.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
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
        // These defaults apply only when neither bit is set. Both lookups run together under mask
        // 0x3; for example, flags 0x1 after setModality refresh the icon and text but not the
        // font.
        int modalityDrawableResource = 0;
        IdOrResource modalityTextResource = null;
        ModalityType modality = mModality;

        if ((dirtyFlags & 0x3L) != 0) {
                modalityDrawableResource = ModalityUtil.INSTANCE.getModalityDrawableResource(ModalityIconType.CL_GROUP_GRAY, modality);
                modalityTextResource = ModalityUtil.INSTANCE.getModalityTextResource(modality);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            AttributeSetters.setDrawableLeftResource(this.mboundView0, modalityDrawableResource);
            AttributeSetters.setTextResourceUcFirst(this.mboundView0, modalityTextResource, true);
        }
        // The font comes from a fixed string resource, so it is set only on the initial pass.
        if ((dirtyFlags & 0x2L) != 0) {
            AttributeSetters.setFont(this.mboundView0, mboundView0.getResources().getString(R.string.ff_proxima_nova_regular));
        }
    }
}
