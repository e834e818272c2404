/*
 * Holds the heading and sub heading strings for the part_header_simple layout and offers the
 * static ways to get a binding for it: inflate creates the views from that layout, and bind wraps
 * a view already inflated from it. Each overload without a component forwards
 * DataBindingUtil.getDefaultComponent() to its counterpart that takes one. Both setters are
 * abstract so the concrete binding can record which of the two changed and schedule a rebind,
 * while the getters only read the fields.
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

import java.lang.String;
import nl.lanbetec.toolbox.R;

/**
 * Binding for the part_header_simple layout.
 */
public abstract class PartHeaderSimpleBinding extends ViewDataBinding {
  @Bindable
  protected String mHeading;

  @Bindable
  protected String mSubHeading;

  protected PartHeaderSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeading(@Nullable String heading);

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  public abstract void setSubHeading(@Nullable String subHeading);

  @Nullable
  public String getSubHeading() {
    return mSubHeading;
  }

  @NonNull
  public static PartHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartHeaderSimpleBinding>inflateInternal(inflater, R.layout.part_header_simple, root, attachToRoot, component);
  }

  @NonNull
  public static PartHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartHeaderSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<PartHeaderSimpleBinding>inflateInternal(inflater, R.layout.part_header_simple, null, false, component);
  }

  public static PartHeaderSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartHeaderSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding the library finds or creates for this view and layout id is cast to this type.
    return (PartHeaderSimpleBinding)bind(component, view, R.layout.part_header_simple);
  }
}
