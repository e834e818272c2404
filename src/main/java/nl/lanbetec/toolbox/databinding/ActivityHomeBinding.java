/*
 * Gives typed access to the activity_home layout: a swipe-refresh container, a statistics
 * ViewPager and a HomeViewModel variable. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_home. The overloads without a
 * component fill in DataBindingUtil's default component. Only a subclass's setViewModel writes the
 * view model, and getViewModel reads it back.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.HomeViewModel;

/**
 * Binding for the activity_home layout.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout contentView;

  @NonNull
  public final ViewPager statisticsPager;

  /**
   * Stays null until a subclass's setViewModel stores a value, so getViewModel can return null.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout contentView,
      ViewPager statisticsPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views come from the subclass's view lookup, so they are set once here and never change.
    this.contentView = contentView;
    this.statisticsPager = statisticsPager;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on to the four-argument overload, so both inflate paths share the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
