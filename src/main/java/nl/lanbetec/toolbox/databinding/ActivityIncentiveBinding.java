/*
 * Declares the binding type for the incentive screen layout. It exposes the layout's root
 * LinearLayout as contentView and holds an IncentiveViewModel that subclasses apply through
 * setViewModel. The static inflate and bind methods all use R.layout.activity_incentive, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.IncentiveViewModel;

public abstract class ActivityIncentiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  /**
   * Set by the subclass's setViewModel and read back through getViewModel.
   */
  @Bindable
  protected IncentiveViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields that the subclass registers.
   */
  protected ActivityIncentiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable IncentiveViewModel viewModel);

  @Nullable
  public IncentiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityIncentiveBinding>inflateInternal(inflater, R.layout.activity_incentive, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIncentiveBinding>inflateInternal(inflater, R.layout.activity_incentive, null, false, component);
  }

  public static ActivityIncentiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncentiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view of activity_incentive that is already inflated, instead of inflating a new one.
    return (ActivityIncentiveBinding)bind(component, view, R.layout.activity_incentive);
  }
}
