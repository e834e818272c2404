/*
 * Declares the typed binding for the part_shop_category layout, holding a ShopCategoryModel that
 * subclasses render. The static inflate and bind overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding with R.layout.part_shop_category. setModel is abstract, so the subclass can
 * flag the change and request a rebind after storing the value.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.ShopCategoryModel;

public abstract class PartShopCategoryBinding extends ViewDataBinding {
  /**
   * Null is allowed; the subclass then clears the click listener and passes a null image path and
   * a null label.
   */
  @Bindable
  protected ShopCategoryModel mModel;

  protected PartShopCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ShopCategoryModel model);

  @Nullable
  public ShopCategoryModel getModel() {
    return mModel;
  }

  @NonNull
  public static PartShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.part_shop_category, root, attachToRoot, component);
  }

  @NonNull
  public static PartShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached to any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.part_shop_category, null, false, component);
  }

  public static PartShopCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartShopCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartShopCategoryBinding)bind(component, view, R.layout.part_shop_category);
  }
}
