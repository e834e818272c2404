/*
 * Declares the binding for the part_list_empty layout, which holds a single int label that the
 * implementation class applies. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated counterparts. Those ask ViewDataBinding
 * to inflate or bind the layout and return the result typed as this class.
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

@SuppressWarnings("unused")
public abstract class PartListEmptyBinding extends ViewDataBinding {
  protected PartListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected int mLabel;

  public int getLabel() {
    return mLabel;
  }

  public abstract void setLabel(int label);

  @NonNull
  public static PartListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartListEmptyBinding>inflateInternal(inflater, R.layout.part_list_empty, root, attachToRoot, component);
  }

  @NonNull
  public static PartListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<PartListEmptyBinding>inflateInternal(inflater, R.layout.part_list_empty, null, false, component);
  }

  public static PartListEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartListEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a part_list_empty layout, because the cast depends on it.
    return (PartListEmptyBinding)bind(component, view, R.layout.part_list_empty);
  }
}
