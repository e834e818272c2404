/*
 * Declares the binding type for the part_incentive_entry layout, with two bindable variables,
 * hideIcon and incentive, whose setters a subclass implements. The static inflate and bind methods
 * create or attach a binding for that layout, passing the default binding component unless one is
 * given.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PartIncentiveEntryBinding extends ViewDataBinding {
    @Bindable
    protected Boolean mHideIcon;
    @Bindable
    protected nl.lanbetec.toolbox.data.IncentiveModel mIncentive;

    protected PartIncentiveEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract, so how a value reaches the views is left to the subclass; the getter below returns
     * mIncentive as stored.
     */
    public abstract void setIncentive(nl.lanbetec.toolbox.data.IncentiveModel Incentive);
    public nl.lanbetec.toolbox.data.IncentiveModel getIncentive() {
        return mIncentive;
    }
    /**
     * Boxed Boolean, so null is a possible value apart from false.
     */
    public abstract void setHideIcon(Boolean HideIcon);
    public Boolean getHideIcon() {
        return mHideIcon;
    }
    public static PartIncentiveEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartIncentiveEntryBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return androidx.databinding.ViewDataBinding.<PartIncentiveEntryBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.part_incentive_entry, root, attachToRoot, component);
    }
    public static PartIncentiveEntryBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartIncentiveEntryBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // No parent is given, so the view is inflated unattached.
        return androidx.databinding.ViewDataBinding.<PartIncentiveEntryBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.part_incentive_entry, null, false, component);
    }
    public static PartIncentiveEntryBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartIncentiveEntryBinding bind(android.view.View view, Object component) {
        // Casts the binding that the base bind returns for this view and layout id.
        return (PartIncentiveEntryBinding)bind(component, view, nl.lanbetec.toolbox.R.layout.part_incentive_entry);
    }
}
