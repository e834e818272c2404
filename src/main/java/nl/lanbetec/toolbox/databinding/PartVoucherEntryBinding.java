/*
 * Declares the binding for a voucher list entry, which carries one nullable VoucherModel variable.
 * All inflate and bind overloads resolve to R.layout.part_voucher_entry, and the non-deprecated
 * ones use the default DataBindingUtil component. The concrete subclass implements setModel and
 * updates the views, and getModel returns the stored field.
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
import nl.lanbetec.toolbox.data.VoucherModel;

public abstract class PartVoucherEntryBinding extends ViewDataBinding {
  /**
   * Last voucher passed to setModel, read by the subclass during rebinding.
   */
  @Bindable
  protected VoucherModel mModel;

  protected PartVoucherEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable VoucherModel model);

  @Nullable
  public VoucherModel getModel() {
    return mModel;
  }

  @NonNull
  public static PartVoucherEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartVoucherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<PartVoucherEntryBinding>inflateInternal(inflater, R.layout.part_voucher_entry, null, false, bindingComponent);
  }

  /**
   * Forwards with the default component; root and attachToRoot have their usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static PartVoucherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartVoucherEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<PartVoucherEntryBinding>inflateInternal(inflater, R.layout.part_voucher_entry, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartVoucherEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and casts the result of ViewDataBinding.bind for a view
   * inflated from part_voucher_entry.
   */
  @NonNull
  @Deprecated
  public static PartVoucherEntryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PartVoucherEntryBinding)bind(bindingComponent, view, R.layout.part_voucher_entry);
  }
}
