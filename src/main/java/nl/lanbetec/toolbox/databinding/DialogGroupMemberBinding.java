/*
 * Abstract binding for the group member dialog, with two String variables, image and name, and no
 * named child views. A subclass implements both setters. The inflate and bind factories route to
 * ViewDataBinding with R.layout.dialog_group_member. When no component is passed they use
 * DataBindingUtil.getDefaultComponent().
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

import java.lang.String;
import nl.lanbetec.toolbox.R;

/**
 * Binding for the dialog_group_member layout.
 */
public abstract class DialogGroupMemberBinding extends ViewDataBinding {
  /**
   * Image source string. getImage returns whatever the last setImage stored, which is null at
   * first.
   */
  @Bindable
  protected String mImage;

  /**
   * Display name, null until setName is called.
   */
  @Bindable
  protected String mName;

  /**
   * There are no child view fields to assign, so only the base state is set.
   */
  protected DialogGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static DialogGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot decides whether the inflated view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGroupMemberBinding>inflateInternal(inflater, R.layout.dialog_group_member, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, and leaves placement to the caller.
    return ViewDataBinding.<DialogGroupMemberBinding>inflateInternal(inflater, R.layout.dialog_group_member, null, false, component);
  }

  public static DialogGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as dialog_group_member and casts the result to this class.
    return (DialogGroupMemberBinding)bind(component, view, R.layout.dialog_group_member);
  }
}
