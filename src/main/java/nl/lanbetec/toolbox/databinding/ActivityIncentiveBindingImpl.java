/*
 * Binds an IncentiveViewModel to the incentive screen: a header, an image, a description, a
 * runtime info text, an accept button and a waiting overlay, along with an included toolbar and
 * header. Changes arrive through setViewModel or through property notifications from the observed
 * model. Each one ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, reads the model once and pushes the values to the
 * views. Bit 0x1 means the model changed, and bit 0x2 means a full invalidation that also applies
 * the one-time toolbar, font and click setup.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.generated.callback.OnClickListener;

public class ActivityIncentiveBindingImpl extends ActivityIncentiveBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: views 0 to 6, plus the two included layouts, which mapBindings
        // places at slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The root view in slot 0 holds the toolbar include, whose binding is stored at slot 7.
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {7},
            new int[] {R.layout.part_toolbar});
        // The view in slot 1, later used as contentView, holds the simple header include, whose
        // binding is stored at slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {8},
            new int[] {R.layout.part_header_simple});
        // No extra views are mapped by id, so only the tagged views and the two includes fill the
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView01;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    private OnClickListener mCallback40;

    /**
     * mapBindings walks the inflated tree and fills a nine-slot array, which the private
     * constructor then casts into typed fields.
     */
    public ActivityIncentiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Declares one observable local field, the view model at index 0, and hands slot 1 to the base
     * class as contentView.
     */
    private ActivityIncentiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        // Each view's binding tag is cleared once the view has been mapped into its field.
        this.contentView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[7];
        // Links the included toolbar binding as a child of this one; its pending work is run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[8];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        // setRootTag marks the root view so that a later lookup by view finds this binding.
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // The click callback must exist before invalidateAll, because the first pass with bit 0x2
        // attaches mCallback40 to the button; the callback reports source id 1 to
        // _internalCallbackOnClick, and invalidateAll then schedules that first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs; 0x2 alone already passes the 0x3 mask in executeBindings, so
        // every model-driven value is rebound along with the one-time setup.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately.
        mboundView01.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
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
        // Only variable id 22 is accepted and routed to setViewModel; any other id leaves the
        // binding untouched and returns false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.IncentiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.IncentiveViewModel ViewModel) {
        // Observes the new model under local field 0, replacing any observer held on the previous
        // model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model-driven values as stale; notifyPropertyChanged(22) then tells
            // observers of this binding that the variable changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding tracks its own lifecycle owner, so the owner is passed down to
        // both.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.IncentiveViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.IncentiveViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; a change reported under any other property id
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
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIncentiveName = null;
        java.lang.String viewModelIncentiveImageUrl = null;
        java.lang.String viewModelSubHeading = null;
        java.lang.String viewModelRuntimeInfo = null;
        boolean viewModelCanAccept = false;
        boolean viewModelAmWaiting = false;
        java.lang.String viewModelIncentiveDescription = null;
        nl.lanbetec.toolbox.viewmodels.IncentiveViewModel viewModel = mViewModel;
        boolean viewModelAmShowingTemplate = false;
        java.lang.String viewModelIncentiveStartCaption = null;
        int viewModelCanAcceptViewColorPurpleViewColorDarkGray = 0;
        boolean contentViewShow = false;
        boolean viewModelRuntimeInfoNotNull = false;
        boolean viewModelIncentiveHasGroup = false;
        nl.lanbetec.toolbox.data.IncentiveModel viewModelIncentive = null;
        boolean runtimeInfoShow = false;

        // Bits 0x1 or 0x2 trigger a full read of the model. With a null model the defaults stay:
        // content is shown, runtime info and the button are hidden, and the button is dark gray.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.incentive
                    viewModelIncentive = viewModel.getIncentive();
                    // read viewModel.amWaiting
                    viewModelAmWaiting = viewModel.getAmWaiting();
                    // read viewModel.amShowingTemplate
                    viewModelAmShowingTemplate = viewModel.getAmShowingTemplate();
                    // read viewModel.canAccept
                    viewModelCanAccept = viewModel.getCanAccept();
                    // read viewModel.subHeading
                    viewModelSubHeading = viewModel.getSubHeading();
                    // read viewModel.runtimeInfo
                    viewModelRuntimeInfo = viewModel.getRuntimeInfo();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelCanAccept) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // When the model has no incentive, the name, image URL and description stay null
                // and hasGroup stays false, which selects the plain start caption.
                if (viewModelIncentive != null) {
                    // read viewModel.incentive.name
                    viewModelIncentiveName = viewModelIncentive.getName();
                    // read viewModel.incentive.imageUrl
                    viewModelIncentiveImageUrl = viewModelIncentive.getImageUrl();
                    // read viewModel.incentive.description
                    viewModelIncentiveDescription = viewModelIncentive.getDescription();
                    // read viewModel.incentive.hasGroup
                    viewModelIncentiveHasGroup = viewModelIncentive.getHasGroup();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIncentiveHasGroup) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read !viewModel.amWaiting
                contentViewShow = !viewModelAmWaiting;
                // read viewModel.canAccept ? @color/purple : @color/darkGray
                viewModelCanAcceptViewColorPurpleViewColorDarkGray = viewModelCanAccept ? getColorFromResource(mboundView5, R.color.purple) : getColorFromResource(mboundView5, R.color.darkGray);
                // read viewModel.runtimeInfo != null
                viewModelRuntimeInfoNotNull = (viewModelRuntimeInfo) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelRuntimeInfoNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

            // read viewModel.incentive.hasGroup ? start new group caption : start new caption
            viewModelIncentiveStartCaption = ((viewModelIncentiveHasGroup) ? (mboundView5.getResources().getString(R.string.incentives_start_new_group)) : (mboundView5.getResources().getString(R.string.incentives_start_new)));
        }

        // runtimeInfoShow is true only when runtime info is non-null and canAccept holds. For
        // example, runtime info present with canAccept false sets the text but keeps it hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelRuntimeInfoNotNull) {
                    // read viewModel.runtimeInfo != null ? viewModel.canAccept : false
                    runtimeInfoShow = viewModelCanAccept;
                }
        }

        // contentView and the overlay in mboundView6 take opposite visibility from amWaiting. The
        // accept button is shown only while amShowingTemplate is true, and it is purple when
        // canAccept is true and dark gray otherwise.
        if ((dirtyFlags & 0x3L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, contentViewShow);
            this.mboundView1.setHeading(viewModelIncentiveName);
            this.mboundView1.setSubHeading(viewModelSubHeading);
            nl.lanbetec.toolbox.util.CustomAttributeSettersKt.setImageViewRemoteSource(this.mboundView2, viewModelIncentiveImageUrl, null, null, true, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelIncentiveDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelRuntimeInfo);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, runtimeInfoShow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelIncentiveStartCaption);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelCanAcceptViewColorPurpleViewColorDarkGray));
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelAmShowingTemplate);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelAmWaiting);
        }
        // Bit 0x2 comes only from invalidateAll, so the toolbar navigation, the fonts and the
        // click listener are set once per full invalidation rather than on every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView01.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            this.mboundView5.setOnClickListener(mCallback40);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
        }
        // The included bindings run last, so the heading and subheading just set on the header are
        // applied in this pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        nl.lanbetec.toolbox.viewmodels.IncentiveViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.canAccept
        boolean viewModelCanAccept = false;



        // The click re-reads canAccept from the live model rather than using the bound value.
        // onAccept runs only if a model is set and it can accept at click time; otherwise the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelCanAccept = viewModel.getCanAccept();
            if (viewModelCanAccept) {
                // viewModel.onAccept()
                viewModel.onAccept();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
