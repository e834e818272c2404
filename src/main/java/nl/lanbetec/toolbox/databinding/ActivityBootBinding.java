/*
 * Typed binding for the activity_boot layout that holds a BootViewModel variable and exposes no
 * view fields. All inflation goes through inflateInternal with R.layout.activity_boot. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The view model lives in
 * the bindable mViewModel field: the subclass writes it in setViewModel and getViewModel reads it
 * back.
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
import nl.lanbetec.toolbox.viewmodels.BootViewModel;

public abstract class ActivityBootBinding extends ViewDataBinding {
  /**
   * This is null until setViewModel is called, and getViewModel returns it exactly as stored.
   */
  @Bindable
  protected BootViewModel mViewModel;

  protected ActivityBootBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityBootBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view, which the caller must attach.
    return ViewDataBinding.<ActivityBootBinding>inflateInternal(inflater, R.layout.activity_boot, null, false, component);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityBootBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBootBinding>inflateInternal(inflater, R.layout.activity_boot, root, attachToRoot, component);
  }

  public static ActivityBootBinding bind(@NonNull View view) {
    return ActivityBootBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBootBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBootBinding)bind(component, view, R.layout.activity_boot);
  }

  /**
   * Abstract, so the concrete binding decides what storing a model does. In
   * ActivityBootBindingImpl it only assigns the field.
   */
  public abstract void setViewModel(@Nullable BootViewModel viewModel);

  @Nullable
  public BootViewModel getViewModel() {
    return mViewModel;
  }
}
