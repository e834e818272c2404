/*
 * Declares the typed binding for the part_toolbar layout. It exposes the layout's Toolbar view
 * directly and holds an int display-nav value for subclasses to apply. The static inflate and bind
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads hand R.layout.part_toolbar to ViewDataBinding.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public abstract class PartToolbarBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass maps, so callers can reach the toolbar
   * without a lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected int mDisplayNav;

  protected PartToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setDisplayNav(int displayNav);

  public int getDisplayNav() {
    return mDisplayNav;
  }

  @NonNull
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.part_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.part_toolbar, null, false, component);
  }

  public static PartToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartToolbarBinding)bind(component, view, R.layout.part_toolbar);
  }
}
