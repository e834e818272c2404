/*
 * Abstract binding for the part_credit_entry layout that holds one CreditChangeModel. Static
 * inflate and bind overloads create or attach an instance through ViewDataBinding, and the
 * concrete subclass implements setModel to store the model and schedule a rebind.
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
import nl.lanbetec.toolbox.data.CreditChangeModel;

public abstract class PartCreditEntryBinding extends ViewDataBinding {
    @Bindable
    protected CreditChangeModel mModel;
    protected PartCreditEntryBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setModel(@Nullable CreditChangeModel Model);
    @Nullable
    public CreditChangeModel getModel() {
        return mModel;
    }
    @NonNull
    public static PartCreditEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil and delegates to the form
        // that takes a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartCreditEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PartCreditEntryBinding>inflateInternal(inflater, R.layout.part_credit_entry, root, attachToRoot, component);
    }
    @NonNull
    public static PartCreditEntryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartCreditEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view is inflated and returned detached.
        return ViewDataBinding.<PartCreditEntryBinding>inflateInternal(inflater, R.layout.part_credit_entry, null, false, component);
    }
    public static PartCreditEntryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartCreditEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for a view that is already inflated, with the layout id selecting
        // this binding class.
        return (PartCreditEntryBinding)bind(component, view, R.layout.part_credit_entry);
    }
}
