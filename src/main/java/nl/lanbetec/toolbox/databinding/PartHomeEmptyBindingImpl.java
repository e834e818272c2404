/*
 * Drives the part_home_empty layout, a LinearLayout root holding one TextView, from the condition
 * value. setCondition sets bit 0x1 of mDirtyFlags and requests a rebind. invalidateAll sets 0x2
 * for the fixed parts, which are the regular font and the home_statistics_empty string on the
 * TextView. executeBindings takes and clears the bits under the lock and applies only the parts
 * whose bits are set.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The home screen notice shown while there are no statistics yet; condition shows it.
 */
public class PartHomeEmptyBindingImpl extends PartHomeEmptyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public PartHomeEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: bindings[0] is the LinearLayout root and bindings[1] its TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartHomeEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
        // 1 is the id mapped to condition here, and setCondition also passes it to
        // notifyPropertyChanged; a value that is not a Boolean fails the cast.
        if (1 == variableId) {
            setCondition((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCondition(@Nullable java.lang.Boolean Condition) {
        this.mCondition = Condition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        java.lang.Boolean condition = mCondition;
        if ((dirtyFlags & 0x2L) != 0) {
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            // The text comes from a fixed resource, so it is set only on a 0x2 pass after
            // invalidateAll, not on each condition change.
            this.mboundView1.setText(nl.lanbetec.toolbox.R.string.home_statistics_empty);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null condition into false, so the root's show flag stays false
            // until condition is true. Example: setCondition(null) after setCondition(true) gives
            // bit 0x1 and passes false again.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView0, androidx.databinding.ViewDataBinding.safeUnbox(condition));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): condition
        flag 1 (0x2L): null
    flag mapping end*/
}
