/*
 * Abstract binding for the activity_logout layout that holds the bindable LogoutViewModel and
 * offers static factories to inflate the layout or attach to a view that is already inflated.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_logout,
 * and every bind overload ends in ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass that these factories return
 * implements setViewModel and the rebinding.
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
import nl.lanbetec.toolbox.viewmodels.LogoutViewModel;

/**
 * Binding for the activity_logout layout.
 */
public abstract class ActivityLogoutBinding extends ViewDataBinding {
  /**
   * Stays null until setViewModel runs; getViewModel returns it as is, so callers must handle
   * null.
   */
  @Bindable
  protected LogoutViewModel mViewModel;

  protected ActivityLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LogoutViewModel viewModel);

  @Nullable
  public LogoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that the deprecated overload below does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only casts the result, so the layout id must belong to a binding of this
    // class.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityLogoutBinding>inflateInternal(inflater, R.layout.activity_logout, null, false, component);
  }

  public static ActivityLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from activity_logout, because the base result is cast to
    // this type.
    return (ActivityLogoutBinding)bind(component, view, R.layout.activity_logout);
  }
}
