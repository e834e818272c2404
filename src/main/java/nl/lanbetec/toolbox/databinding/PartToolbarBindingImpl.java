/*
 * Applies a navigation setting to a toolbar. setDisplayNav stores the int, marks bit 0 and
 * requests a rebind, and executeBindings then passes the value to AttributeSetters. On the first
 * pass it also turns the title display off and passes the hamburger drawable to the drawable
 * overload of setDisplayNav.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.util.AttributeSetters;

public class PartToolbarBindingImpl extends PartToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: displayNav changed, bit 1: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, and it is handed to the base constructor to become the public
        // toolbar field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PartToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            );
        this.toolbar.setTag(null);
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
        if (2 == variableId) {
            // The Integer cast unboxes, so a null value throws NullPointerException and a
            // non-Integer value throws ClassCastException. Other ids return false.
            setDisplayNav((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayNav(int DisplayNav) {
        this.mDisplayNav = DisplayNav;
        synchronized(this) {
            // ORed in so that a pending first pass keeps its bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        int displayNav = mDisplayNav;

        // On the first pass (flags 0x2), this int call runs before the drawable call below. On
        // later passes (flags 0x1), only this call runs.
        if ((dirtyFlags & 0x3L) != 0) {
                AttributeSetters.setDisplayNav(this.toolbar, displayNav);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // These two calls use fixed values, so they run only when the initial-binding bit
                // is set.
                AttributeSetters.setDisplayTitle(this.toolbar, false);
                AttributeSetters.setDisplayNav(this.toolbar, AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_hamburger));
        }
    }
}
