/*
 * Typed binding for the activity_about layout that exposes its FAQ button and content container as
 * fields. Every inflate overload ends in inflateInternal with R.layout.activity_about. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and bind does the same
 * for a view that is already inflated. ActivityAboutBindingImpl supplies the actual views to the
 * constructor and does the binding work.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFaq;

  @NonNull
  public final LinearLayout contentView;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFaq, LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFaq = btnFaq;
    this.contentView = contentView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a window or view
    // itself.
    return ActivityAboutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied to the inflated view.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ActivityAboutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from activity_about instead of inflating a new one.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return ActivityAboutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
