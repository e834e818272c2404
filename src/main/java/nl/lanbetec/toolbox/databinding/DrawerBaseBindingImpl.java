/*
 * Binds two drawer view models to a drawer layout. The top model's option list fills the first
 * RecyclerView, and its version code is formatted into the TextView. The bottom model's option
 * list fills the second RecyclerView. Setters and observed-list callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the view groups whose bits were set. Each options list is registered
 * again on every pass that touches it, so the change listener moves to whichever list the model
 * currently returns.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class DrawerBaseBindingImpl extends DrawerBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go to slots 4 to 7 of the bindings array.
        // Those slots are the four views handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content_wrapper, 4);
        sViewsWithIds.put(R.id.logoContainer, 5);
        sViewsWithIds.put(R.id.guide, 6);
        sViewsWithIds.put(R.id.ikfiets_logo, 7);
    }
    // views
    @NonNull
    private final androidx.drawerlayout.widget.DrawerLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public DrawerBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an 8-slot array: slots 0 to 3 hold the bound
        // views, and slots 4 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DrawerBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observed fields, matching the registration ids 0 to 3 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.drawerlayout.widget.DrawerLayout) bindings[0];
        // The tags are only needed while mapBindings locates the views, so each one is cleared
        // once its view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks the views dirty so the first executeBindings pass fills every one of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 belongs to no variable, but it is part of every mask executeBindings
                // tests (0x16, 0x19 and 0x14). Setting this one bit therefore refreshes both lists
                // and the version text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an observed list change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 3 are the same ids passed to notifyPropertyChanged in the two setters. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (4 == variableId) {
            setDrawerTopViewModel((nl.lanbetec.toolbox.viewmodels.DrawerViewModel) variable);
        }
        else if (3 == variableId) {
            setDrawerBottomViewModel((nl.lanbetec.toolbox.viewmodels.DrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDrawerTopViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.DrawerViewModel DrawerTopViewModel) {
        // Registers the model under local id 2, so its own change notifications arrive in
        // onFieldChange case 2. Re-registering replaces whatever was registered there before.
        updateRegistration(2, DrawerTopViewModel);
        this.mDrawerTopViewModel = DrawerTopViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0x16 and 0x14, so a new top model refreshes the top list and the
            // version text but not the bottom list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDrawerBottomViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.DrawerViewModel DrawerBottomViewModel) {
        updateRegistration(3, DrawerBottomViewModel);
        this.mDrawerBottomViewModel = DrawerBottomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are 0 for the bottom options, 1 for the top options, 2 for the top model
        // and 3 for the bottom model. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDrawerBottomViewModelOptions((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeDrawerTopViewModelOptions((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>>) object, fieldId);
            case 2 :
                return onChangeDrawerTopViewModel((nl.lanbetec.toolbox.viewmodels.DrawerViewModel) object, fieldId);
            case 3 :
                return onChangeDrawerBottomViewModel((nl.lanbetec.toolbox.viewmodels.DrawerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDrawerBottomViewModelOptions(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> DrawerBottomViewModelOptions, int fieldId) {
        // Only fieldId 0 sets the bit. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerTopViewModelOptions(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> DrawerTopViewModelOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerTopViewModel(nl.lanbetec.toolbox.viewmodels.DrawerViewModel DrawerTopViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDrawerBottomViewModel(nl.lanbetec.toolbox.viewmodels.DrawerViewModel DrawerBottomViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the same lock the setters use. A change that
            // arrives during this pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model field is read once into a local, so the whole pass works with the same pair
        // of models.
        nl.lanbetec.toolbox.viewmodels.DrawerViewModel drawerTopViewModel = mDrawerTopViewModel;
        nl.lanbetec.toolbox.viewmodels.DrawerViewModel drawerBottomViewModel = mDrawerBottomViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> drawerTopViewModelOptionBinding = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> drawerBottomViewModelOptionBinding = null;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> drawerTopViewModelOptions = null;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> drawerBottomViewModelOptions = null;
        java.lang.String drawerTopViewModelVersionCode = null;
        java.lang.String stringFormatTextViewVersionResourcesStringDrawerTopViewModelVersionCode = null;

        // Mask 0x16 covers the top options (0x2), the top model (0x4) and invalidateAll (0x10). A
        // null top model leaves both the item binding and the list null.
        if ((dirtyFlags & 0x16L) != 0) {

                if (drawerTopViewModel != null) {
                    // read drawerTopViewModel.optionBinding
                    drawerTopViewModelOptionBinding = drawerTopViewModel.getOptionBinding();
                    // read drawerTopViewModel.options
                    drawerTopViewModelOptions = drawerTopViewModel.getOptions();
                }
            // Registering the current list under id 1 moves the list listener onto it. A later
            // change to that list sets bit 0x2.
            updateRegistration(1, drawerTopViewModelOptions);

            // The version text depends on the top model but not its list, so it tests 0x14. For
            // example, a list-only change sets 0x2, and 0x2 & 0x14 is 0, so the text is left
            // alone.
            if((dirtyFlags & 0x14L) != 0) {

                if (drawerTopViewModel != null) {
                    // read drawerTopViewModel.versionCode
                    drawerTopViewModelVersionCode = drawerTopViewModel.getVersionCode();
                }
                        // read mboundView3.getResources().getString(R.string.version)
                stringFormatTextViewVersionResourcesStringDrawerTopViewModelVersionCode = mboundView3.getResources().getString(R.string.version);
                // read String.format(mboundView3.getResources().getString(R.string.version), drawerTopViewModel.versionCode)
                stringFormatTextViewVersionResourcesStringDrawerTopViewModelVersionCode = java.lang.String.format(stringFormatTextViewVersionResourcesStringDrawerTopViewModelVersionCode, drawerTopViewModelVersionCode);
            }
        }
        // Mask 0x19 covers the bottom options (0x1), the bottom model (0x8) and invalidateAll
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                if (drawerBottomViewModel != null) {
                    // read drawerBottomViewModel.optionBinding
                    drawerBottomViewModelOptionBinding = drawerBottomViewModel.getOptionBinding();
                    // read drawerBottomViewModel.options
                    drawerBottomViewModelOptions = drawerBottomViewModel.getOptions();
                }
            updateRegistration(0, drawerBottomViewModelOptions);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Passes the item binding and the list read above to the adapter setter; both are null
            // when the top model is null. The four trailing nulls are optional adapter arguments
            // that are not supplied here.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, drawerTopViewModelOptionBinding, drawerTopViewModelOptions, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mirrors the top list: the bottom model's binding and list go to the second
            // RecyclerView, or nulls when that model is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, drawerBottomViewModelOptionBinding, drawerBottomViewModelOptions, null, null, null, null);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs only when the top model changed or on invalidateAll, using the string formatted
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatTextViewVersionResourcesStringDrawerTopViewModelVersionCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): drawerBottomViewModel.options
        flag 1 (0x2L): drawerTopViewModel.options
        flag 2 (0x4L): drawerTopViewModel
        flag 3 (0x8L): drawerBottomViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
