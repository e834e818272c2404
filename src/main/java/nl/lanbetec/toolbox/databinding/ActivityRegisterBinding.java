/*
 * Abstract base for the activity_register layout binding. It holds a SmartRegisterViewModel field
 * that getViewModel returns, and it leaves setViewModel to a concrete subclass. Its static inflate
 * and bind helpers all pass R.layout.activity_register to ViewDataBinding, which produces the
 * matching concrete binding. The overloads without a component argument fill in DataBindingUtil's
 * default component, while the deprecated ones take it explicitly.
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
import nl.lanbetec.toolbox.viewmodels.SmartRegisterViewModel;

/**
 * Binding for the activity_register layout.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel, and it may be null until
   * a model is set.
   */
  @Bindable
  protected SmartRegisterViewModel mViewModel;

  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SmartRegisterViewModel viewModel);

  @Nullable
  public SmartRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step. attachToRoot decides whether the new
    // view is added to root or root is only used for layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that has already been inflated. The cast assumes the view's layout is
    // activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
