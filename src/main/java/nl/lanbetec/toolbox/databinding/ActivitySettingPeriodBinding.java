/*
 * Abstract binding for the setting-period layout that holds the content LinearLayout and the
 * bindable SettingPeriodViewModel. Its static inflate and bind methods create or attach the
 * concrete binding for R.layout.activity_setting_period. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms.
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
import nl.lanbetec.toolbox.viewmodels.SettingPeriodViewModel;

public abstract class ActivitySettingPeriodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @Bindable
  protected SettingPeriodViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables a subclass may register.
   */
  protected ActivitySettingPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable SettingPeriodViewModel viewModel);

  @Nullable
  public SettingPeriodViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivitySettingPeriodBinding)ViewDataBinding.<ActivitySettingPeriodBinding>inflateInternal(inflater, R.layout.activity_setting_period, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return (ActivitySettingPeriodBinding)ViewDataBinding.<ActivitySettingPeriodBinding>inflateInternal(inflater, R.layout.activity_setting_period, null, false, component);
  }

  @NonNull
  public static ActivitySettingPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingPeriodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new tree.
    return (ActivitySettingPeriodBinding)ViewDataBinding.<ActivitySettingPeriodBinding>bind(component, view, R.layout.activity_setting_period);
  }
}
