/*
 * Base type for the activity_login_register_only binding, typed to
 * EnschedeFietstLoginChoicesViewModel. The static inflate and bind methods create the concrete
 * binding for that layout through ViewDataBinding and DataBindingUtil.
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
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstLoginChoicesViewModel;

/**
 * Binding for the activity_login_register_only layout.
 */
public abstract class ActivityLoginRegisterOnlyBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected EnschedeFietstLoginChoicesViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks.
   */
  protected ActivityLoginRegisterOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable EnschedeFietstLoginChoicesViewModel viewModel);

  @Nullable
  public EnschedeFietstLoginChoicesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component; the deprecated overloads accept an explicit one.
   */
  @NonNull
  public static ActivityLoginRegisterOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginRegisterOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginRegisterOnlyBinding>inflateInternal(inflater, R.layout.activity_login_register_only, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is not attached to any container.
   */
  @NonNull
  public static ActivityLoginRegisterOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginRegisterOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginRegisterOnlyBinding>inflateInternal(inflater, R.layout.activity_login_register_only, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_login_register_only layout.
   */
  public static ActivityLoginRegisterOnlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginRegisterOnlyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginRegisterOnlyBinding)bind(component, view, R.layout.activity_login_register_only);
  }
}
