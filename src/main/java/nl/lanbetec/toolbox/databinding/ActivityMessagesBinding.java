/*
 * Declares the typed binding for the activity_messages layout: it exposes the layout's content
 * LinearLayout and SwipeRefreshLayout and holds a MessagesViewModel. Every inflate and bind
 * overload ends up at R.layout.activity_messages, so callers get an instance from one of them and
 * then pass a view model to setViewModel, whose body ActivityMessagesBindingImpl supplies.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.MessagesViewModel;

public abstract class ActivityMessagesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected MessagesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers;
   * ActivityMessagesBindingImpl passes 2.
   */
  protected ActivityMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(@Nullable MessagesViewModel viewModel);

  @Nullable
  public MessagesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, inflateInternal adds the inflated layout to root; otherwise root
   * only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(inflater, R.layout.activity_messages, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(inflater, R.layout.activity_messages, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_messages instead of inflating a new one.
   */
  public static ActivityMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view really comes from activity_messages, because the layout id
    // chooses the binding class.
    return (ActivityMessagesBinding)bind(component, view, R.layout.activity_messages);
  }
}
