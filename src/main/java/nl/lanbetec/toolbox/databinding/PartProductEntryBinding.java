/*
 * Declares the binding type for the part_product_entry layout. It holds a ProductModel variable
 * that subclasses bind to views. Its static factories either inflate that layout or bind a view
 * that is already inflated. The non-deprecated overloads pass the default component from
 * DataBindingUtil to the deprecated ones, which do the work.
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

public abstract class PartProductEntryBinding extends ViewDataBinding {
  // variables
    @Bindable protected nl.lanbetec.toolbox.data.ProductModel mProduct;
  // getters for variables
  public nl.lanbetec.toolbox.data.ProductModel getProduct() {
      return mProduct;
    }
  // setters for variables
  public abstract void setProduct(@Nullable nl.lanbetec.toolbox.data.ProductModel Product) ;
  // binding impl constructor
  protected PartProductEntryBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }



  @NonNull
  public static PartProductEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed to the inflation unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PartProductEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartProductEntryBinding>inflateInternal(inflater, R.layout.part_product_entry, root, attachToRoot, component);
  }

  @NonNull
  public static PartProductEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PartProductEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is inflated detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<PartProductEntryBinding>inflateInternal(inflater, R.layout.part_product_entry, null, false, component);
  }

  public static PartProductEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PartProductEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a part_product_entry layout.
    return (PartProductEntryBinding)bind(component, view, R.layout.part_product_entry);
  }
}
