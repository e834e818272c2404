/*
 * Declares the typed binding for the part_trip_detail_spinner_item layout, holding one
 * ModalityType that subclasses turn into an icon and a label. The inflate and bind overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads give R.layout.part_trip_detail_spinner_item to ViewDataBinding.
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

public abstract class PartTripDetailSpinnerItemBinding extends ViewDataBinding {
  /**
   * Null is allowed and is passed unchanged to the lookups that pick the icon and the text.
   */
  @Bindable
  protected ModalityType mModality;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the implementation
   * passes 0.
   */
  protected PartTripDetailSpinnerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModality(@Nullable ModalityType modality);

  @Nullable
  public ModalityType getModality() {
    return mModality;
  }

  @NonNull
  public static PartTripDetailSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartTripDetailSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.part_trip_detail_spinner_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartTripDetailSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartTripDetailSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.part_trip_detail_spinner_item, null, false, component);
  }

  public static PartTripDetailSpinnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartTripDetailSpinnerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to have been inflated from this layout.
    return (PartTripDetailSpinnerItemBinding)bind(component, view, R.layout.part_trip_detail_spinner_item);
  }
}
