/*
 * Holds a StatisticByDayViewModel for the part_home_statistics layout and gives the static ways to
 * get its binding: inflate creates the views from that layout, and bind wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the ones that take one. setViewModel is abstract, so storing a view model and refreshing the
 * views is left to the concrete binding. getViewModel returns whatever was stored last.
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
import nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel;

/**
 * Binding for the part_home_statistics layout.
 */
public abstract class PartHomeStatisticsBinding extends ViewDataBinding {
  @Bindable
  protected StatisticByDayViewModel mViewModel;

  protected PartHomeStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable StatisticByDayViewModel viewModel);

  @Nullable
  public StatisticByDayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root still gets layout params from root but is not added to it.
    return ViewDataBinding.<PartHomeStatisticsBinding>inflateInternal(inflater, R.layout.part_home_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static PartHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartHomeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartHomeStatisticsBinding>inflateInternal(inflater, R.layout.part_home_statistics, null, false, component);
  }

  public static PartHomeStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartHomeStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found or created for this view and layout id is cast to this type.
    return (PartHomeStatisticsBinding)bind(component, view, R.layout.part_home_statistics);
  }
}
