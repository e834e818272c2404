/*
 * Concrete binding for activity_boot. It maps two slots, the root ConstraintLayout and the
 * included part_toolbar, and binds the viewModel variable. Bit 0x2 is set by invalidateAll and
 * selects the toolbar's no-navigation mode. Bit 0x1 records a change reported by the view model.
 * executeBindings takes and clears the flags under the lock, applies what the bits select, and
 * runs the toolbar's bindings on every pass.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityBootBindingImpl extends ActivityBootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are two slots: index 0 is the root and index 1 is the part_toolbar included inside
        // it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {1},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        // No views are found by id. Both slots come from the root and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView01;

    public ActivityBootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the observed view model, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and it is the one executeBindings tests for the toolbar
                // mode. Any other bits are replaced.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the generated id of the viewModel variable
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.BootViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller learns that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.BootViewModel ViewModel) {
        // Stores the model without marking anything dirty, so this call on its own triggers no
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the view model slot. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.BootViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.BootViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. Any other field
        // id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        // Only the invalidate bit selects the toolbar mode. For example, flags 0x3 apply it, while
        // 0x1 alone skips it and only runs the toolbar.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView01.setDisplayNav(R.id.attr_show_nav_none);
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
