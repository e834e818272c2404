/*
 * Fills a ranking row from a RankingDisplayModel: an icon image, the member's display name, and a
 * progress value shown with its unit. The model exposes no observable fields, so only setModel or
 * invalidateAll mark the binding dirty. executeBindings then reads every value from the model and
 * updates all three views together.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class PartListGroupRankingBindingImpl extends PartListGroupRankingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // frameLayout has an id but no expression; mapping it to index 4 makes mapBindings put it
        // at bindings[4] so the base class field can receive it.
        sViewsWithIds.put(R.id.frameLayout, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public PartListGroupRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: indices 0 to 3 for the bound views and 4 for frameLayout from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartListGroupRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-setup flag; it falls within the 0x3 mask, so the first pass
                // binds all views.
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
        // 14 is the id of the model variable, the same id passed to notifyPropertyChanged; any
        // other id returns false.
        if (14 == variableId) {
            setModel((nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel.RankingDisplayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel.RankingDisplayModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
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
        double modelAbsoluteProgress = 0.0;
        nl.lanbetec.toolbox.data.TargetUnit modelUnit = null;
        java.lang.String modelMemberDisplayName = null;
        nl.lanbetec.toolbox.data.MemberModel modelMember = null;
        android.graphics.Bitmap modelIcon = null;
        nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel.RankingDisplayModel model = mModel;

        // The read mask and the write mask are both 0x3, so any change to the model or an
        // invalidation rereads and rewrites all three views together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults remain: progress 0.0, unit null, icon null and
                // display name null.
                if (model != null) {
                    // read model.absoluteProgress
                    modelAbsoluteProgress = model.getAbsoluteProgress();
                    // read model.unit
                    modelUnit = model.getUnit();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.member
                    modelMember = model.getMember();
                }


                // A model without a member leaves the name null even when the model itself is
                // present.
                if (modelMember != null) {
                    // read model.member.displayName
                    modelMemberDisplayName = modelMember.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Progress and unit are formatted together by the helper into mboundView3.
            nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt.setProgressWithLabel(this.mboundView3, modelAbsoluteProgress, modelUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelMemberDisplayName);
            nl.lanbetec.toolbox.util.AttributeSetters.setImageResource(this.mboundView1, modelIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
