/*
 * Binds the terms screen to an EnschedeFietstTermsViewModel by mapping the inflated views and two
 * included bindings (toolbar and simple header), then redrawing them from a dirty-flag word.
 * Setting the view model, or a whole-object change notification from it, sets bit 0x1.
 * invalidateAll sets bit 0x2, which requests the one-time static setup. executeBindings takes and
 * clears the flags under the object lock, computes colours, drawables and visibility from the view
 * model's amWaiting, termsAgreed and highlightAgree, and then applies them to the views. Clicks on
 * the two buttons come back through _internalCallbackOnClick with source id 1 or 2 and are passed
 * to whatever view model is current at click time.
 */
package nl.lanbetec.toolbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.generated.callback.OnClickListener;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstTermsViewModel;

public class ActivityTermsBindingImpl extends ActivityTermsBinding implements OnClickListener.Listener {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots, the same count passed to mapBindings in the public constructor:
        // slots 0 to 6 hold views and slots 7 and 8 hold the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root view (slot 0) includes part_toolbar, whose binding lands in slot 7 and becomes
        // mboundView0.
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {7},
            new int[] {R.layout.part_toolbar});
        // The LinearLayout in slot 2 includes part_header_simple, whose binding lands in slot 8
        // and becomes mboundView21.
        sIncludes.setIncludes(2, 
            new String[] {"part_header_simple"},
            new int[] {8},
            new int[] {R.layout.part_header_simple});
        // No view here is looked up by id alone; every mapped view is found through its binding
        // tag.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout mboundView01;
    @androidx.annotation.NonNull
    private final FrameLayout mboundView1;
    @androidx.annotation.NonNull
    private final LinearLayout mboundView2;
    @androidx.annotation.NonNull
    private final TextView mboundView3;
    @androidx.annotation.NonNull
    private final Button mboundView4;
    @androidx.annotation.NonNull
    private final Button mboundView5;
    @androidx.annotation.NonNull
    private final FrameLayout mboundView6;
    // include
    @androidx.annotation.NonNull
    private final PartToolbarBinding mboundView0;
    // include
    @androidx.annotation.NonNull
    private final PartHeaderSimpleBinding mboundView21;

    // listeners
    private final View.OnClickListener mCallback15;
    /**
     * mCallback15 and mCallback16 carry source ids 1 and 2, which select the matching case in
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback16;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTermsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the view model, matching updateRegistration(0,
        // ...) in setViewModel and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (PartToolbarBinding) bindings[7];
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView01.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (PartHeaderSimpleBinding) bindings[8];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        // Schedules the first full bind; without it nothing, listeners included, would be applied
        // until the view model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR; the 0x3 mask in executeBindings still covers
                // 0x2, so a full invalidate also recomputes every view-model-driven value.
                mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated as well, so their own setters are re-applied on
        // the next pass.
        mboundView0.invalidateAll();
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock; only after that do the child bindings decide
            // the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the "viewModel" variable
        if (22 == variableId) {
            // A value of any other type for id 22 fails this cast with a ClassCastException.
            setViewModel((EnschedeFietstTermsViewModel) variable);
        }
        else {
            // Any other variable id is rejected with false, so callers can tell it does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable EnschedeFietstTermsViewModel ViewModel) {
        // Moves the slot-0 change listener to the new view model, so later notifications from it
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EnschedeFietstTermsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EnschedeFietstTermsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification (field id 0) marks the view model dirty; any
            // other field id returns false and triggers no rebind.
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
        synchronized(this) {
            // Snapshot and reset happen together, so a change that arrives while the views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelAmWaiting = false;
        boolean viewModelAmWaitingNot = false;
        int termsIconColor = 0;
        Drawable radioDrawable = null;
        boolean viewModelHighlightAgree = false;
        int continueBackgroundColor = 0;
        int acceptBackgroundColor = 0;
        EnschedeFietstTermsViewModel viewModel = mViewModel;
        boolean viewModelTermsAgreed = false;


        // 0x3 means either the view model changed (0x1) or a full invalidate is pending (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model both flags stay false: the radio shows unchecked, continue is
            // darkGray, mboundView1 is shown and mboundView6 hidden.
            if (viewModel != null) {
                // read viewModel.amWaiting
                viewModelAmWaiting = viewModel.getAmWaiting();
                // read viewModel.termsAgreed
                viewModelTermsAgreed = viewModel.getTermsAgreed();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelTermsAgreed) {
                        // If termsAgreed is true, the bits in 0x8a8 do not include 0x10, so
                        // highlightAgree is never read. If it is false, 0x454 includes 0x10, so
                        // the following block reads it.
                        dirtyFlags |= 0x8a8L;
                }
                else {
                        dirtyFlags |= 0x454L;
                }
            }


            // read !viewModel.amWaiting
            viewModelAmWaitingNot = !viewModelAmWaiting;
            // This colour does not depend on the view model but is re-read on every pass that
            // touches mboundView4.
            termsIconColor = getColorFromResource(mboundView4, R.color.termsIconColor);
            radioDrawable = AppCompatResources.getDrawable(mboundView4.getContext(), viewModelTermsAgreed ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
            continueBackgroundColor = getColorFromResource(mboundView5, viewModelTermsAgreed ? R.color.purple : R.color.darkGray);
        }

        // highlightAgree is only needed when the terms are not agreed yet
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModel != null) {
                // read viewModel.highlightAgree
                viewModelHighlightAgree = viewModel.getHighlightAgree();
            }
        }

        // highlightAccept is true when the terms are agreed or when highlightAgree is set. For
        // example, agreed false with highlight true gives termsHighlightColor, and both false
        // gives termsDisabledColor.
        if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.termsAgreed ? true : viewModel.highlightAgree
                boolean highlightAccept = viewModelTermsAgreed ? true : viewModelHighlightAgree;
                if((dirtyFlags & 0x3L) != 0) {
                    if(highlightAccept) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                acceptBackgroundColor = getColorFromResource(mboundView4, highlightAccept ? R.color.termsHighlightColor : R.color.termsDisabledColor);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 and mboundView6 take opposite visibility, one shown while amWaiting is
            // false and the other while it is true.
            AttributeSetters.setShow(this.mboundView1, viewModelAmWaitingNot);
            ViewBindingAdapter.setBackground(this.mboundView4, Converters.convertColorToDrawable(acceptBackgroundColor));
            TextViewBindingAdapter.setDrawableRight(this.mboundView4, radioDrawable);
            AttributeSetters.setDrawableTint(this.mboundView4, termsIconColor);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(continueBackgroundColor));
            AttributeSetters.setShow(this.mboundView6, viewModelAmWaiting);
        }
        // Runs only on a full invalidate: toolbar navigation mode, header texts, link activation,
        // click listeners and fonts never change with the view model.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_none);
            this.mboundView21.setHeading(getRoot().getResources().getString(R.string.terms_title));
            this.mboundView21.setSubHeading(getRoot().getResources().getString(R.string.terms_subtitle));
            AttributeSetters.setActivateLinks(this.mboundView3, true);
            this.mboundView4.setOnClickListener(mCallback15);
            AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.ff_proxima_nova_bold));
            this.mboundView5.setOnClickListener(mCallback16);
            AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.ff_proxima_nova_semibold));
        }
        // Included bindings run their pending bindings after this binding's own views are updated.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView21);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is mboundView4, the agree button; a click with no view model set does
            // nothing.
            case 1: {
                // localize variables for thread safety
                // viewModel
                EnschedeFietstTermsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAccept();
                }
                break;
            }
            // Source id 2 is mboundView5, the continue button.
            case 2: {
                // localize variables for thread safety
                // viewModel
                EnschedeFietstTermsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.termsAgreed
                    boolean viewModelTermsAgreed = viewModel.getTermsAgreed();


                    if(viewModelTermsAgreed) {



                        viewModel.onContinue();
                    }
                    else {



                        viewModel.onHighlight();
                    }
                }
                break;
            }
        }
    }
}
