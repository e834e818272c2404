/*
 * Declares the typed binding for the activity_mobility layout: it exposes the layout's content
 * LinearLayout and holds a MobilityViewModel. Every inflate and bind overload resolves to
 * R.layout.activity_mobility, and the view model is passed in through setViewModel, whose body a
 * subclass supplies.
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
import nl.lanbetec.toolbox.viewmodels.MobilityViewModel;

public abstract class ActivityMobilityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MobilityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected ActivityMobilityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable MobilityViewModel viewModel);

  @Nullable
  public MobilityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityMobilityBinding>inflateInternal(inflater, R.layout.activity_mobility, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityMobilityBinding>inflateInternal(inflater, R.layout.activity_mobility, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mobility instead of inflating a new one.
   */
  public static ActivityMobilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view comes from activity_mobility, because the layout id chooses the
    // binding class.
    return (ActivityMobilityBinding)bind(component, view, R.layout.activity_mobility);
  }
}
