/*
 * Binds one incentive entry row. The setters store an IncentiveModel and a nullable hideIcon flag,
 * mark a bit in mDirtyFlags and ask for a rebind. executeBindings later reads and clears those
 * bits and pushes only the affected values into the twelve views captured by the constructor. Bit
 * 0x1 stands for hideIcon, 0x2 for the incentive and 0x4 for a full rebind, which is the only pass
 * that also applies fonts. Row clicks go through one reused OnClickListenerImpl that forwards to
 * the bound incentive's onSelect.
 */
package nl.lanbetec.toolbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.AwardMethod;
import nl.lanbetec.toolbox.data.IncentiveModel;
import nl.lanbetec.toolbox.util.AttributeSetters;

public class PartIncentiveEntryBindingImpl extends PartIncentiveEntryBinding {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Created on the first bind that has a non-null incentive and reused afterwards; only the
     * model it points at is swapped.
     */
    private OnClickListenerImpl mIncentiveOnSelectAndroidViewViewOnClickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x4; it
     * is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public PartIncentiveEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 12 so that mapBindings collects the views at indexes 0 to 11, which the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PartIncentiveEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each view is cast by its fixed index and then has its tag cleared; a layout whose views
        // do not match these types fails here with ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the row is filled even if no variable is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough because both the 0x5 and 0x6 masks
                // in executeBindings include it, so every binding is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x4, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 8 are the binding ids for hideIcon and incentive, the same ids passed to
        // notifyPropertyChanged; a value of the wrong type throws ClassCastException, and any
        // other id returns false.
        if (6 == variableId) {
            setHideIcon((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setIncentive((nl.lanbetec.toolbox.data.IncentiveModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed and results in the icon being shown; see executeBindings.
     */
    public void setHideIcon(@Nullable java.lang.Boolean HideIcon) {
        this.mHideIcon = HideIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setIncentive(@Nullable nl.lanbetec.toolbox.data.IncentiveModel Incentive) {
        this.mIncentive = Incentive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets its bit again and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hideIcon = this.mHideIcon;
        IncentiveModel incentive = this.mIncentive;
        boolean hideIconIsNull = false;

        // Bits 0x20 and 0x40 only record which hideIcon branch was taken; only 0x20 is read later.
        if ((dirtyFlags & 0x5L) != 0) {
            // read hideIcon == null
            hideIconIsNull = hideIcon == null;
            if (hideIconIsNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }

        OnClickListenerImpl incentiveOnSelectListener = null;
        java.lang.String rewardUnitsText = null;
        java.lang.String percentageText = null;
        Drawable progressCircleDrawable = null;
        java.lang.String incentiveName = null;
        Drawable userDrawable = null;
        boolean incentiveHasProgress = false;
        int fixedAwardVisibility = 0;
        boolean noProgress = false;
        int rewardUnitsColor = 0;
        boolean notVoucher = false;
        int incentiveProgress = 0;
        boolean incentiveRewardIsVoucher = false;

        // Runs for an incentive change or a full rebind. With a null incentive the locals keep
        // their defaults: units "0", progress 0, no click listener, the user icon, purple text,
        // the open circle and the award frame hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            int incentiveRewardUnits = 0;
            AwardMethod incentiveAwardMethod = null;
            boolean incentiveHasGroup = false;
            if (incentive != null) {
                OnClickListenerImpl onSelectListener = this.mIncentiveOnSelectAndroidViewViewOnClickListener;
                if (onSelectListener == null) {
                    onSelectListener = new OnClickListenerImpl();
                    this.mIncentiveOnSelectAndroidViewViewOnClickListener = onSelectListener;
                }
                incentiveOnSelectListener = onSelectListener.setValue(incentive);
                incentiveRewardUnits = incentive.getRewardUnits();
                incentiveAwardMethod = incentive.getAwardMethod();
                incentiveProgress = incentive.getProgress();
                incentiveRewardIsVoucher = incentive.getRewardIsVoucher();
                incentiveHasGroup = incentive.getHasGroup();
                incentiveHasProgress = incentive.getHasProgress();
                incentiveName = incentive.getName();
            }
            // The bits set from here to the end of this block only record chosen branches; none of
            // them is tested again in this method.
            if (incentiveHasGroup) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            rewardUnitsText = java.lang.String.valueOf(incentiveRewardUnits);
            // read incentive.awardMethod == AwardMethod.Fixed
            boolean awardMethodFixed = incentiveAwardMethod == AwardMethod.Fixed;
            // Formats the progress with the percentage string resource; for example, progress 45
            // is passed as the Integer 45.
            percentageText = mboundView7.getResources().getString(R.string.percentage, java.lang.Integer.valueOf(incentiveProgress));
            // read incentive.progress == 100
            boolean progressComplete = incentiveProgress == 100;
            notVoucher = !incentiveRewardIsVoucher;
            userDrawable = AppCompatResources.getDrawable(mboundView2.getContext(),
                    incentiveHasGroup ? R.drawable.ic_group_white : R.drawable.ic_user_white);
            noProgress = !incentiveHasProgress;
            if (awardMethodFixed) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if (progressComplete) {
                    dirtyFlags |= 0x1100L;
            }
            else {
                    dirtyFlags |= 0x880L;
            }
            // The award frame is visible only for AwardMethod.Fixed; a null award method counts as
            // not fixed and hides it.
            fixedAwardVisibility = awardMethodFixed ? View.VISIBLE : View.GONE;
            rewardUnitsColor = getColorFromResource(mboundView10,
                    progressComplete ? android.R.color.white : R.color.purple);
            progressCircleDrawable = AppCompatResources.getDrawable(mboundView9.getContext(),
                    progressComplete ? R.drawable.background_circle_closed : R.drawable.background_circle_open);
        }

        // the icon is shown unless hideIcon is set to true
        boolean showIcon = false;
        // Worked values: hideIcon TRUE gives false and FALSE gives true; null takes the 0x40
        // branch and becomes true just below.
        if ((dirtyFlags & 0x20L) != 0) {
            showIcon = !ViewDataBinding.safeUnbox(hideIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            if (hideIconIsNull) {
                showIcon = true;
            }
        }
        else {
            // Reached only when neither hideIcon nor a full rebind is dirty, and then mboundView1
            // is not touched anyway.
            showIcon = false;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener, which comes from a null incentive, removes the click handler from
            // the root row.
            this.mboundView0.setOnClickListener(incentiveOnSelectListener);
            TextViewBindingAdapter.setText(this.mboundView10, rewardUnitsText);
            this.mboundView10.setTextColor(rewardUnitsColor);
            // The units text is shown for non-voucher rewards, while mboundView11 gets the voucher
            // flag itself.
            AttributeSetters.setShow(this.mboundView10, notVoucher);
            AttributeSetters.setShow(this.mboundView11, incentiveRewardIsVoucher);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, userDrawable);
            // read mboundView3.setText(incentive.name)
            TextViewBindingAdapter.setText(this.mboundView3, incentiveName);
            // read mboundView4.setShow(!incentive.hasProgress)
            AttributeSetters.setShow(this.mboundView4, noProgress);
            AttributeSetters.setShow(this.mboundView5, incentiveHasProgress);
            // read mboundView6.setLayoutWeight(incentive.progress)
            AttributeSetters.setLayoutWeight(this.mboundView6, incentiveProgress);
            TextViewBindingAdapter.setText(this.mboundView7, percentageText);
            this.mboundView8.setVisibility(fixedAwardVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, progressCircleDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AttributeSetters.setShow(this.mboundView1, showIcon);
        }
        // Fonts depend on no variable, so they are applied only on a full rebind, such as the
        // first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            TextView rewardUnitsView = this.mboundView10;
            AttributeSetters.setFont(rewardUnitsView,
                    rewardUnitsView.getResources().getString(R.string.ff_proxima_nova_regular));
            TextView nameView = this.mboundView3;
            AttributeSetters.setFont(nameView,
                    nameView.getResources().getString(R.string.ff_proxima_nova_regular));
            TextView percentageView = this.mboundView7;
            AttributeSetters.setFont(percentageView,
                    percentageView.getResources().getString(R.string.ff_proxima_nova_regular));
        }
    }
    /**
     * Holds the current incentive and forwards each click, with the clicked view, to that
     * incentive's onSelect.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private nl.lanbetec.toolbox.data.IncentiveModel value;
        public OnClickListenerImpl setValue(nl.lanbetec.toolbox.data.IncentiveModel value) {
            this.value = value;
            // Returning null for a null model means the root gets no click handler, rather than
            // one holding a null incentive.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelect(arg0);
        }
    }
}
