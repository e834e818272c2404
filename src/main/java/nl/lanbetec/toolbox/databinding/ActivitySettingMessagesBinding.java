/*
 * Declares the typed binding for the messages settings layout. It exposes content_view, holds the
 * bound SettingMessagesViewModel, and offers static factories that inflate or bind
 * activity_setting_messages as this type.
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
import nl.lanbetec.toolbox.viewmodels.SettingMessagesViewModel;

public abstract class ActivitySettingMessagesBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass locates for content_view.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * Returned by getViewModel; being protected, it is written only from subclasses such as the one
   * that implements setViewModel.
   */
  @Bindable
  protected SettingMessagesViewModel mViewModel;

  protected ActivitySettingMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    // _localFieldCount sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable SettingMessagesViewModel viewModel);

  @Nullable
  public SettingMessagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; attachToRoot follows LayoutInflater's usual
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingMessagesBinding>inflateInternal(inflater, R.layout.activity_setting_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivitySettingMessagesBinding>inflateInternal(inflater, R.layout.activity_setting_messages, null, false, component);
  }

  @NonNull
  public static ActivitySettingMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for activity_setting_messages on the view, which should be that
    // layout's root for the cast to hold.
    return (ActivitySettingMessagesBinding)bind(component, view, R.layout.activity_setting_messages);
  }
}
