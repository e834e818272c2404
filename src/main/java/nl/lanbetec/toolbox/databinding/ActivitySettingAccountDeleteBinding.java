/*
 * Abstract base for the activity_setting_account_delete layout binding. It exposes the layout's
 * LinearLayout as contentView and keeps a SettingAccountDeleteViewModel field for getViewModel,
 * while a concrete subclass implements setViewModel. The static inflate and bind helpers all pass
 * R.layout.activity_setting_account_delete to ViewDataBinding to get the matching binding. The
 * overloads without a component argument use DataBindingUtil's default component.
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
import nl.lanbetec.toolbox.viewmodels.SettingAccountDeleteViewModel;

/**
 * Binding for the activity_setting_account_delete layout.
 */
public abstract class ActivitySettingAccountDeleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @Bindable
  protected SettingAccountDeleteViewModel mViewModel;

  protected ActivitySettingAccountDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored after the super call, the order Java requires in a constructor.
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable SettingAccountDeleteViewModel viewModel);

  @Nullable
  public SettingAccountDeleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step. attachToRoot decides whether the
    // view is added to root.
    return ViewDataBinding.<ActivitySettingAccountDeleteBinding>inflateInternal(inflater, R.layout.activity_setting_account_delete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingAccountDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<ActivitySettingAccountDeleteBinding>inflateInternal(inflater, R.layout.activity_setting_account_delete, null, false, component);
  }

  public static ActivitySettingAccountDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingAccountDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view's layout is
    // activity_setting_account_delete.
    return (ActivitySettingAccountDeleteBinding)bind(component, view, R.layout.activity_setting_account_delete);
  }
}
