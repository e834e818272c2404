/*
 * Declares the binding type for the activity_incentive_group_overview layout, with a ScrollView as
 * contentView and an IncentiveViewModel as its only bound variable. setViewModel is left to a
 * subclass. Every inflate and bind overload ends in the data binding library's inflateInternal or
 * bind with this layout id. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.IncentiveViewModel;

public abstract class ActivityIncentiveGroupOverviewBinding extends ViewDataBinding {
  public final ScrollView contentView;

  @Bindable
  protected IncentiveViewModel mViewModel;

  protected ActivityIncentiveGroupOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    // contentView is fixed at construction from the ScrollView the subclass found in the layout.
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable IncentiveViewModel viewModel);

  @Nullable
  public IncentiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIncentiveGroupOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveGroupOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncentiveGroupOverviewBinding>inflateInternal(inflater, R.layout.activity_incentive_group_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncentiveGroupOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveGroupOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form never attaches the result to a parent, since it passes a null root and false.
    return ViewDataBinding.<ActivityIncentiveGroupOverviewBinding>inflateInternal(inflater, R.layout.activity_incentive_group_overview, null, false, component);
  }

  @NonNull
  public static ActivityIncentiveGroupOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveGroupOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_incentive_group_overview, since bind
    // works from that layout id.
    return (ActivityIncentiveGroupOverviewBinding)bind(component, view, R.layout.activity_incentive_group_overview);
  }
}
