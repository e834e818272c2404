/*
 * Keeps a settings screen's views in step with a SettingMessagesViewModel. The constructor maps
 * the inflated tree into fields, invalidateAll marks everything dirty, and executeBindings later
 * pushes view-model values into the views. Each input owns one bit of mDirtyFlags. Setters and
 * change callbacks set bits under a lock, and executeBindings takes and clears them, redoing only
 * the steps whose mask overlaps. Two view-model lists fill two RecyclerViews, the waiting flag is
 * split between the content and a frame, and the button click calls onSave, while the two included
 * bindings are invalidated, given the lifecycle owner and executed along with this one.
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

public class ActivitySettingMessagesBindingImpl extends ActivitySettingMessagesBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: the root at 0, views at 1 to 6, and slots 7 and 8 for the bindings
        // of the two included layouts.
        sIncludes = new IncludedLayouts(9);
        // Include owner 0 (the root) holds the toolbar layout in slot 7, and owner 1 holds the
        // list header in slot 8.
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {7},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_list_header"},
            new int[] {8},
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
    private final androidx.recyclerview.widget.RecyclerView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    private final View.OnClickListener mCallback17;

    public ActivitySettingMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 9 slots, and the private constructor picks each view out
        // of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observables are tracked, matching the updateRegistration calls: id 0
        // bottomItems, id 1 the view model, id 2 items. Slot 1 becomes the inherited contentView.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tag drops the marker mapBindings used to find this view.
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[7];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.recyclerview.widget.RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only bit 0x8 is left. It overlaps every
                // mask in executeBindings (0xf, 0xe, 0xa, 0xb), so one pass reads every view-model
                // value and also applies the fonts, dividers and click listener.
                mDirtyFlags = 0x8L;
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
        // Only id 22 is accepted and routed to setViewModel. Any other id returns false, so the
        // caller knows nothing was set.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel ViewModel) {
        // Moves local field 1's listener from the old view model to the new one (null just removes
        // it) before storing it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in masks 0xe, 0xa and 0xb, so a new view model refreshes both lists and
            // the waiting state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which observable changed. Unknown ids return false and schedule
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomItems((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBottomItems(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.String>> ViewModelBottomItems, int fieldId) {
        // Only field id 0 marks the list dirty; any other id returns false and causes no rebind.
        // Bit 0x1 appears only in mask 0xb, so only the bottom list is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x2, which redoes every step that depends on the view model. Any other
        // property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long>> ViewModelItems, int fieldId) {
        // Bit 0x4 appears only in mask 0xe, so only the top list's adapter is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes raised during binding set fresh
            // bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.String>> viewModelBottomItemBinding = null;
        nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel viewModel = mViewModel;
        boolean viewModelAmWaitingNot = false;
        boolean viewModelAmWaiting = false;
        me.tatarka.bindingcollectionadapter2.ItemBinding<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long>> viewModelItemBinding = null;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.String>> viewModelBottomItems = null;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long>> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xe covers the view model, items and initial bits. itemBinding and items are
                // read together because the adapter needs both.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.getItemBinding();
                            // read viewModel.items
                            viewModelItems = viewModel.getItems();
                        }
                        // Points local field 2 at the current items list. With no view model the
                        // list is null and the old one stops being observed.
                        updateRegistration(2, viewModelItems);
            }
                // 0xa covers the view model and initial bits. With a null view model amWaiting
                // stays false, so the content gets true and the frame gets false.
                if ((dirtyFlags & 0xaL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.amWaiting
                            viewModelAmWaiting = viewModel.getAmWaiting();
                        }

                    viewModelAmWaitingNot = !viewModelAmWaiting;
            }
                // 0xb covers the bottomItems, view model and initial bits.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bottomItems
                            viewModelBottomItems = viewModel.getBottomItems();
                            // read viewModel.bottomItemBinding
                            viewModelBottomItemBinding = viewModel.getBottomItemBinding();
                        }
                        // Points local field 0 at the current bottom list, so later changes to it
                        // set bit 0x1.
                        updateRegistration(0, viewModelBottomItems);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The content view and the frame always receive opposite values.
            AttributeSetters.setShow(this.contentView, viewModelAmWaitingNot);
            AttributeSetters.setShow(this.mboundView6, viewModelAmWaiting);
        }
        // Only invalidateAll sets bit 0x8, so these constant resources and the listener are
        // applied once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);

            this.mboundView1.setHeading(getRoot().getResources().getString(R.string.settings_message_interests_heading));
            AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setDivider(this.mboundView3, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.img_divider));
            AttributeSetters.setDivider(this.mboundView4, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(), R.drawable.img_divider));
            this.mboundView5.setOnClickListener(mCallback17);
            AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.ff_proxima_nova_bold));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Rebuilds the top list from the freshly read binding and items. The trailing nulls
            // leave the remaining adapter options unset.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView3, viewModelItemBinding, viewModelItems, null, null, null, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelBottomItemBinding, viewModelBottomItems, null, null, null, null);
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
        nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.bottomItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): null
    flag mapping end*/
}
