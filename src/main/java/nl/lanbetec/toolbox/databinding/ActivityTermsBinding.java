/*
 * Abstract binding for the activity_terms layout; it carries an EnschedeFietstTermsViewModel and
 * holds no view fields. Static inflate and bind factories return the concrete binding for that
 * layout, and the view model setter is left to the subclass.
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
import nl.lanbetec.toolbox.viewmodels.EnschedeFietstTermsViewModel;

/**
 * This generated class allows binding data to views.
 */
public abstract class ActivityTermsBinding extends ViewDataBinding {

  /**
   * Written by the subclass's setViewModel; null until that is called.
   */
  @Nullable


  @Bindable
  protected EnschedeFietstTermsViewModel mViewModel;

  /**
   * Passes the observed-field count straight through; no views are captured here.
   */
  protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EnschedeFietstTermsViewModel viewModel);
  @Nullable
  public EnschedeFietstTermsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityTermsBinding)inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return (ActivityTermsBinding)inflateInternal(inflater, R.layout.activity_terms, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityTermsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTermsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view is bound against the activity_terms layout id, so it must come from that layout.
    return (ActivityTermsBinding)bind(bindingComponent, view, R.layout.activity_terms);
  }
}
