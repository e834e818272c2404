/*
 * Abstract binding for the setting-profile layout that holds the content LinearLayout and the
 * bindable SettingProfileViewModel. Its static inflate and bind methods produce the concrete
 * binding for R.layout.activity_setting_profile. The overloads without a component pass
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
import nl.lanbetec.toolbox.viewmodels.SettingProfileViewModel;

public abstract class ActivitySettingProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @Bindable
  protected SettingProfileViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables a subclass may register.
   */
  protected ActivitySettingProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable SettingProfileViewModel viewModel);

  @Nullable
  public SettingProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivitySettingProfileBinding)ViewDataBinding.<ActivitySettingProfileBinding>inflateInternal(inflater, R.layout.activity_setting_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return (ActivitySettingProfileBinding)ViewDataBinding.<ActivitySettingProfileBinding>inflateInternal(inflater, R.layout.activity_setting_profile, null, false, component);
  }

  @NonNull
  public static ActivitySettingProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating a new tree.
    return (ActivitySettingProfileBinding)ViewDataBinding.<ActivitySettingProfileBinding>bind(component, view, R.layout.activity_setting_profile);
  }
}
