/*
 * Binds the heatmap screen, which has no variables and observes nothing; its only dynamic work is
 * setting the included toolbar to home navigation. Construction maps three slots: the root layout,
 * the toolbar include, and the WebView found by content_view. It then calls invalidateAll, so the
 * first executeBindings sees bit 0x1 and configures the toolbar. Invalidation, pending checks, the
 * lifecycle owner and execution are all passed on to the toolbar binding.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityHeatmapBindingImpl extends ActivityHeatmapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar included in it, and slot 2 the WebView matched
        // through its content_view id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {1},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView01;

    public ActivityHeatmapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHeatmapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is registered and onFieldChange never has a slot to
        // report.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView01 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only dirty bit; it means the toolbar navigation setting has to be applied.
                mDirtyFlags = 0x1L;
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
        // A toolbar with pending bindings makes this binding pending too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        // Only invalidateAll sets 0x1, so home navigation is applied once per invalidate rather
        // than on every pass.
        if ((dirtyFlags & 0x1L) != 0) {

            this.mboundView01.setDisplayNav(R.id.attr_show_nav_home);
        }
        // Runs the toolbar's own pending bindings after this binding has set it up.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
