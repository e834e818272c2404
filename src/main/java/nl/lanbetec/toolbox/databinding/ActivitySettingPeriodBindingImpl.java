/*
 * Keeps a settings screen's views in step with a SettingPeriodViewModel. The constructor maps the
 * inflated tree into fields, and invalidateAll marks everything dirty so the first executeBindings
 * fills the one RecyclerView and applies fonts, a divider and the button's click listener. Three
 * bits of mDirtyFlags track the view model, its items list and the one-time setup. Setters and
 * change callbacks set these bits, and executeBindings takes and clears them. The toolbar and list
 * header bindings are invalidated, given the lifecycle owner and executed with this one, and the
 * button click calls onSave.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.generated.callback.OnClickListener;
import nl.lanbetec.toolbox.util.AttributeSetters;

public class ActivitySettingPeriodBindingImpl extends ActivitySettingPeriodBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the root at 0, views at 1 to 4, and slots 5 and 6 for the toolbar
        // and list header bindings.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {5},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_list_header"},
            new int[] {6},
            new int[] {R.layout.part_list_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private final View.OnClickListener mCallback25;

    public ActivitySettingPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, and the private constructor picks each view out of them by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observables are tracked: id 0 the view model and id 1 its items list. Slot 1
        // becomes contentView.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks 0x7 and 0x4, so the first pass reads the list and
                // also applies the fonts, divider and listener.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own flag is set or if either included binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 reaches setViewModel. Other ids return false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel ViewModel) {
        // Here local field 0 is the view model itself, so swapping it moves the change listener to
        // the new object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies in mask 0x7 but not 0x4, so the list is rebuilt while the constant
            // resources are not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown local field ids return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. Other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> ViewModelItems, int fieldId) {
        // A change to the items list sets 0x2, which also falls in mask 0x7, so the adapter is
        // reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes raised during binding schedule
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> viewModelItemBinding = null;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Integer>> viewModelItems = null;

        // 0x7 covers all three bits, so itemBinding and items are read again even when only the
        // list changed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                // Points local field 1 at the current list. With a null view model the list is
                // null and the old one stops being observed.
                updateRegistration(1, viewModelItems);
        }
        // Only invalidateAll sets 0x4, so this setup runs once per full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            this.mboundView1.setHeading(getRoot().getResources().getString(R.string.setting_period_header));
            AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setDivider(this.mboundView3, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.img_divider));
            this.mboundView4.setOnClickListener(mCallback25);
            AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.ff_proxima_nova_bold));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The same 0x7 mask as the read above, so the adapter always gets the values just
            // read.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        // The included bindings run after this pass, so they see the nav mode and heading set
        // above.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time. If none is set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSave();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.items
        flag 2 (0x4L): null
    flag mapping end*/
}
