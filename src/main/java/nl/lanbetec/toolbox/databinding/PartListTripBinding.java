/*
 * Declares the binding for a trip list-item layout. It exposes the seven views of a trip row as
 * final fields, holds the bindable TripModel, and leaves setModel to the concrete subclass. The
 * static inflate and bind factories create or attach part_list_trip, using the default
 * DataBindingComponent unless a component is passed.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.data.TripModel;

@SuppressWarnings("unchecked")
public abstract class PartListTripBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setModel and returned by getModel; it is null until a model is bound.
     */
    @Bindable
    protected TripModel mModel;

    /**
     * These view fields are assigned only in the constructor and are final, so a caller may keep
     * the references for as long as the binding lives.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView action;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline centerGuide;
    @NonNull
    public final TextView distance;
    @NonNull
    public final TextView duration;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mobility;
    @NonNull
    public final TextView startTrip;
    protected PartListTripBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView action, androidx.constraintlayout.widget.Guideline centerGuide, TextView distance, TextView duration, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.AppCompatImageView mobility, TextView startTrip) {
        // localFieldCount goes straight to the base binding. This class only adds the view
        // references.
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.centerGuide = centerGuide;
        this.distance = distance;
        this.duration = duration;
        this.icon = icon;
        this.mobility = mobility;
        this.startTrip = startTrip;
    }
    public abstract void setModel(@Nullable TripModel Model);
    @Nullable
    public TripModel getModel() {
        return mModel;
    }
    @NonNull
    public static PartListTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given it supplies the layout parameters; the view is added to it only if
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartListTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot,@Nullable Object component) {
        return ViewDataBinding.<PartListTripBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.part_list_trip, root, attachToRoot, component);
    }
    @NonNull
    public static PartListTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PartListTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached to anything.
        return ViewDataBinding.<PartListTripBinding>inflateInternal(inflater, nl.lanbetec.toolbox.R.layout.part_list_trip, null, false, component);
    }
    public static PartListTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PartListTripBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a part_list_trip layout, and the result is cast to this
        // binding type.
        return (PartListTripBinding)bind(component, view, nl.lanbetec.toolbox.R.layout.part_list_trip);
    }
}
