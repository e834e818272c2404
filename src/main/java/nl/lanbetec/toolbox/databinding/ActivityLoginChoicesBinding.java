/*
 * Base type for the activity_login_choices binding, holding a LoginChoicesViewModel. The static
 * inflate and bind methods create the concrete binding for that layout through ViewDataBinding and
 * DataBindingUtil. The subclass supplies setViewModel and the view updates.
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
import nl.lanbetec.toolbox.viewmodels.LoginChoicesViewModel;

/**
 * Binding for the activity_login_choices layout.
 */
public abstract class ActivityLoginChoicesBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
   * set.
   */
  @Bindable
  protected LoginChoicesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed objects the subclass tracks.
   */
  protected ActivityLoginChoicesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable LoginChoicesViewModel viewModel);

  @Nullable
  public LoginChoicesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default binding component; the deprecated overloads take one
   * explicitly.
   */
  @NonNull
  public static ActivityLoginChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginChoicesBinding>inflateInternal(inflater, R.layout.activity_login_choices, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached.
   */
  @NonNull
  public static ActivityLoginChoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginChoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginChoicesBinding>inflateInternal(inflater, R.layout.activity_login_choices, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_login_choices layout.
   */
  public static ActivityLoginChoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginChoicesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginChoicesBinding)bind(component, view, R.layout.activity_login_choices);
  }
}
