/*
 * Binds the part_list_empty layout, whose root is a single TextView. setLabel stores the value and
 * marks bit 0x1, while invalidateAll marks 0x2. executeBindings clears the flags under the lock,
 * then sets the text resource when either bit is set and applies the font only on a full rebind.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.util.AttributeSetters;

public class PartListEmptyBindingImpl extends PartListEmptyBinding  {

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
    private final android.widget.TextView mboundView0;

    private long mDirtyFlags = -1L;
    public PartListEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PartListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures that the first pass runs, applying both the label (0 if it was never set) and
        // the font.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            // 10 is the label's binding id. The Integer is unboxed for setLabel, so a null value
            // throws NullPointerException and a non-Integer throws ClassCastException.
            setLabel((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(int Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The int label is not observable, so no field listeners exist.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int label = mLabel;

        // The 0x3 mask covers both a label change and a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            AttributeSetters.setTextResource(this.mboundView0, label);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextView labelView = this.mboundView0;
            AttributeSetters.setFont(labelView,
                    labelView.getResources().getString(R.string.ff_proxima_nova_regular));
        }
    }
}
