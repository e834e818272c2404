/*
 * Keeps a filter tile (a FrameLayout holding one TextView) in step with a
 * MobilityViewModel.FilterModel, and forwards taps on the tile to a MobilityViewModel. Setters
 * record what changed as bits in mDirtyFlags and then ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views they cover. The tile's distance text,
 * color and top icon depend only on the model; the view model is read only when the tile is
 * clicked. Flags are read and written under the instance lock, so a change made during a binding
 * pass is kept for the next pass.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class PartMobilityFilterBindingImpl extends PartMobilityFilterBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    // runtime flags
    private long mDirtyFlags = -1L;
    
    public PartMobilityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two bound views into the array that the private constructor
        // reads: the root at index 0 and the text at index 1. No view is looked up by id, because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartMobilityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 holds the view model registration.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once the views are mapped. setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the -1 start value with only bit 0x4. Because 0x4 is inside the
        // 0x6 mask, the first pass binds the text and colors from a still-null model, and it also
        // sets the click listener and font.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone passes both the 0x6
                // and 0x4 checks, and bits 0x20 to 0x100 are derived inside each pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14 and 22 select the model and the view model. Any other id is ignored and reported
        // by returning false.
        if (14 == variableId) {
            setModel((nl.lanbetec.toolbox.viewmodels.MobilityViewModel.FilterModel) variable);
        }
        else if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.MobilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.lanbetec.toolbox.viewmodels.MobilityViewModel.FilterModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.MobilityViewModel ViewModel) {
        // updateRegistration moves the slot-0 observer to the new view model, or drops it when the
        // view model is null, so onFieldChange hears only from the current one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view update in executeBindings tests bit 0x1. A new view model therefore causes a
            // binding pass but changes no view; it matters only for clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.MobilityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.MobilityViewModel ViewModel, int fieldId) {
        // Only a notification with field id 0 marks the view model dirty. Any other property id
        // returns false and causes no rebind.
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDistance = null;
        nl.lanbetec.toolbox.util.IdOrResource modelIconGray = null;
        boolean modelSelected = false;
        nl.lanbetec.toolbox.util.IdOrResource modelIconPurple = null;
        nl.lanbetec.toolbox.viewmodels.MobilityViewModel.FilterModel model = mModel;
        int textViewTextColor = 0;
        boolean modelHighlighted = false;
        nl.lanbetec.toolbox.viewmodels.MobilityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model the distance stays null and selected stays false, so the
                // unselected branch below is taken.
                if (model != null) {
                    // read model.distance
                    modelDistance = model.getDistance();
                    // read model.selected
                    modelSelected = model.getSelected();
                }
                // The selection decides which extra reads happen. Selected adds 0x40 (gray icon)
                // and 0x100. Unselected adds 0x20 (purple icon) and 0x80 (highlight check). These
                // bits live only in the local copy.
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelSelected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read model.iconGray

                if (model != null) {
                    // read model.iconGray
                    modelIconGray = model.getIconGray();
                }
        }
        // Highlight is read only for an unselected tile: purple when highlighted, black otherwise.
        if ((dirtyFlags & 0x80L) != 0) {
            // read model.highlighted

                if (model != null) {
                    // read model.highlighted
                    modelHighlighted = model.isHighlighted();
                }
            if((dirtyFlags & 0x80L) != 0) {
                if(modelHighlighted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read model.highlighted? @color/purple : @android:color/black
                textViewTextColor = modelHighlighted ? getColorFromResource(mboundView1, R.color.purple) : getColorFromResource(mboundView1, android.R.color.black);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // read model.iconPurple

                if (model != null) {
                    // read model.iconPurple
                    modelIconPurple = model.getIconPurple();
                }
        }
        nl.lanbetec.toolbox.util.IdOrResource modelSelectedIconPurpleIconGray = null;
        // Example: selected true gives the gray icon and white text and skips the highlight read.
        // Selected false with highlighted true gives the purple icon and purple text.
        if ((dirtyFlags & 0x6L) != 0) {
            // read model.selected? model.iconGray : model.iconPurple
            modelSelectedIconPurpleIconGray = modelSelected ? modelIconGray : modelIconPurple;
            // read model.selected? @android:color/white : highlighted color
            textViewTextColor = modelSelected ? getColorFromResource(mboundView1, android.R.color.white) : textViewTextColor;
        }


        // The click listener and font are set only on a full invalidation, not on every model
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback39);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelDistance);
            this.mboundView1.setTextColor(textViewTextColor);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTopResource(this.mboundView1, modelSelectedIconPurpleIconGray);
            // The same color tints the drawable, so the icon and the text always share a color.
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView1, textViewTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Both fields are read at click time, so the tap acts on whatever is bound at that moment.
        // sourceId is not checked; the only callback here is created with id 1.
        nl.lanbetec.toolbox.viewmodels.MobilityViewModel.FilterModel model = mModel;
        nl.lanbetec.toolbox.viewmodels.MobilityViewModel viewModel = mViewModel;
        // model != null && viewModel != null
        boolean modelViewModel = (model != null) && (viewModel != null);


        if (modelViewModel) {



            // Nothing happens unless both the model and the view model are set. The view model
            // receives the model's index.
            viewModel.onSelectModality(model.getIndex());
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): android.databinding.multiFieldsIncluded
        flag 3 (0x8L): model.highlighted is false
        flag 4 (0x10L): model.highlighted is true
        flag 5 (0x20L): model.selected is false, read model.iconPurple
        flag 6 (0x40L): model.selected is true, read model.iconGray
        flag 7 (0x80L): model.selected is false, read model.highlighted
        flag 8 (0x100L): model.selected is true
    flag mapping end*/
}
