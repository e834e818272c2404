/*
 * Abstract binding for the part_group_message_other layout, holding one UserMessageModel as a
 * bindable field. Every static inflate and bind overload ends in the library's inflateInternal or
 * bind call with this layout's id. The shorter overloads fill in DataBindingUtil's default
 * component. Subclasses implement setModel, and getModel returns the stored field.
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
import nl.lanbetec.toolbox.data.UserMessageModel;

public abstract class PartGroupMessageOtherBinding extends ViewDataBinding {
    /**
     * This is the message shown by the layout. It may be null, and the subclass then shows empty
     * values.
     */
    @Bindable
    protected UserMessageModel mModel;

    /**
     * _localFieldCount is the number of observable objects the subclass can watch.
     */
    protected PartGroupMessageOtherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable UserMessageModel model);

    @Nullable
    public UserMessageModel getModel() {
        return mModel;
    }

    @NonNull
    public static PartGroupMessageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This passes DataBindingUtil's default component, which is null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static PartGroupMessageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload is deprecated because it takes the component as an Object.
        return ViewDataBinding.<PartGroupMessageOtherBinding>inflateInternal(inflater, R.layout.part_group_message_other, root, attachToRoot, component);
    }

    @NonNull
    public static PartGroupMessageOtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static PartGroupMessageOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated with no parent and no attaching, so it carries no layout params
        // from a parent.
        return ViewDataBinding.<PartGroupMessageOtherBinding>inflateInternal(inflater, R.layout.part_group_message_other, null, false, component);
    }

    @NonNull
    public static PartGroupMessageOtherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static PartGroupMessageOtherBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a part_group_message_other layout, because the result is
        // cast to this type.
        return (PartGroupMessageOtherBinding)bind(component, view, R.layout.part_group_message_other);
    }
}
