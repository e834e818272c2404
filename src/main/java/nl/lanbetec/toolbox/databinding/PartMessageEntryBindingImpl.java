/*
 * Shows one message as a clickable row: a LinearLayout that reacts to taps and a TextView with the
 * message subject in a fixed font. The click listener mCallback24 is built once with this binding
 * and id 1. _internalCallbackOnClick implements that class's Listener side by calling onSelect on
 * the current message. setMessage stores the message, sets bit 0x1 and requests a rebind, while
 * invalidateAll sets the full-refresh bit 0x2. executeBindings writes the subject for either bit
 * but attaches the listener and font only on a full refresh.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.MessageModel;

public class PartMessageEntryBindingImpl extends PartMessageEntryBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // listeners
  private final View.OnClickListener mCallback24;

  // holder for onDirty_flag
  private long mDirtyFlags = -1;

  public PartMessageEntryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PartMessageEntryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Built before invalidateAll so that the first binding pass has a listener to attach to the
    // row.
    mCallback24 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 12 is the message variable. Any other id returns false.
    if (12 == variableId) {
      setMessage((nl.lanbetec.toolbox.data.MessageModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable MessageModel Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this layout registers no observable fields; its local field count is
    // zero.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dataSubject = null;
    nl.lanbetec.toolbox.data.MessageModel Message = mMessage;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null message leaves the subject null, and the null subject is still written to the
        // text view.
        if (Message != null) {
          // read Message.subject
          dataSubject = Message.getSubject();
        }
    }
    // The listener and font do not depend on the message, so a new message (bit 0x1 alone) leaves
    // them as they are.
    if ((dirtyFlags & 0x2L) != 0) {

      this.mboundView0.setOnClickListener(mCallback24);
      nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataSubject);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The message is read at click time rather than captured during binding. A tap therefore
    // reaches the message last set, even if its rebind has not yet run, and with no message the
    // tap does nothing. sourceId is not checked because this binding has a single callback.
    nl.lanbetec.toolbox.data.MessageModel Message = mMessage;
    // Message != null
    boolean MessageJavaLangObjectNull = false;



    MessageJavaLangObjectNull = (Message) != (null);
    if (MessageJavaLangObjectNull) {


      Message.onSelect();
    }
  }
}
