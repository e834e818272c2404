/*
 * Fills one ranking row from an IncentiveViewModel and an index. The row container is shown only
 * if memberItems has an entry at index. The first text is shown only if that entry's id equals the
 * view model's userId. The image shows a label taken from memberIcons, and the second text shows
 * getAbsoluteProgressLabel(index). The view model, memberItems and memberIcons are watched in
 * registration slots 2, 0 and 1; a BR._all notification in a slot sets that slot's dirty bit.
 * executeBindings recomputes only the groups whose masks overlap the dirty bits.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.ListButtonModel;
import nl.lanbetec.toolbox.data.MemberModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.util.IdOrResource;
import nl.lanbetec.toolbox.viewmodels.IncentiveViewModel;

public class PartGroupMemberRankingBindingImpl extends PartGroupMemberRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public PartGroupMemberRankingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four tagged views: the row container at 0, the image at 1 and the two texts at
        // 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartGroupMemberRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the registration slots for memberItems, memberIcons and the
        // view model.
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask used later (0x1f, 0x1e, 0x1d, 0x1c and 0x10), so this
                // one bit redoes every view, including the fonts that are set only once.
                mDirtyFlags = 0x10L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            // The cast unboxes an Integer, so a null variable for id 9 throws
            // NullPointerException.
            setIndex((int) variable);
        }
        else if (22 == variableId) {
            setViewModel((IncentiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            // 0x8 is inside 0x1e, 0x1d and 0x1c, so a new index recomputes the icon, both
            // visibilities and the progress label.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable IncentiveViewModel ViewModel) {
        // Slot 2 now watches the new view model, and registering replaces the listener on any
        // earlier one. Notifications from the old view model therefore stop marking this binding
        // dirty.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }


    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // library that the binding is dirty and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberItems((ObservableList<MemberModel>) object, fieldId);
            case 1 :
                return onChangeViewModelMemberIcons((ObservableList<ListButtonModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((IncentiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMemberItems(ObservableList<MemberModel> ViewModelMemberItems, int fieldId) {
        // Only notifications whose field id is BR._all mark the list dirty. Any other id returns
        // false and leaves the flags unchanged.
        if (fieldId == nl.lanbetec.toolbox.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberIcons(ObservableList<ListButtonModel> ViewModelMemberIcons, int fieldId) {
        if (fieldId == nl.lanbetec.toolbox.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(IncentiveViewModel ViewModel, int fieldId) {
        // For the view model too, only BR._all counts. A change to one named property does not
        // trigger a rebind here.
        if (fieldId == nl.lanbetec.toolbox.BR._all) {
            synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock means any bit set during this pass schedules
            // another pass.
            mDirtyFlags = 0;
        }
        // The index and view model are read once, so every expression in this pass sees the same
        // pair.
        int index = mIndex;
        IncentiveViewModel viewModel = mViewModel;
        ListButtonModel viewModelMemberIconsListButtonModel = null;
        IdOrResource viewModelMemberIconsListButtonModelLabel = null;
        ObservableList<MemberModel> viewModelMemberItems = null;
        ObservableList<ListButtonModel> viewModelMemberIcons = null;
        String viewModelAbsoluteProgressLabel = null;
        MemberModel viewModelMemberItemsListMember = null;
        long viewModelMemberItemsListMemberId = 0;
        boolean viewModelMemberItemsListMemberNull = false;
        long viewModelUserId = 0;
        int indexAdd1 = 0;
        boolean viewModelMemberItemsListMemberIdEqualsViewModelUserId = false;
        boolean viewModelAmOwner = false;
        int amOwnerIndexAdd1Index = 0;

        // 0x1f covers flags 0 to 4, which means any input change.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1e covers memberIcons, viewModel, index and the initial flag. A change to
            // memberItems alone (0x1) skips the icon work.
            if ((dirtyFlags & 0x1eL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amOwner
                        viewModelAmOwner = viewModel.getAmOwner();
                        // read viewModel.memberIcons
                        viewModelMemberIcons = viewModel.getMemberIcons();
                    }
                // The list is registered again on each pass, so slot 1 follows whatever list the
                // view model returns now. A null list empties the slot.
                updateRegistration(1, viewModelMemberIcons);


                    // 0x40 and 0x20 exist only in this local copy and record which side of the
                    // amOwner choice is live. 0x40 is what later lets index + 1 be computed.
                    if ((dirtyFlags & 0x1eL) != 0) {
                        if(viewModelAmOwner) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
            // 0x1d covers memberItems, viewModel, index and the initial flag, which are the inputs
            // of the two visibility checks.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberItems
                        viewModelMemberItems = viewModel.getMemberItems();
                        // read viewModel.userId
                        viewModelUserId = viewModel.getUserId();
                    }
                updateRegistration(0, viewModelMemberItems);


                    // getFromList gives null for an index outside the list. For example, with
                    // three members and index 3 the member is null and the whole row is hidden.
                    if (viewModelMemberItems != null) {
                        // read viewModel.memberItems[index]
                        viewModelMemberItemsListMember = getFromList(viewModelMemberItems, index);
                    }


                    // When there is no member, the id stays 0, and that 0 is what gets compared
                    // with userId.
                    if (viewModelMemberItemsListMember != null) {
                        // read viewModel.memberItems[index].id
                        viewModelMemberItemsListMemberId = viewModelMemberItemsListMember.getId();
                    }


                    // read viewModel.memberItems[index].id == viewModel.userId
                    viewModelMemberItemsListMemberIdEqualsViewModelUserId = (viewModelMemberItemsListMemberId) == (viewModelUserId);
                    // read viewModel.memberItems[index] != null
                    viewModelMemberItemsListMemberNull = (viewModelMemberItemsListMember) != (null);
            }
            // 0x1c covers viewModel, index and the initial flag. Changes to either list alone do
            // not refresh the progress label.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAbsoluteProgressLabel(index)
                        viewModelAbsoluteProgressLabel = viewModel.getAbsoluteProgressLabel(index);
                    }
            }
        }

        // The sum is computed only when amOwner picked the index + 1 branch. Otherwise indexAdd1
        // stays 0 and is not used.
        if ((dirtyFlags & 0x40L) != 0) {

                // read index + 1
                indexAdd1 = (index) + ((int)1);
        }

        // For example, with amOwner true and index 2 the icon comes from memberIcons[3]; with
        // amOwner false it comes from memberIcons[2]. A lookup past the end gives null, and the
        // image gets a null label.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read viewModel.amOwner ? index + 1 : index
                amOwnerIndexAdd1Index = ((viewModelAmOwner) ? (indexAdd1) : (index));
                if (viewModelMemberIcons != null) {
                    // read viewModel.memberIcons[viewModel.amOwner ? index + 1 : index]
                    viewModelMemberIconsListButtonModel = getFromList(viewModelMemberIcons, amOwnerIndexAdd1Index);
                }
                if (viewModelMemberIconsListButtonModel != null) {
                    // read viewModel.memberIcons[viewModel.amOwner ? index + 1 : index].label
                    viewModelMemberIconsListButtonModelLabel = viewModelMemberIconsListButtonModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The container's visibility follows whether memberItems[index] exists, and the first
            // text's visibility follows the id match with userId.
            AttributeSetters.setShow(this.mboundView0, viewModelMemberItemsListMemberNull);
            AttributeSetters.setShow(this.mboundView2, viewModelMemberItemsListMemberIdEqualsViewModelUserId);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            AttributeSetters.setImageResource(this.mboundView1, viewModelMemberIconsListButtonModelLabel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The fonts depend on no variable, so they are set only when the initial flag is
            // present. That flag comes from invalidateAll or from the all-ones starting value.
            AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The second text is written even when the view model is null; in that case it gets a
            // null label.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAbsoluteProgressLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.memberItems
        flag 1 (0x2L): viewModel.memberIcons
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): index
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.amOwner ? index + 1 : index
        flag 6 (0x40L): viewModel.amOwner ? index + 1 : index
    flag mapping end*/
}
