/*
 * Declares the typed base binding for the incentive group ranking layout. It exposes the
 * contentView LinearLayout and a bindable GroupDetailViewModel, and leaves setViewModel to a
 * subclass. Its static inflate and bind methods all resolve the activity_incentive_group_ranking
 * layout, using the default binding component unless one is passed in.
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
import nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel;

public abstract class ActivityIncentiveGroupRankingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @Bindable
  protected GroupDetailViewModel mViewModel;

  protected ActivityIncentiveGroupRankingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  /**
   * Implementations must store the model, register it for change callbacks and request a rebind.
   */
  public abstract void setViewModel(@Nullable GroupDetailViewModel viewModel);

  @Nullable
  public GroupDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIncentiveGroupRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters in use come from what
    // DataBindingUtil has registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveGroupRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns the binding created for its root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_incentive_group_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncentiveGroupRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveGroupRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_incentive_group_ranking, null, false, component);
  }

  public static ActivityIncentiveGroupRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIncentiveGroupRankingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast holds because the layout id fixes
    // the binding class that is created.
    return (ActivityIncentiveGroupRankingBinding)bind(component, view, R.layout.activity_incentive_group_ranking);
  }
}
