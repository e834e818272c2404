/*
 * Shows an intro page from an IntroPageViewModel: an image, a title, message text with links, and
 * an optional action button. Tapping the button runs the action's click handler. The binding
 * observes four things in separate local slots, each with its own dirty bit: the view model
 * itself, and its message, title and image ObservableFields. Change callbacks set bits;
 * executeBindings snapshots and clears them, then updates only the views those bits reach. A new
 * view model or a full invalidation re-reads everything, while the button handler reads the view
 * model and action fresh on each tap.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class PartPageIntroBindingImpl extends PartPageIntroBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    // runtime flags
    private long mDirtyFlags = -1L;
    
    public PartPageIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six tagged views at indexes 0 to 5, in the order the constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PartPageIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 is the message, 1 the title, 2 the image and 3 the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Replaces the -1 start value with 0x10, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested in executeBindings. On its own it forces every
                // read and every view update, including the one-time font and listener setup.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted; every other id returns false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.IntroPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.IntroPageViewModel ViewModel) {
        // Slot 3 watches the view model. The child fields are re-registered in the next pass,
        // because bit 0x8 is in each of their masks.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id maps to the field registered under it, so each cast matches what
        // updateRegistration stored for that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<nl.lanbetec.toolbox.util.IdOrResource>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.IntroPageViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets only its own bit, so one field change rebinds one view. For example, a
     * message change sets 0x1, passes only the 0x19 mask, and refreshes only the message text.
     */
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<nl.lanbetec.toolbox.util.IdOrResource> ViewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.IntroPageViewModel ViewModel, int fieldId) {
        // Field id 0 from the view model sets 0x8, which re-reads all four properties. This
        // includes the action, which is not observed any other way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock, so a change made during this pass starts a new
            // pass.
            mDirtyFlags = 0;
        }
        int viewModelMessageGetIdOrResourceId = 0;
        androidx.databinding.ObservableField<nl.lanbetec.toolbox.util.IdOrResource> viewModelMessage = null;
        nl.lanbetec.toolbox.viewmodels.IntroPageViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelImage = null;
        nl.lanbetec.toolbox.viewmodels.IntroPageAction viewModelAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        boolean viewModelActionNotNull = false;
        int viewModelActionTextRes = 0;
        nl.lanbetec.toolbox.util.IdOrResource viewModelMessageGetIdOrResource = null;
        java.lang.String viewModelTitleGet = null;
        android.graphics.drawable.Drawable viewModelImageGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 covers a full refresh, a view model change or a message change. The
            // message id falls back to 0 when the view model, the field or its value is null.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Registering here, even with null, moves slot 0 to the current message field.
                    // A new view model's field is then watched, and the old field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGetIdOrResource = viewModelMessage.get();
                    }


                    if (viewModelMessageGetIdOrResource != null) {
                        // read viewModel.message.get().id
                        viewModelMessageGetIdOrResourceId = viewModelMessageGetIdOrResource.getId();
                    }
            }
            // Mask 0x1a covers the title bit plus a full refresh or a view model change. The text
            // stays null when any step in the chain is missing.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // Mask 0x1c does the same for the image, leaving the drawable null when missing.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(2, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // The action has no observed slot, so it is read only on a full refresh or a view
            // model change (0x18). Example: a view model whose action is null hides the button
            // frame and passes text resource 0.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.action
                        viewModelAction = viewModel.getAction();
                    }


                    if (viewModelAction != null) {
                        // read viewModel.action.textRes
                        viewModelActionTextRes = viewModelAction.getTextRes();
                    }


                    // read viewModel.action != null
                    viewModelActionNotNull = (viewModelAction) != (null);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelImageGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleGet);
        }
        // Fonts, link handling and the button listener are applied only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setActivateLinks(this.mboundView3, true);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
            this.mboundView5.setOnClickListener(mCallback38);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.ff_proxima_nova_bold));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Receives the raw resource id, which is 0 when there is no message.
            nl.lanbetec.toolbox.util.AttributeSetters.setTextResource(this.mboundView3, viewModelMessageGetIdOrResourceId);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The button frame is shown only when an action exists.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, viewModelActionNotNull);
            nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt.setTextRes(this.mboundView5, viewModelActionTextRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        nl.lanbetec.toolbox.viewmodels.IntroPageViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.action != null
        boolean viewModelActionJavaLangObjectNull = false;
        // viewModel.action
        nl.lanbetec.toolbox.viewmodels.IntroPageAction viewModelAction = null;



        // The checks run on every tap, so a view model or action replaced after binding is the one
        // used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelAction = viewModel.getAction();

            viewModelActionJavaLangObjectNull = (viewModelAction) != (null);
            if (viewModelActionJavaLangObjectNull) {




                // The action receives the root view's Context.
                viewModelAction.onClick(getRoot().getContext());
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): android.databinding.multiFieldsIncluded
    flag mapping end*/
}
