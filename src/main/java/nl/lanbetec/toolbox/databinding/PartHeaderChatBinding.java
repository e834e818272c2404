/*
 * Holds the heading string for the part_header_chat layout and gives the static ways to get a
 * binding for it: inflate builds the view tree from that layout and returns its binding, and bind
 * wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take one. setHeading is abstract so the
 * concrete binding can mark the heading dirty and schedule a rebind each time a value is stored,
 * while getHeading only reads the field back.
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
 * Binding for the part_header_chat layout.
 */
public abstract class PartHeaderChatBinding extends ViewDataBinding {
  @Bindable
  protected String mHeading;

  protected PartHeaderChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeading(@Nullable String heading);

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  @NonNull
  public static PartHeaderChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartHeaderChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartHeaderChatBinding>inflateInternal(inflater, R.layout.part_header_chat, root, attachToRoot, component);
  }

  @NonNull
  public static PartHeaderChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartHeaderChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated with null and never attached, so no parent supplies
    // layout params for it.
    return ViewDataBinding.<PartHeaderChatBinding>inflateInternal(inflater, R.layout.part_header_chat, null, false, component);
  }

  public static PartHeaderChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartHeaderChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever binding the library finds or builds for this view and layout id is cast to this
    // type.
    return (PartHeaderChatBinding)bind(component, view, R.layout.part_header_chat);
  }
}
