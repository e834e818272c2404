/*
 * Shows a CreditChangeModel in three TextViews: the reason, the point change converted to text,
 * and the display date. setModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears those bits and sets the text. The three fonts (regular, bold, regular)
 * are applied only on passes started by invalidateAll.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class PartCreditEntryBindingImpl extends PartCreditEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is bound, so no id map is needed and mapBindings fills the four bound slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PartCreditEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartCreditEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the model is not observed. Edits to it show only after setModel
        // or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 drives the fonts, and because it lies inside mask 0x3 it also refreshes
                // the text.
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
        // Only variable id 14, the model, is accepted; any other id returns false.
        if (14 == variableId) {
            setModel((nl.lanbetec.toolbox.data.CreditChangeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.lanbetec.toolbox.data.CreditChangeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this never requests a rebind.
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
        nl.lanbetec.toolbox.data.CreditChangeModel model = mModel;
        java.lang.String modelDisplayDate = null;
        int modelPointChange = 0;
        java.lang.String modelReason = null;
        java.lang.String stringValueOfModelPointChange = null;

        // Mask 0x3 covers a new model (0x1) and invalidateAll (0x2). With a null model,
        // pointChange stays 0, so the middle view shows "0" while the other two get null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.pointChange
                    modelPointChange = model.getPointChange();
                    // read model.displayDate
                    modelDisplayDate = model.getDisplayDate();
                    // read model.reason
                    modelReason = model.getReason();
                }


                // read String.valueOf(model.pointChange)
                stringValueOfModelPointChange = java.lang.String.valueOf(modelPointChange);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringValueOfModelPointChange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDisplayDate);
        }
        // Fonts depend only on string resources, so they are set only on bit 0x2. The middle,
        // point-change view is the one that gets the bold font.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
