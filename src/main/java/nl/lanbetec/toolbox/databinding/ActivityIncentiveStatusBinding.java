/*
 * Gives typed access to the activity_incentive_status layout: a NestedScrollView content container
 * and an IncentiveViewModel variable. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_incentive_status. The overloads
 * without a component fill in DataBindingUtil's default component. Only a subclass's setViewModel
 * writes the view model, and getViewModel reads it back.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.IncentiveViewModel;

/**
 * Binding for the activity_incentive_status layout.
 */
public abstract class ActivityIncentiveStatusBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView contentView;

  /**
   * Stays null until a subclass's setViewModel stores a value, so getViewModel can return null.
   */
  @Bindable
  protected IncentiveViewModel mViewModel;

  protected ActivityIncentiveStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable IncentiveViewModel viewModel);

  @Nullable
  public IncentiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIncentiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is returned without a parent.
    return ViewDataBinding.<ActivityIncentiveStatusBinding>inflateInternal(inflater, R.layout.activity_incentive_status, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncentiveStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, the same as calling the four-argument form with a null root and
    // false.
    return ViewDataBinding.<ActivityIncentiveStatusBinding>inflateInternal(inflater, R.layout.activity_incentive_status, null, false, component);
  }

  public static ActivityIncentiveStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncentiveStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_incentive_status.
    return (ActivityIncentiveStatusBinding)bind(component, view, R.layout.activity_incentive_status);
  }
}
