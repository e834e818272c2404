/*
 * Abstract binding for the shop layout. It exposes the contentView LinearLayout and holds a
 * ShopViewModel variable whose setter a subclass supplies. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_shop, and both bind overloads end in
 * ViewDataBinding.bind with the same layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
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
import nl.lanbetec.toolbox.viewmodels.ShopViewModel;

/**
 * Binding for the activity_shop layout.
 */
public abstract class ActivityShopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  /**
   * Only a subclass's setViewModel writes this field, and getViewModel returns it as stored, so it
   * stays null until a model is set.
   */
  @Bindable
  protected ShopViewModel mViewModel;

  protected ActivityShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  @Nullable
  public ShopViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component. attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<ActivityShopBinding>inflateInternal(inflater, R.layout.activity_shop, null, false, component);
  }

  public static ActivityShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, using the activity_shop layout id, and casts the
    // result to this class.
    return (ActivityShopBinding)bind(component, view, R.layout.activity_shop);
  }
}
