/*
 * Declares the binding type for the part_page_intro layout. It holds an IntroPageViewModel
 * variable that subclasses bind to views. Its static factories either inflate the layout or bind a
 * view that is already inflated. The non-deprecated overloads pass the default component from
 * DataBindingUtil to their deprecated counterparts.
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

public abstract class PartPageIntroBinding extends ViewDataBinding {
  // variables
    @Bindable protected nl.lanbetec.toolbox.viewmodels.IntroPageViewModel mViewModel;
  // getters for variables
  public nl.lanbetec.toolbox.viewmodels.IntroPageViewModel getViewModel() {
      return mViewModel;
    }
  // setters for variables
  public abstract void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.IntroPageViewModel ViewModel) ;
  // binding impl constructor
  protected PartPageIntroBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }



  @NonNull
  public static PartPageIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are handed to the inflation unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PartPageIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartPageIntroBinding>inflateInternal(inflater, R.layout.part_page_intro, root, attachToRoot, component);
  }

  @NonNull
  public static PartPageIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PartPageIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the view is inflated detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<PartPageIntroBinding>inflateInternal(inflater, R.layout.part_page_intro, null, false, component);
  }

  public static PartPageIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PartPageIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a part_page_intro layout.
    return (PartPageIntroBinding)bind(component, view, R.layout.part_page_intro);
  }
}
