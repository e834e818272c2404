/*
 * Declares the binding for the toggleable list-item layout. It holds the bindable
 * ListToggleableModel and leaves setViewModel to the concrete subclass. Static factories either
 * inflate part_list_toggleable or bind an existing view of it, using the default
 * DataBindingComponent unless the caller passes one.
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

import nl.lanbetec.toolbox.data.ListToggleableModel;

@SuppressWarnings("unchecked")
public abstract class PartListToggleableBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
     * model is bound.
     */
    @Bindable
    protected ListToggleableModel mViewModel;

    protected PartListToggleableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable ListToggleableModel ViewModel);
    @Nullable
    public ListToggleableModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static PartListToggleableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default component. The deprecated overload below lets a caller supply its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartListToggleableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,@Nullable Object component) {
        return ViewDataBinding.<PartListToggleableBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.part_list_toggleable, root, attachToRoot, component);
    }
    @NonNull
    public static PartListToggleableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartListToggleableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller receives a detached root view and must
        // place it itself.
        return ViewDataBinding.<PartListToggleableBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.part_list_toggleable, null, false, component);
    }
    public static PartListToggleableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartListToggleableBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a part_list_toggleable layout, and the binding found for it
        // is cast to this type.
        return (PartListToggleableBinding)bind(component, view, nl.lanbetec.toolbox.R.layout.part_list_toggleable);
    }
}
