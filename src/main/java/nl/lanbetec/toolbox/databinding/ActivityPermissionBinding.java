/*
 * Abstract binding for the activity_permission layout that holds the bindable PermissionViewModel
 * and offers static factories for it. The inflate overloads inflate R.layout.activity_permission
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated
 * through ViewDataBinding.bind. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). setViewModel and the actual view updates are left to the
 * concrete subclass that these factories return.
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
import nl.lanbetec.toolbox.viewmodels.PermissionViewModel;

/**
 * Binding for the activity_permission layout.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  /**
   * Null until a model is set. getViewModel returns it unchanged, so callers must allow for null.
   */
  @Bindable
  protected PermissionViewModel mViewModel;

  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass passes the number of objects it observes as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PermissionViewModel viewModel);

  @Nullable
  public PermissionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument is only a cast, so the layout id must map to a binding of this class.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view is returned detached, without
    // parent layout params.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_permission, because the base result is cast to this type.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
