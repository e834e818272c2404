/*
 * Binds one participant row of a list: a rank label, an avatar image, the participant's name and a
 * distance/progress label, all taken from a MemberModel, the current user's id and an
 * IncentiveModel. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, then rereads and
 * pushes only the views that the changed inputs affect. Comparing the member's id with the user id
 * gives isSelf, which switches the row's colours, background and name text. A click on the row
 * goes to the model's onSelect through a reused OnClickListenerImpl.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.MemberModel;
import nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt;

@SuppressWarnings("unchecked")
public class PartListParticipantBindingImpl extends PartListParticipantBinding  {

    /**
     * Both lookup tables are null: there are no included layouts and no id-only views, so
     * mapBindings finds every bound view by its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mModelOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public PartListParticipantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots. Index 0 is the root ConstraintLayout, and indices 1 to 4 are the
        // rank, icon, participant and distance views that are handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PartListParticipantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: no input is watched for changes, so only the setters and
        // invalidateAll cause a rebind.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Once mapBindings has found the views, their binding tags have done their job, so each
        // bound view's tag is cleared.
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.participant.setTag(null);
        this.rank.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask that executeBindings tests on entry
                // (0xf, 0x9, 0xb, 0xd) contains it, so every block runs after this call.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Routes a variable id to its typed setter: 14 to the model, 21 to the user id and 8 to the
     * incentive. Any other id returns false, which tells the caller this layout has no such
     * variable. A value of the wrong type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setModel((nl.lanbetec.toolbox.data.MemberModel) variable);
        }
        else if (21 == variableId) {
            setUserId((java.lang.Long) variable);
        }
        else if (8 == variableId) {
            setIncentive((nl.lanbetec.toolbox.data.IncentiveModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.lanbetec.toolbox.data.MemberModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model dirty. It is part of masks 0x9, 0xb and 0xd, so a new model
            // refreshes every view in the row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setUserId(@Nullable java.lang.Long UserId) {
        this.mUserId = UserId;
        synchronized(this) {
            // Bit 0x2 marks the user id dirty. Only mask 0xb contains it, so a new user id
            // refreshes just the self-dependent colours, background and name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIncentive(@Nullable nl.lanbetec.toolbox.data.IncentiveModel Incentive) {
        this.mIncentive = Incentive;
        synchronized(this) {
            // Bit 0x4 marks the incentive dirty. Only mask 0xd contains it, so only the distance
            // progress label is redone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The dirty bits are copied and reset inside one synchronized block. A setter that runs during
     * this pass therefore sets fresh bits and triggers another pass, so its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals once, so the whole pass works from one consistent set of
        // values.
        nl.lanbetec.toolbox.data.MemberModel model = mModel;
        java.lang.Long userId = mUserId;
        nl.lanbetec.toolbox.data.IncentiveModel incentive = mIncentive;

        long memberId = 0;
        boolean isSelf = false;
        java.lang.String memberName = null;
        java.lang.String modelDisplayName = null;
        nl.lanbetec.toolbox.data.TargetUnit targetUnit = null;
        java.lang.String modelIconUrl = null;
        int colorFromResourceMboundView0AndroidColorAttrSecondaryBackgroundColor = 0;
        double modelAbsoluteProgress = 0.0;
        int modelRank = 0;
        int colorFromResourceDistanceAndroidColorAttrSecondaryTextColor = 0;
        java.lang.String stringValueOfModelRank = null;
        nl.lanbetec.toolbox.databinding.PartListParticipantBindingImpl.OnClickListenerImpl modelOnClickListenerImpl = null;
        int colorFromResourceParticipantAndroidColorAttrTextColor = 0;

        // Worked example: after only setUserId, dirtyFlags is 0x2. 0x2 & 0xb is nonzero, so
        // memberId, isSelf, the colours and the name are recomputed. 0x2 & 0x9 and 0x2 & 0xd are
        // zero, so the icon, rank, click listener and progress label are left as they are.
        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0x9 (model or full refresh) covers the rank, icon URL and click target. Without
            // a model the rank stays 0 and the label reads "#0"; a rank of 3 gives "#3".
            if ((dirtyFlags & 0x9L) != 0) {

                    if (model != null) {
                        // read model.rank
                        modelRank = model.getRank();
                        // read model::onSelect
                        if (mModelOnClickListener == null) {
                            mModelOnClickListener = new OnClickListenerImpl();
                        }
                        // The listener is created once and afterwards only pointed at the current
                        // model. When the model is null this block is skipped,
                        // modelOnClickListenerImpl stays null, and the row's click listener is
                        // removed below.
                        modelOnClickListenerImpl = mModelOnClickListener.setValue(model);
                        // read model.iconUrl
                        modelIconUrl = model.getIconUrl();
                    }

                    // read "#" + model.rank
                    stringValueOfModelRank = ("#" + modelRank);
            }


            // Mask 0xd: the progress label depends on both the model's absolute progress and the
            // incentive's target unit, so a change to either one redoes it.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.absoluteProgress
                        modelAbsoluteProgress = model.getAbsoluteProgress();
                    }
            }


            if ((dirtyFlags & 0xbL) != 0) {

                    if (model != null) {
                        // read model.id
                        memberId = model.getId();
                    }
            }
        }

        // isSelf compares the member id with the unboxed user id. A null user id unboxes to 0, and
        // a null model leaves memberId at 0. For example, member 42 with user id 42 is self, and
        // so is a row that has neither a model nor a user id.
        if ((dirtyFlags & 0xbL) != 0) {

                // read model.id == userId
                isSelf = (memberId) == (safeUnbox(userId));
            // Bits 0x10 and up live only in this local copy and record which isSelf branch was
            // taken. Of them, 0x400 (the not-self bit) decides below whether the display name is
            // read.
            if((dirtyFlags & 0xbL) != 0) {
                if(isSelf) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read isSelf ? @color/colorPrimary : @color/darkGray
                colorFromResourceParticipantAndroidColorAttrTextColor = isSelf ? getColorFromResource(participant, R.color.colorPrimary) : getColorFromResource(participant, R.color.darkGray);
                // read isSelf ? @color/incentiveContributorSelfBackground : no color
                colorFromResourceMboundView0AndroidColorAttrSecondaryBackgroundColor = isSelf ? getColorFromResource(mboundView0, R.color.incentiveContributorSelfBackground) : 0;
                // read isSelf ? @color/colorPrimary : @color/lightGray
                colorFromResourceDistanceAndroidColorAttrSecondaryTextColor = isSelf ? getColorFromResource(distance, R.color.colorPrimary) : getColorFromResource(distance, R.color.lightGray);
        }

        if ((dirtyFlags & 0xdL) != 0) {

            if (incentive != null) {
                // read incentive.targetUnit
                targetUnit = incentive.getTargetUnit();
            }
        }

        // The display name is read only for other members' rows, because the self row shows the
        // fixed group_participant_self string instead.
        if ((dirtyFlags & 0x400L) != 0) {

            if (model != null) {
                // read model.displayName
                modelDisplayName = model.getDisplayName();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {

                // read isSelf ? @string/group_participant_self : model.displayName
                memberName = (isSelf) ? (participant.getResources().getString(R.string.group_participant_self)) : (modelDisplayName);
        }

            if ((dirtyFlags & 0xbL) != 0) {
                this.distance.setTextColor(colorFromResourceDistanceAndroidColorAttrSecondaryTextColor);
                // For other rows the colour is 0, which becomes a fully transparent ColorDrawable.
                // This also removes a self highlight left by an earlier binding of the same view.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorFromResourceMboundView0AndroidColorAttrSecondaryBackgroundColor));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.participant, memberName);
                this.participant.setTextColor(colorFromResourceParticipantAndroidColorAttrTextColor);
            }
        if ((dirtyFlags & 0xdL) != 0) {
            // The progress value and the incentive's target unit go to the helper that writes the
            // distance label. The target unit is null when no incentive is set.
            IkFietsAttributeSettersKt.setProgressWithLabel(this.distance, modelAbsoluteProgress, targetUnit);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // The icon URL is null when there is no model. img_avatar is the drawable passed
                // along with it to the loadUrl helper.
                IkFietsAttributeSettersKt.loadUrl(this.icon, modelIconUrl, AppCompatResources.getDrawable(icon.getContext(), R.drawable.img_avatar));
                this.mboundView0.setOnClickListener(modelOnClickListenerImpl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rank, stringValueOfModelRank);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields.
        return false;
    }

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced on each pass that sees a non-null
         * model.
         */
        private MemberModel value;
        public OnClickListenerImpl setValue(MemberModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's onSelect.
            this.value.onSelect(arg0);
        }
    }
}
