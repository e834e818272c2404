/*
 * Binds a splash screen, with one button and an included toolbar, to a SplashViewModel. A button
 * click goes through mCallback28 to _internalCallbackOnClick, which calls onNext on whatever view
 * model is set at the moment of the click. Because the view model is looked up at click time, the
 * listener is attached only once, on a full refresh, and replacing the view model needs no new
 * listener.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.generated.callback.OnClickListener;
import nl.lanbetec.toolbox.viewmodels.SplashViewModel;

public class ActivitySplashBindingImpl extends ActivitySplashBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root FrameLayout, 1 is the button and 2 is the toolbar binding
        // included in the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {2},
            new int[] {R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView01;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final PartToolbarBinding mboundView0;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback28;

    private long mDirtyFlags = -1L;
    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, 0, which holds the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (PartToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created after the fields and before invalidateAll, so the listener exists when the first
        // executeBindings attaches it.
        mCallback28 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh; bit 0x1 is set when the view model is replaced or
                // sends a notification.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SplashViewModel ViewModel) {
        // Observes the new view model as local field 0, so its notifications reach
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SplashViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplashViewModel viewModel = mViewModel;

        // Runs only on a full refresh; a view model change (0x1) leaves the listener in place,
        // because the listener reads mViewModel when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
                this.mboundView1.setOnClickListener(mCallback28);
        }
        // The toolbar binding runs its own pending bindings on every pass.
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SplashViewModel viewModel = mViewModel;
        // sourceId is not examined; the only listener feeding this method is the one created with
        // id 1.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made before any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.onNext();
        }
    }
}
