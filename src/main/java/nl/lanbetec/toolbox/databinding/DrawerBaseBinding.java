/*
 * Abstract binding for the drawer base layout. It has four named child views: a Guideline, the
 * ikfietsLogo ImageView, its ConstraintLayout container and the mainContentWrapper FrameLayout. It
 * also holds two DrawerViewModel variables for the top and bottom parts. A subclass implements
 * both setters and passes the views to the constructor. The inflate and bind factories route to
 * ViewDataBinding with R.layout.drawer_base, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.DrawerViewModel;

/**
 * Binding for the drawer_base layout.
 */
public abstract class DrawerBaseBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView ikfietsLogo;

  @NonNull
  public final ConstraintLayout logoContainer;

  @NonNull
  public final FrameLayout mainContentWrapper;

  /**
   * The top and bottom parts have separate fields, so they may hold different DrawerViewModel
   * instances or the same one. Each is null until its setter runs.
   */
  @Bindable
  protected DrawerViewModel mDrawerBottomViewModel;

  @Bindable
  protected DrawerViewModel mDrawerTopViewModel;

  /**
   * The views must be passed in this order, and each is stored once in the final field of the same
   * name.
   */
  protected DrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide,
      ImageView ikfietsLogo,
      ConstraintLayout logoContainer,
      FrameLayout mainContentWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guide = guide;
    this.ikfietsLogo = ikfietsLogo;
    this.logoContainer = logoContainer;
    this.mainContentWrapper = mainContentWrapper;
  }

  public abstract void setDrawerBottomViewModel(@Nullable DrawerViewModel drawerBottomViewModel);

  @Nullable
  public DrawerViewModel getDrawerBottomViewModel() {
    return mDrawerBottomViewModel;
  }

  public abstract void setDrawerTopViewModel(@Nullable DrawerViewModel drawerTopViewModel);

  @Nullable
  public DrawerViewModel getDrawerTopViewModel() {
    return mDrawerTopViewModel;
  }

  @NonNull
  public static DrawerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated layout is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerBaseBinding>inflateInternal(inflater, R.layout.drawer_base, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<DrawerBaseBinding>inflateInternal(inflater, R.layout.drawer_base, null, false, component);
  }

  public static DrawerBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy as drawer_base and casts the result to this class.
    return (DrawerBaseBinding)bind(component, view, R.layout.drawer_base);
  }
}
