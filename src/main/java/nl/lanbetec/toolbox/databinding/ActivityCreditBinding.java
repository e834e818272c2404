/*
 * Typed binding for the activity_credit layout that exposes its contentView LinearLayout and holds
 * a CreditViewModel variable. Every inflate and bind overload resolves to
 * R.layout.activity_credit. The short forms fill in DataBindingUtil.getDefaultComponent(). The
 * view model is kept in the bindable mViewModel field. A subclass must implement setViewModel, and
 * getViewModel returns whatever that subclass last stored there.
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
import nl.lanbetec.toolbox.viewmodels.CreditViewModel;

public abstract class ActivityCreditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @Bindable
  protected CreditViewModel mViewModel;

  /**
   * The subclass passes in the mapped content view. _localFieldCount tells the parent how many
   * observable fields this binding tracks.
   */
  protected ActivityCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // This fills in the default component and ends in an inflation with no parent and no
    // attaching.
    return ActivityCreditBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a detached view that the caller must attach, for example
    // with setContentView.
    return ViewDataBinding.<ActivityCreditBinding>inflateInternal(inflater, R.layout.activity_credit, null, false, component);
  }

  @NonNull
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityCreditBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreditBinding>inflateInternal(inflater, R.layout.activity_credit, root, attachToRoot, component);
  }

  public static ActivityCreditBinding bind(@NonNull View view) {
    return ActivityCreditBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCreditBinding)bind(component, view, R.layout.activity_credit);
  }

  /**
   * Abstract, so the concrete binding decides whether storing a model marks bindings as pending.
   */
  public abstract void setViewModel(@Nullable CreditViewModel viewModel);

  @Nullable
  public CreditViewModel getViewModel() {
    return mViewModel;
  }
}
