/*
 * Declares the binding type for the R.layout.activity_vouchers layout. It exposes the layout's
 * content LinearLayout and holds a VouchersViewModel, which a concrete subclass applies through
 * setViewModel. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind
 * with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated variants that take an Object.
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
import nl.lanbetec.toolbox.viewmodels.VouchersViewModel;

public abstract class ActivityVouchersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  /**
   * getViewModel returns this field. Only a subclass's setViewModel writes it, so it stays null
   * until that method is called.
   */
  @Bindable
  protected VouchersViewModel mViewModel;

  protected ActivityVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  public abstract void setViewModel(@Nullable VouchersViewModel viewModel);

  @Nullable
  public VouchersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged. When it is true, the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVouchersBinding>inflateInternal(inflater, R.layout.activity_vouchers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVouchersBinding>inflateInternal(inflater, R.layout.activity_vouchers, null, false, component);
  }

  public static ActivityVouchersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityVouchersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which binding to create for a view that is already
    // inflated. The result is then cast down to this type.
    return (ActivityVouchersBinding)bind(component, view, R.layout.activity_vouchers);
  }
}
