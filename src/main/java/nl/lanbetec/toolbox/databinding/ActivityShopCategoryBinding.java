/*
 * Abstract binding for the activity_shop_category layout: it holds the contentView layout and a
 * ShopCategoryViewModel, and its static inflate and bind factories return the concrete binding.
 * The view model setter is abstract, so a subclass decides how setting it leads to a rebind.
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
import nl.lanbetec.toolbox.viewmodels.ShopCategoryViewModel;

/**
 * This generated class allows binding data to views.
 */
public abstract class ActivityShopCategoryBinding extends ViewDataBinding {

  public final LinearLayout contentView;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns null until that has
   * been called.
   */
  @Nullable


  @Bindable
  protected ShopCategoryViewModel mViewModel;

  /**
   * contentView is passed in already found in the inflated layout; _localFieldCount is the number
   * of observed values the subclass tracks.
   */
  protected ActivityShopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable ShopCategoryViewModel viewModel);
  @Nullable
  public ShopCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and leaves the inflation to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityShopCategoryBinding)inflateInternal(inflater, R.layout.activity_shop_category, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (ActivityShopCategoryBinding)inflateInternal(inflater, R.layout.activity_shop_category, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityShopCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityShopCategoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view, which must come from activity_shop_category, since that
    // layout id is passed along.
    return (ActivityShopCategoryBinding)bind(bindingComponent, view, R.layout.activity_shop_category);
  }
}
