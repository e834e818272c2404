/*
 * Concrete binding for activity_about. It maps the six view slots of the layout, including the
 * included part_toolbar binding, into fields and applies fixed attributes. The constructor maps
 * the slots, hands the button and content view to the parent, clears the view tags, links the
 * toolbar and calls invalidateAll. invalidateAll sets dirty bit 0x1. executeBindings then applies
 * fonts, link activation and the toolbar's home-navigation mode, and runs the toolbar's own
 * bindings. No variables are bound, so later passes only forward to the toolbar.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Indices 0 to 3 are the layout's own views, 4 holds the part_toolbar
        // included in the root view at index 0, and 5 is content_view, found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {4},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView01;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 passed to mapBindings must cover every slot index read below, from 0 through
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.btnFaq.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView01 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[4];
        // setContainedBinding links the toolbar binding to this one. Its bindings are still run
        // explicitly in executeBindings through executeBindingsOn.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies the fixed attributes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any earlier flags with the
                // single bit that executeBindings checks.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so its navigation mode is applied again along with this
        // layout.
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
        // Pending work in the toolbar counts as pending here, because executeBindings runs it.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle as this binding.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change made while the
            // bindings run sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each font name is read from a string resource of the view's own resources, so the
            // typeface follows the resource value.
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.btnFaq, this.btnFaq.getResources().getString(R.string.ff_proxima_nova_bold));
            this.mboundView01.setDisplayNav(R.id.attr_show_nav_home);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setActivateLinks(this.mboundView2, true);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
