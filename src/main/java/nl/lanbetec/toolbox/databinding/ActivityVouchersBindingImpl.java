/*
 * Keeps the vouchers screen in step with a VouchersViewModel: a loading FrameLayout or the
 * content, a SwipeRefreshLayout, and a RecyclerView fed from the model's items. Setting the model,
 * or any property change it reports, sets dirty bit 0x1. invalidateAll sets 0x2, which also writes
 * the constant toolbar and header values. requestRebind later runs executeBindings, which reads
 * and clears mDirtyFlags under the lock, pushes the model values into the views and then runs the
 * two included bindings. Those included bindings also take part in this binding's invalidation,
 * pending checks and lifecycle owner.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a VouchersViewModel: the available and used vouchers in one list that can be pulled to refresh.
 */
public class ActivityVouchersBindingImpl extends ActivityVouchersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots. View 0, the root, includes part_toolbar as slot 5, and view 1,
        // contentView, includes part_header_simple as slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {5},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {6},
            new int[] {nl.lanbetec.toolbox.R.layout.part_header_simple});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView5;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView6;

    public ActivityVouchersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-element array of views and included bindings,
        // indexed as sIncludes describes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVouchersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers one observed local field, the view model under local id 0. bindings[1] is
        // passed up to become contentView.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[5];
        // Registers the included bindings as children of this one.
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        setRootTag(root);
        // Schedules a first full bind, so the constants are written and the model values (all null
        // or false at first) are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, setting only bit 0x2. The model step tests 0x3, so a
                // full invalidate rebinds the model values too.
                mDirtyFlags = 0x2L;
        }
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled. Any other id returns false, and an object of the wrong
        // type makes the cast throw ClassCastException.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.VouchersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.VouchersViewModel ViewModel) {
        // Moves the change listener from the old model to the new one under local id 0, so the
        // model's notifications reach onFieldChange. A null model only removes the listener.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that id 22 changed, then queues the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both included bindings.
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of an observed object (field id 0 is BR._all) rebinds its views
        switch (localFieldId) {
            // Returning true tells ViewDataBinding to schedule the rebind that the 0x1 flag asks
            // for.
            case 0 :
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
            // Copies and clears the flags under the lock. Changes that arrive during the bind then
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.VouchersViewModel viewModel = mViewModel;
        boolean viewModelAmWaiting = false;
        boolean viewModelAmRefreshing = false;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        androidx.databinding.ObservableList<java.lang.Object> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> viewModelItemBinding = null;

        // With a null model these stay false and null, so contentView shows, the loading view
        // hides and the list gets no items.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelAmWaiting = viewModel.getAmWaiting();
                viewModelAmRefreshing = viewModel.getAmRefreshing();
                viewModelRefreshListener = viewModel.getRefreshListener();
                viewModelItems = viewModel.getItems();
                viewModelItemBinding = viewModel.getItemBinding();
            }
        }
        // Constant values, written only after invalidateAll: the toolbar nav mode and the header
        // text from R.string.menu_nav_vouchers.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView5.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_home);
            this.mboundView6.setHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.menu_nav_vouchers));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // amWaiting switches between contentView and mboundView4. For example, amWaiting true
            // gives setShow(contentView, false) and setShow(mboundView4, true).
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, !viewModelAmWaiting);
            this.mboundView2.setOnRefreshListener(viewModelRefreshListener);
            this.mboundView2.setRefreshing(viewModelAmRefreshing);
            // The item binding is wrapped with toItemBinding only when it is non-null. The
            // trailing nulls leave the other adapter options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding == null ? null : me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null, null);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, viewModelAmWaiting);
        }
        // The included bindings run after this one, so their pending values are applied in the
        // same pass.
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
