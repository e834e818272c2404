/*
 * Holds the nullable Boolean condition for the part_home_empty layout and provides the static ways
 * to get its binding: inflate builds the views from that layout, and bind wraps a view already
 * inflated from it. Overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * those that take one. setCondition is abstract so the concrete binding can flag the change and
 * schedule a rebind, while getCondition returns the stored value, which may be null.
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

import java.lang.Boolean;
import nl.lanbetec.toolbox.R;

/**
 * Binding for the part_home_empty layout.
 */
public abstract class PartHomeEmptyBinding extends ViewDataBinding {
  /**
   * Boxed, so it can hold null as well as true or false.
   */
  @Bindable
  protected Boolean mCondition;

  protected PartHomeEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCondition(@Nullable Boolean condition);

  @Nullable
  public Boolean getCondition() {
    return mCondition;
  }

  @NonNull
  public static PartHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartHomeEmptyBinding>inflateInternal(inflater, R.layout.part_home_empty, root, attachToRoot, component);
  }

  @NonNull
  public static PartHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartHomeEmptyBinding>inflateInternal(inflater, R.layout.part_home_empty, null, false, component);
  }

  public static PartHomeEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartHomeEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library finds or creates for this view and layout id to this type.
    return (PartHomeEmptyBinding)bind(component, view, R.layout.part_home_empty);
  }
}
