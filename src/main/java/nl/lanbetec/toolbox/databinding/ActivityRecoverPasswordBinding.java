/*
 * Declares the recover-password screen binding, holding a RecoverPasswordViewModel and offering
 * static factories that inflate or bind the activity_recover_password layout, with setViewModel
 * left to a concrete subclass.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.RecoverPasswordViewModel;

public abstract class ActivityRecoverPasswordBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass in setViewModel. getViewModel returns it as is, null until a model is
   * set.
   */
  @Bindable
  protected RecoverPasswordViewModel mViewModel;

  protected ActivityRecoverPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(RecoverPasswordViewModel viewModel);

  public RecoverPasswordViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityRecoverPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // variants, which do the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object axEnableComponent) {
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, root, attachToRoot, axEnableComponent);
  }

  public static ActivityRecoverPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPasswordBinding inflate(LayoutInflater inflater,
      Object axEnableComponent) {
    // With a null parent and attachToRoot false, the layout is inflated detached.
    return ViewDataBinding.<ActivityRecoverPasswordBinding>inflateInternal(inflater, R.layout.activity_recover_password, null, false, axEnableComponent);
  }

  public static ActivityRecoverPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecoverPasswordBinding bind(View view,
      Object axEnableComponent) {
    // Wraps a view that is already inflated; the cast relies on the view coming from
    // activity_recover_password.
    return (ActivityRecoverPasswordBinding) bind(axEnableComponent, view, R.layout.activity_recover_password);
  }
}
