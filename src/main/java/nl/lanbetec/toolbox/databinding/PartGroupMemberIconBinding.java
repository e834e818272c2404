/*
 * Abstract binding for the part_group_member_icon layout that holds one ListButtonModel. Static
 * inflate and bind overloads build or attach an instance through ViewDataBinding. A subclass must
 * implement setModel, while getModel returns the stored field.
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
import nl.lanbetec.toolbox.data.ListButtonModel;

public abstract class PartGroupMemberIconBinding extends ViewDataBinding {
    @Bindable
    protected ListButtonModel mModel;
    protected PartGroupMemberIconBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable ListButtonModel Model);
    @Nullable
    public ListButtonModel getModel() {
        return mModel;
    }
    @NonNull
    public static PartGroupMemberIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent from DataBindingUtil and delegates to the
        // overload that takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartGroupMemberIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PartGroupMemberIconBinding>inflateInternal(inflater, R.layout.part_group_member_icon, root, attachToRoot, component);
    }
    @NonNull
    public static PartGroupMemberIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartGroupMemberIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned without being added
        // to any group.
        return ViewDataBinding.<PartGroupMemberIconBinding>inflateInternal(inflater, R.layout.part_group_member_icon, null, false, component);
    }
    public static PartGroupMemberIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartGroupMemberIconBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated. The part_group_member_icon layout id
        // selects which binding the base class creates.
        return (PartGroupMemberIconBinding)bind(component, view, R.layout.part_group_member_icon);
    }
}
