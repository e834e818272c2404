/*
 * Declares the binding for the register-with-address layout, which holds an
 * EnschedeFietstRegisterViewModel, plus static factories that either inflate that layout or attach
 * to an already inflated view; a subclass supplies setViewModel.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstRegisterViewModel;

public abstract class ActivityRegisterWithAddressBinding extends ViewDataBinding {

    @Bindable
    protected EnschedeFietstRegisterViewModel mViewModel;

    protected ActivityRegisterWithAddressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRegisterWithAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component; the layout is inflated with no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterWithAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means no parent layout params are applied to the
        // inflated root.
        return ViewDataBinding.<ActivityRegisterWithAddressBinding>inflateInternal(
                inflater,
                R.layout.activity_register_with_address,
                null,
                false,
                component);
    }

    @NonNull
    public static ActivityRegisterWithAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegisterWithAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterWithAddressBinding>inflateInternal(
                inflater,
                R.layout.activity_register_with_address,
                root,
                attachToRoot,
                component);
    }

    /**
     * Binds to an already inflated view of this layout instead of inflating a new one.
     */
    public static ActivityRegisterWithAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterWithAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view using this layout's id, then casts it to this
        // type.
        return (ActivityRegisterWithAddressBinding) bind(component, view, R.layout.activity_register_with_address);
    }

    @Nullable
    public EnschedeFietstRegisterViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable EnschedeFietstRegisterViewModel viewModel);
}
