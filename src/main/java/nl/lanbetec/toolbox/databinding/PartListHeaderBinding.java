/*
 * Base binding type for the part_list_header layout, holding a single heading string variable and
 * the static inflate and bind factories. Factories without a component argument use the default
 * DataBindingComponent and delegate to the overloads that take one.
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

public abstract class PartListHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mHeading;

  protected PartListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the heading in mHeading and schedule a rebind; getHeading returns that
   * stored value.
   */
  public abstract void setHeading(@Nullable String heading);

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  @NonNull
  public static PartListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding ViewDataBinding returns; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<PartListHeaderBinding>inflateInternal(inflater, R.layout.part_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static PartListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<PartListHeaderBinding>inflateInternal(inflater, R.layout.part_list_header, null, false, component);
  }

  @NonNull
  public static PartListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of part_list_header.
    return (PartListHeaderBinding)bind(component, view, R.layout.part_list_header);
  }
}
