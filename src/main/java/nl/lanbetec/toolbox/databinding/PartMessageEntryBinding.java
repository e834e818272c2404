/*
 * Declares the binding type for the part_message_entry layout, holding the MessageModel that one
 * message row shows. It exposes no views; a subclass keeps its own and implements setMessage to
 * store the message and schedule a rebind. Each static inflate and bind overload resolves
 * R.layout.part_message_entry through ViewDataBinding, with DataBindingUtil's default component
 * when none is supplied.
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
import nl.lanbetec.toolbox.data.MessageModel;

public abstract class PartMessageEntryBinding extends ViewDataBinding {
  /**
   * Stays null until setMessage runs, so getMessage can return null.
   */
  @Bindable
  protected MessageModel mMessage;

  protected PartMessageEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMessage(@Nullable MessageModel message);

  @Nullable
  public MessageModel getMessage() {
    return mMessage;
  }

  @NonNull
  public static PartMessageEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMessageEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartMessageEntryBinding>inflateInternal(inflater, R.layout.part_message_entry, root, attachToRoot, component);
  }

  @NonNull
  public static PartMessageEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMessageEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<PartMessageEntryBinding>inflateInternal(inflater, R.layout.part_message_entry, null, false, component);
  }

  @NonNull
  public static PartMessageEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMessageEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view under part_message_entry's layout id and casts the result to this
    // type.
    return (PartMessageEntryBinding)bind(component, view, R.layout.part_message_entry);
  }
}
