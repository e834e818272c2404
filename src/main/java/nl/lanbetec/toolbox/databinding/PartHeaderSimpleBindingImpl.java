/*
 * Keeps the two TextViews inside the LinearLayout of part_header_simple in step with heading and
 * subHeading. Each setter sets its own bit in mDirtyFlags (0x1 heading, 0x2 subHeading) and
 * requests a rebind, and invalidateAll sets 0x4 for the fixed fonts. executeBindings takes and
 * clears the bits under the lock. It reapplies the fonts only on 0x4 and, on any bit, rewrites
 * both texts and the sub heading view's show flag together.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A heading with an optional sub heading below it.
 */
public class PartHeaderSimpleBindingImpl extends PartHeaderSimpleBinding {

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
    @NonNull
    private final android.widget.TextView mboundView2;

    public PartHeaderSimpleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The casts below expect bindings[0] to be the LinearLayout root, bindings[1] the heading
        // TextView and bindings[2] the sub heading TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartHeaderSimpleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setHeading((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setSubHeading((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeading(@Nullable java.lang.String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSubHeading(@Nullable java.lang.String SubHeading) {
        this.mSubHeading = SubHeading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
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
        java.lang.String heading = mHeading;
        // Each setter writes its field before setting its bit, so a set that lands after the flags
        // were taken leaves its bit behind for the next pass.
        java.lang.String subHeading = mSubHeading;
        if ((dirtyFlags & 0x4L) != 0) {
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
        }
        // Any change rewrites both views, since 0x7 covers every bit. Example: setSubHeading("")
        // gives 0x2, both texts are set again, and the show flag is false because the string is
        // empty, just as it is for null.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, heading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subHeading);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView2, subHeading != null && !subHeading.isEmpty());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heading
        flag 1 (0x2L): subHeading
        flag 2 (0x4L): null
    flag mapping end*/
}
