/*
 * Concrete binding for activity_message that shows a MessageViewModel's message subject and
 * presented time. It switches between a content block and a waiting frame on amWaiting, and sends
 * delete clicks to the model. The model is the only observed object: setting it, or any property
 * change it reports, sets bit 0x1. A full invalidate sets bit 0x2 instead. executeBindings
 * re-reads every model value on either bit, but it applies fonts, toolbar navigation and the click
 * listener only on 0x2. The included toolbar binding is invalidated, rebound and given the
 * lifecycle owner along with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a MessageViewModel: subject and time of the message, its body in webView (loaded by the model)
 * and a delete button.
 */
public class ActivityMessageBindingImpl extends ActivityMessageBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots. The root includes part_toolbar, and that include fills slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {7},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: layouts, text views, WebView, button, frame and toolbar
        // binding, in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0 for the model. Slot 4, the WebView, is handed to the
        // superclass field.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The WebView also loses its mapping tag, like every other bound view.
        this.webView.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[7];
        // Makes the toolbar a child binding that runs with this one.
        setContainedBinding(this.mboundView7);
        setRootTag(root);
        // Source id 1 routes delete-button clicks to the onDelete case of
        // _internalCallbackOnClick.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // The first full bind applies fonts and the click listener even while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the 0x2 bit. That alone re-reads the model values, because the
                // model branches test 0x3.
                mDirtyFlags = 0x2L;
        }
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding is pending while any bit here is set or while the toolbar has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id sent by notifyPropertyChanged in setViewModel. Other ids return false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.MessageViewModel ViewModel) {
        // Switches the slot 0 observation to the new model before storing it, so its later changes
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs the bit so that a pending full invalidate survives.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable to notify listeners of this binding.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of an observed object (field id 0 is BR._all) rebinds its views
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Any change reported by the model, whatever its field id, marks bit 0x1 and, by
                // returning true, asks for a rebind.
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a change made during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.MessageViewModel viewModel = mViewModel;
        // These defaults apply when there is no model or no message. For example, with a null
        // model amWaiting stays false, so the content block is shown, the waiting frame is hidden,
        // and both texts are null.
        boolean viewModelAmWaiting = false;
        nl.lanbetec.toolbox.data.MessageModel viewModelMessage = null;
        java.lang.String viewModelMessageSubject = null;
        java.lang.String viewModelMessagePresentedTime = null;

        // Mask 0x3 covers a new or changed model (0x1) and a full invalidate (0x2), so the values
        // are re-read on either.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelAmWaiting = viewModel.getAmWaiting();
                viewModelMessage = viewModel.getMessage();
            }
            // The message is read only through the model. A model without a message leaves both
            // strings null.
            if (viewModelMessage != null) {
                viewModelMessageSubject = viewModelMessage.getSubject();
                viewModelMessagePresentedTime = viewModelMessage.getPresentedTime();
            }
        }
        // Only on a full invalidate. A new model does not reapply the fonts or the listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView7.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView5.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two containers are always shown alternately: amWaiting true hides mboundView1
            // and shows mboundView6, and false does the reverse.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView1, !viewModelAmWaiting);
            // A null subject or time from the defaults is passed on to the text views as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageSubject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMessagePresentedTime);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelAmWaiting);
        }
        // The toolbar's bindings run after this binding's own.
        executeBindingsOn(mboundView7);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.lanbetec.toolbox.viewmodels.MessageViewModel viewModel = mViewModel;
        // Ignores clicks while no model is set.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                // The clicked view is passed through to the model.
                viewModel.onDelete(callbackArg_0);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
