/*
 * Declares the binding for the selected-item layout of a trip-detail spinner, exposing one
 * nullable ModalityType variable. Callers get an instance through the inflate or bind factories,
 * which all lead to ViewDataBinding with R.layout.part_trip_detail_spinner_selected_item. The
 * concrete subclass supplies setModality and the view updates, and the getter returns whatever
 * value was last stored.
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

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.toolbox.R;

public abstract class PartTripDetailSpinnerSelectedItemBinding extends ViewDataBinding {
  @Bindable
  protected ModalityType mModality;

  protected PartTripDetailSpinnerSelectedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setModality(@Nullable ModalityType modality);

  @Nullable
  public ModalityType getModality() {
    return mModality;
  }

  @NonNull
  public static PartTripDetailSpinnerSelectedItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil; with no parent given, the
    // inflated view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartTripDetailSpinnerSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PartTripDetailSpinnerSelectedItemBinding>inflateInternal(inflater, R.layout.part_trip_detail_spinner_selected_item, null, false, bindingComponent);
  }

  @NonNull
  public static PartTripDetailSpinnerSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartTripDetailSpinnerSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PartTripDetailSpinnerSelectedItemBinding>inflateInternal(inflater, R.layout.part_trip_detail_spinner_selected_item, root, attachToRoot, bindingComponent);
  }

  /**
   * Expects a view that was already inflated from this same layout, and casts the result to this
   * type.
   */
  @NonNull
  public static PartTripDetailSpinnerSelectedItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartTripDetailSpinnerSelectedItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PartTripDetailSpinnerSelectedItemBinding)bind(bindingComponent, view, R.layout.part_trip_detail_spinner_selected_item);
  }
}
