/*
 * Declares the binding type for the activity_incentive_group_invite layout. It exposes the
 * contentView LinearLayout and a GroupInviteViewModel, and leaves setViewModel to a subclass that
 * registers for changes and rebinds. Every static inflate and bind overload ends in the data
 * binding library's inflateInternal or bind with this layout id. The overloads without a component
 * argument supply DataBindingUtil's default component.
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
import nl.lanbetec.toolbox.viewmodels.GroupInviteViewModel;

public abstract class ActivityIncentiveGroupInviteBinding extends ViewDataBinding {
  public final LinearLayout contentView;

  /**
   * Written by the subclass's setViewModel. getViewModel only returns it, so it is null until a
   * model is set.
   */
  @Bindable
  protected GroupInviteViewModel mViewModel;

  protected ActivityIncentiveGroupInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    // contentView is fixed at construction from the LinearLayout the subclass found in the layout.
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable GroupInviteViewModel viewModel);

  @Nullable
  public GroupInviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityIncentiveGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument form does the actual inflation with
    // this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIncentiveGroupInviteBinding>inflateInternal(inflater, R.layout.activity_incentive_group_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncentiveGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form never attaches the result to a parent, because it passes a null root and false.
    return ViewDataBinding.<ActivityIncentiveGroupInviteBinding>inflateInternal(inflater, R.layout.activity_incentive_group_invite, null, false, component);
  }

  @NonNull
  public static ActivityIncentiveGroupInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIncentiveGroupInviteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_incentive_group_invite, since bind
    // works from that layout id.
    return (ActivityIncentiveGroupInviteBinding)bind(component, view, R.layout.activity_incentive_group_invite);
  }
}
