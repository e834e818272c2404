/*
 * Declares the binding type for the part_mobility_filter layout, which carries two variables: a
 * MobilityViewModel.FilterModel and the MobilityViewModel itself. Each variable has an abstract
 * setter that a subclass implements and a getter that returns the stored field, which is null
 * until set. The static inflate and bind overloads resolve R.layout.part_mobility_filter through
 * ViewDataBinding, using DataBindingUtil's default component unless one is given.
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
import nl.lanbetec.toolbox.viewmodels.MobilityViewModel;

public abstract class PartMobilityFilterBinding extends ViewDataBinding {
  /**
   * The filter entry this layout shows. It is set through setModel, independently of the view
   * model.
   */
  @Bindable
  protected MobilityViewModel.FilterModel mModel;

  /**
   * Set through setViewModel, separately from the filter model. Either variable may be null while
   * the other is set.
   */
  @Bindable
  protected MobilityViewModel mViewModel;

  protected PartMobilityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable MobilityViewModel.FilterModel model);

  @Nullable
  public MobilityViewModel.FilterModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable MobilityViewModel viewModel);

  @Nullable
  public MobilityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PartMobilityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMobilityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartMobilityFilterBinding>inflateInternal(inflater, R.layout.part_mobility_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PartMobilityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMobilityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the returned root view is not added to any
    // ViewGroup.
    return ViewDataBinding.<PartMobilityFilterBinding>inflateInternal(inflater, R.layout.part_mobility_filter, null, false, component);
  }

  @NonNull
  public static PartMobilityFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMobilityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view under part_mobility_filter's layout id and casts the result to this
    // type.
    return (PartMobilityFilterBinding)bind(component, view, R.layout.part_mobility_filter);
  }
}
