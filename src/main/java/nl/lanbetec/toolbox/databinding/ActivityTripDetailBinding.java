/*
 * Declares the public face of the trip-detail screen binding: typed references to four views, a
 * protected view-model field that a subclass fills, and static factories. Each inflate overload
 * ends in inflateInternal with the activity_trip_detail layout, and bind wraps a view that has
 * already been inflated. The overloads without a component use DataBindingUtil's default
 * component.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.TripDetailViewModel;

public abstract class ActivityTripDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final Spinner modalitySpinner;

  @NonNull
  public final TextView textLeft;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected TripDetailViewModel mViewModel;

  protected ActivityTripDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, ImageView imageRight, Spinner modalitySpinner, TextView textLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imageRight = imageRight;
    this.modalitySpinner = modalitySpinner;
    this.textLeft = textLeft;
  }

  /**
   * Implementations store the view model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TripDetailViewModel viewModel);

  @Nullable
  public TripDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_trip_detail into the given parent when attachToRoot is true; otherwise the
    // parent only supplies layout parameters.
    return ViewDataBinding.<ActivityTripDetailBinding>inflateInternal(inflater, R.layout.activity_trip_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityTripDetailBinding>inflateInternal(inflater, R.layout.activity_trip_detail, null, false, component);
  }

  public static ActivityTripDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTripDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's layout is activity_trip_detail; the result depends on
    // the layout the view was inflated from.
    return (ActivityTripDetailBinding)bind(component, view, R.layout.activity_trip_detail);
  }
}
