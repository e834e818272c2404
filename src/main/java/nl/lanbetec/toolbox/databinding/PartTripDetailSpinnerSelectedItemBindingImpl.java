/*
 * Implements the spinner selected-item binding over a RelativeLayout root and one TextView.
 * setModality stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the dirty bits under the object's lock, looks up a gray group icon and a text
 * resource for the modality through ModalityUtil, and applies both to the TextView. The font is
 * applied only on a full invalidation, not on each modality change.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PartTripDetailSpinnerSelectedItemBindingImpl extends PartTripDetailSpinnerSelectedItemBinding  {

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
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public PartTripDetailSpinnerSelectedItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the two bound views, with the root at index 0 and the TextView at
        // index 1; no included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartTripDetailSpinnerSelectedItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first pass, which applies both the modality-derived views and the font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in; 0x2 also passes the 0x3 test, so one full
                // pass refreshes everything.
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
        // Accepts only the id that setModality reports through notifyPropertyChanged; any other id
        // returns false.
        if (13 == variableId) {
            setModality((nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModality(@Nullable nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType Modality) {
        this.mModality = Modality;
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
            // Copying and clearing the flags under the lock means a setModality made during this
            // pass is not lost.
            mDirtyFlags = 0;
        }
        int modalityModalityPictoResource = 0;
        nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType mModality = this.mModality;
        nl.lanbetec.toolbox.util.IdOrResource modalityModalityTextResource = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Example: after setModality the flags are 0x1, which passes the 0x3 test but not
                // 0x2, so the icon and text refresh and the font is skipped. A null modality is
                // still passed to both lookups.
                modalityModalityPictoResource = nl.lanbetec.toolbox.util.ModalityUtil.INSTANCE.getModalityDrawableResource(nl.lanbetec.toolbox.util.ModalityIconType.CL_GROUP_GRAY, mModality);
                modalityModalityTextResource = nl.lanbetec.toolbox.util.ModalityUtil.INSTANCE.getModalityTextResource(mModality);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableLeftResource(this.mboundView1, modalityModalityPictoResource);
            nl.lanbetec.toolbox.util.AttributeSetters.setTextResourceUcFirst(this.mboundView1, modalityModalityTextResource, true);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modality
        flag 1 (0x2L): null
    flag mapping end*/
}
