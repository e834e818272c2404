/*
 * Declares the binding for the part_list_free_choice layout, exposing one bindable view model of
 * type QuestionViewModel.ListChoiceFreeOption whose setter is left to a subclass. Each inflate and
 * bind overload that lacks a component argument forwards DataBindingUtil's default component to
 * its deprecated counterpart. That counterpart performs the inflation or binding through
 * ViewDataBinding.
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
import nl.lanbetec.toolbox.viewmodels.QuestionViewModel;

@SuppressWarnings("unused")
public abstract class PartListFreeChoiceBinding extends ViewDataBinding {
  protected PartListFreeChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected QuestionViewModel.ListChoiceFreeOption mViewModel;

  public QuestionViewModel.ListChoiceFreeOption getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(QuestionViewModel.ListChoiceFreeOption viewModel);

  @NonNull
  public static PartListFreeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListFreeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller has to add the
    // inflated view.
    return ViewDataBinding.<PartListFreeChoiceBinding>inflateInternal(inflater, R.layout.part_list_free_choice, root, attachToRoot, component);
  }

  @NonNull
  public static PartListFreeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListFreeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<PartListFreeChoiceBinding>inflateInternal(inflater, R.layout.part_list_free_choice, null, false, component);
  }

  public static PartListFreeChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartListFreeChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from part_list_free_choice; the cast depends on that
    // layout.
    return (PartListFreeChoiceBinding)bind(component, view, R.layout.part_list_free_choice);
  }
}
