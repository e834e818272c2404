/*
 * Binds a GroupInviteViewModel to an invite screen: a toolbar include and a simple header include,
 * an image, a description text, an accept button, two frames, a status text and the contentView
 * container. Setting the view model, or a change it reports, sets bit 0x1 in mDirtyFlags, and a
 * full invalidate sets 0x2. A scheduled executeBindings pass then reads the model and derives
 * local bits from 0x4 to 0x800 out of amWaiting, canAccept and !amWaiting. Those bits decide
 * whether showError and the accept listener are read. The resulting flags feed the show setters of
 * contentView and the two frames, while the button's listener and color follow canAccept.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityIncentiveGroupInviteBindingImpl extends ActivityIncentiveGroupInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root LinearLayout, 1 is contentView, 2 to 7 are the plain views, and
        // 8 and 9 are the includes. The toolbar include sits under slot 0 at index 8 and the
        // header include under slot 1 at index 9, which the constructor casts rely on.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {8},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {9},
            new int[] {R.layout.part_header_simple});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView1;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnAcceptAndroidViewViewOnClickListener;

    public ActivityIncentiveGroupInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveGroupInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, 0, holds the view model that setViewModel registers.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[8];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[9];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The first pass runs with only 0x2 set. That still passes the 0x3 mask, so every view and
        // the constant fonts are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside both masks 0x3 and 0x2 in executeBindings, so this assignment
                // alone rebinds every view.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Only variable id 22 is accepted, and it goes to setViewModel; any other id returns
        // false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel ViewModel) {
        // Slot 0 starts listening to the new model and drops the old model's listener, so only the
        // current model's changes set 0x1.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; other property ids return false and
            // trigger no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // set bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIncentiveName = null;
        java.lang.String viewModelStatusText = null;
        nl.lanbetec.toolbox.data.IncentiveModel viewModelIncentive = null;
        boolean viewModelShowError = false;
        java.lang.String viewModelIncentiveDescription = null;
        boolean viewModelAmWaitingMboundView5AndroidVisibilityVisibleMboundView5AndroidVisibilityGone = false;
        boolean viewModelAmWaiting = false;
        nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel viewModel = mViewModel;
        java.lang.String viewModelIncentiveImageUrl = null;
        java.lang.String viewModelSubHeading = null;
        boolean viewModelCanAccept = false;
        int viewModelCanAcceptMboundView4AndroidColorPurpleMboundView4AndroidColorDarkGray = 0;
        boolean notViewModelShowError = false;
        boolean showContentView = false;
        boolean showWaitingView = false;
        boolean viewModelShowErrorViewModelAmWaitingViewModelAmWaitingMboundView5AndroidVisibilityVisibleMboundView5AndroidVisibilityGone = false;
        OnClickListenerImpl viewModelOnAcceptAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelCanAcceptListener = null;

        // Everything below depends on 0x1 or 0x2. Bits 0x4 to 0x800 are set only inside this
        // block, from the values just read, so the later masks can match only after it runs.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                    // read viewModel.incentive
                    viewModelIncentive = viewModel.getIncentive();
                    // read viewModel.amWaiting
                    viewModelAmWaiting = viewModel.getAmWaiting();
                    // read viewModel.canAccept
                    viewModelCanAccept = viewModel.getCanAccept();
                    // read viewModel.subHeading
                    viewModelSubHeading = viewModel.getSubHeading();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // amWaiting selects 0x200 when true or 0x100 when false; 0x200 later requests the
                // showError read.
                if(viewModelAmWaiting) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // canAccept selects 0x880 or 0x440. Only the true case carries 0x80, which builds
                // the onAccept listener below, so a model that cannot accept never gets a
                // listener.
                if(viewModelCanAccept) {
                        dirtyFlags |= 0x880L;
                }
                else {
                        dirtyFlags |= 0x440L;
                }
            }


                if (viewModelIncentive != null) {
                    // read viewModel.incentive.name
                    viewModelIncentiveName = viewModelIncentive.getName();
                    // read viewModel.incentive.imageUrl
                    viewModelIncentiveImageUrl = viewModelIncentive.getImageUrl();
                    // read viewModel.incentive.description
                    viewModelIncentiveDescription = viewModelIncentive.getDescription();
                }
                // read !viewModel.amWaiting
                viewModelAmWaitingMboundView5AndroidVisibilityVisibleMboundView5AndroidVisibilityGone = !viewModelAmWaiting;

                // read viewModel.canAccept ? @color/purple : @color/darkGray
                viewModelCanAcceptMboundView4AndroidColorPurpleMboundView4AndroidColorDarkGray = getColorFromResource(mboundView4, viewModelCanAccept ? R.color.purple : R.color.darkGray);
            if((dirtyFlags & 0x3L) != 0) {
                // !amWaiting selects 0x28 or 0x14. 0x28 overlaps the 0x228 mask, and together with
                // 0x200 above, showError is read whichever way amWaiting goes.
                if(viewModelAmWaitingMboundView5AndroidVisibilityVisibleMboundView5AndroidVisibilityGone) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
        }

        // Example: amWaiting false sets 0x100 and 0x28. 0x28 & 0x228 is 0x28, so showError is
        // read, and 0x8 passes the 0x208 test, so its negation is computed as well.
        if ((dirtyFlags & 0x228L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showError
                    viewModelShowError = viewModel.getShowError();
                }
            if((dirtyFlags & 0x208L) != 0) {
                // read !viewModel.showError
                notViewModelShowError = !viewModelShowError;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onAccept
                    if (mViewModelOnAcceptAndroidViewViewOnClickListener == null) {
                        // The listener object is created once and reused. setValue points it at
                        // the current model and returns it.
                        mViewModelOnAcceptAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnAcceptAndroidViewViewOnClickListener = mViewModelOnAcceptAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }

        // Example with amWaiting false, showError false and canAccept true: showContentView is
        // true, the mboundView6 flag is false, showWaitingView is false, and the button gets the
        // onAccept listener. With a null view model every read keeps its default, so
        // showContentView is still true and the button gets no listener.
        if ((dirtyFlags & 0x3L) != 0) {

                // read !amWaiting && !showError
                showContentView = viewModelAmWaitingMboundView5AndroidVisibilityVisibleMboundView5AndroidVisibilityGone ? notViewModelShowError : false;
                // read showError && !amWaiting
                viewModelShowErrorViewModelAmWaitingViewModelAmWaitingMboundView5AndroidVisibilityVisibleMboundView5AndroidVisibilityGone = viewModelAmWaitingMboundView5AndroidVisibilityVisibleMboundView5AndroidVisibilityGone ? viewModelShowError : false;
                // read canAccept ? viewModel::onAccept : null
                viewModelCanAcceptListener = viewModelCanAccept ? viewModelOnAcceptAndroidViewViewOnClickListener : null;
                // read amWaiting && !showError
                showWaitingView = viewModelAmWaiting ? notViewModelShowError : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, showContentView);
            this.mboundView1.setHeading(viewModelIncentiveName);
            this.mboundView1.setSubHeading(viewModelSubHeading);
            nl.lanbetec.toolbox.util.CustomAttributeSettersKt.setImageViewRemoteSource(this.mboundView2, viewModelIncentiveImageUrl, null, null, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIncentiveDescription);
            // The same status text goes to both the button and mboundView7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatusText);
            // Passing null when canAccept is false removes any listener left from an earlier pass.
            this.mboundView4.setOnClickListener(viewModelCanAcceptListener);
            // The color int resolved from purple or darkGray is wrapped in a ColorDrawable and
            // used as the button background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCanAcceptMboundView4AndroidColorPurpleMboundView4AndroidColorDarkGray));
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, showWaitingView);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelShowErrorViewModelAmWaitingViewModelAmWaitingMboundView5AndroidVisibilityVisibleMboundView5AndroidVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelStatusText);
        }
        // Constant values are applied only on a full invalidate: back navigation on the toolbar
        // and the font names for the three text views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model that clicks are forwarded to. Here setValue is only called after a non-null
         * check on the view model.
         */
        private nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel value;
        public OnClickListenerImpl setValue(nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener
            // without attaching a listener that holds no model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAccept(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
