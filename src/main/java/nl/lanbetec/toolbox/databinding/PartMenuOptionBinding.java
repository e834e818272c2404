/*
 * Declares the binding type for the part_menu_option layout, holding the ListToggleableModel for
 * one menu option. It exposes no view fields, so a subclass keeps its own view references. All
 * static inflate and bind overloads resolve R.layout.part_menu_option through ViewDataBinding,
 * using DataBindingUtil's default component unless one is given. setOption is left to the
 * subclass, which stores the option and schedules a rebind.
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
import nl.lanbetec.toolbox.data.ListToggleableModel;

public abstract class PartMenuOptionBinding extends ViewDataBinding {
  @Bindable
  protected ListToggleableModel mOption;

  /**
   * The local field count is the number of observable fields a subclass tracks, and it is passed
   * straight through.
   */
  protected PartMenuOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOption(@Nullable ListToggleableModel option);

  @Nullable
  public ListToggleableModel getOption() {
    return mOption;
  }

  @NonNull
  public static PartMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartMenuOptionBinding>inflateInternal(inflater, R.layout.part_menu_option, root, attachToRoot, component);
  }

  @NonNull
  public static PartMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the caller must place the returned root view itself.
    return ViewDataBinding.<PartMenuOptionBinding>inflateInternal(inflater, R.layout.part_menu_option, null, false, component);
  }

  @NonNull
  public static PartMenuOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMenuOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under part_menu_option's layout id and casts the result to
    // this type.
    return (PartMenuOptionBinding)bind(component, view, R.layout.part_menu_option);
  }
}
