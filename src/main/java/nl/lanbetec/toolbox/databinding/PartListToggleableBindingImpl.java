/*
 * Binds a one-line toggleable list item: a TextView inside a FrameLayout shows the view model's
 * label and, while its displayToggle flag is true, a gray check drawable on the right. The
 * displayToggle ObservableBoolean is registered as local field 0. Flipping it marks bit 0x1 and
 * reruns executeBindings without any new setViewModel call. Clicks on the text go through
 * mCallback1 to _internalCallbackOnClick, which calls the current model's onToggle.
 */
package nl.lanbetec.toolbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.util.IdOrResource;

@SuppressWarnings("unchecked")
public class PartListToggleableBindingImpl extends PartListToggleableBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds both views by
     * binding tag.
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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    // local field id of viewModel.displayToggle
    private static final int OBSERVABLE_VIEW_MODEL_DISPLAY_TOGGLE = 0;

    // dirty flag
    private  long mDirtyFlags_1 = -1L;
    public PartListToggleableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the FrameLayout root and 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartListToggleableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the slot that updateRegistration uses for displayToggle.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is the only bit that attaches the click listener
                // and sets the font.
                mDirtyFlags_1 = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags_1 != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is known here; any other id returns false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.data.ListToggleableModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.data.ListToggleableModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means a new view model was set. The next pass rereads the label and toggle
            // state and registers the new model's toggle observable.
            mDirtyFlags_1 |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the displayToggle observable. Returning true tells the base binding
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayToggle((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayToggle(androidx.databinding.ObservableBoolean ViewModelDisplayToggle, int fieldId) {
        // ObservableBoolean reports its changes with field id 0, so each set that notifies marks
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags_1 |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Dirty bits: 0x1 means the toggle value changed, 0x2 the view model was replaced, and 0x4 a
     * full refresh. For example, if only the toggle flips, dirtyFlags is 0x1. 0x1 & 0x7 rereads
     * the toggle and the drawable, but 0x1 & 0x6 and 0x1 & 0x4 are zero, so the label, font and
     * listener are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        nl.lanbetec.toolbox.data.ListToggleableModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelDisplayToggle = null;
        IdOrResource viewModelLabel = null;
        Drawable viewModelDisplayToggleDrawable = null;
        int colorTextAltColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            }


                // The toggle is reread for any dirty bit, because each pass has to register
                // whichever observable the current model holds.
                if (viewModel != null) {
                    // read viewModel.displayToggle
                    viewModelDisplayToggle = viewModel.getDisplayToggle();
                }
                // Moves local field 0 to this observable and drops the listener from the previous
                // one. A null observable, which is what a missing model gives, leaves nothing
                // registered.
                updateRegistration(OBSERVABLE_VIEW_MODEL_DISPLAY_TOGGLE, viewModelDisplayToggle);


                // read viewModel.displayToggle.get()
                boolean viewModelDisplayToggleGet = false;
                // A missing model or observable counts as false, so no check mark is shown.
                if (viewModelDisplayToggle != null) {
                    viewModelDisplayToggleGet = viewModelDisplayToggle.get();
                }
            // Bits 0x8 to 0x40 live only in this local copy and note which toggle branch was taken
            // in this pass.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDisplayToggleGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.displayToggle.get() ? @drawable/ic_check_gray : null
                if (viewModelDisplayToggleGet) {
                    viewModelDisplayToggleDrawable = AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_check_gray);
                }
                // read @color/textAltColor
                colorTextAltColor = getColorFromResource(mboundView1, R.color.textAltColor);

        }

        if ((dirtyFlags & 0x7L) != 0) {
            // A null drawable removes the right-hand drawable, which hides the check mark while
            // the toggle is false.
            TextViewBindingAdapter.setDrawableRight(this.mboundView1, viewModelDisplayToggleDrawable);
            // The tint is the fixed textAltColor and is reapplied on every pass together with the
            // drawable.
            AttributeSetters.setDrawableTint(this.mboundView1, colorTextAltColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            // The font and the listener do not depend on the model, so they are set only on a full
            // refresh.
            AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The label is passed as it is and is null when there is no model.
            AttributeSetters.setTextResource(this.mboundView1, viewModelLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        nl.lanbetec.toolbox.data.ListToggleableModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel is read at click time. A click after the model has been replaced reaches the
        // new one, and a click with no model does nothing. sourceId is not checked because
        // mCallback1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onToggle(callbackArg_0);
        }
    }
}
