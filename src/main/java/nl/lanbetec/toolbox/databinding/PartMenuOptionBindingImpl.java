/*
 * Shows one toggleable menu option. A FrameLayout's background follows the option's observable
 * displayToggle, and a TextView shows the option's label in a fixed font with a click listener
 * that calls the option's onToggle. Three dirty bits drive executeBindings: 0x1 when displayToggle
 * reports a change, 0x2 when setOption supplies a new option, and 0x4 for a full refresh. Because
 * displayToggle is registered as observable slot 0, flipping it alone re-colors the background
 * without rewriting the label or listener.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.ListToggleableModel;

public class PartMenuOptionBindingImpl extends PartMenuOptionBinding {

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
  private final FrameLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  // listeners
  private OnClickListenerImpl mOptionOnToggleAndroidViewViewOnClickListener;

  // holder for onDirty_flag
  private long mDirtyFlags = -1;

  public PartMenuOptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PartMenuOptionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reserves one observable slot, index 0, for the option's displayToggle.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 matches every mask in executeBindings (0x7, 0x6 and 0x4), so a full refresh rewrites
      // the background, label, listener and font.
      mDirtyFlags = 0x4L;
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
    // Id 16 is the option variable. Any other id returns false.
    if (16 == variableId) {
      setOption((nl.lanbetec.toolbox.data.ListToggleableModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOption(@Nullable ListToggleableModel Option) {
    this.mOption = Option;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeOptionDisplayToggle((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeOptionDisplayToggle(androidx.databinding.ObservableBoolean OptionDisplayToggle, int fieldId) {
    // ObservableBoolean.set notifies with field id 0, so any change of the flag sets bit 0x1, and
    // the true result asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int optionDisplayToggleColor = 0;
    boolean optionDisplayToggleGet = false;
    nl.lanbetec.toolbox.data.ListToggleableModel Option = mOption;
    androidx.databinding.ObservableBoolean optionDisplayToggle = null;
    nl.lanbetec.toolbox.util.IdOrResource optionLabel = null;
    OnClickListenerImpl optionOnToggleAndroidViewViewOnClickListener = null;

    // Example: a lone toggle flip gives flags 0x1. That passes this check but not the 0x6 check,
    // so only the background is recomputed.
    if ((dirtyFlags & 0x7L) != 0) {


        if ((dirtyFlags & 0x6L) != 0) {
            // With a null option, the label and listener stay null, and writing the null listener
            // removes the text view's click handler.
            if (Option != null) {
              // read Option.label
              optionLabel = Option.getLabel();
              // reuse one click listener that forwards to Option.onToggle
              optionOnToggleAndroidViewViewOnClickListener = (((mOptionOnToggleAndroidViewViewOnClickListener == null) ? (mOptionOnToggleAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOptionOnToggleAndroidViewViewOnClickListener).setValue(Option));
            }
        }
        if (Option != null) {
          // read Option.displayToggle
          optionDisplayToggle = Option.getDisplayToggle();
        }


        // Runs on each pass, so a new option moves the watch to its own displayToggle, and a null
        // one drops the watch on the previous flag.
        updateRegistration(0, optionDisplayToggle);


        // A null option or a null flag leaves the value false, which selects the purple
        // background.
        if (optionDisplayToggle != null) {
          // read Option.displayToggle.get()
          optionDisplayToggleGet = optionDisplayToggle.get();
        }
        if((dirtyFlags & 0x7L) != 0) {
          if(optionDisplayToggleGet) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }


        // transparent background when the toggle is set, purple otherwise
        optionDisplayToggleColor = getColorFromResource(mboundView0, optionDisplayToggleGet ? android.R.color.transparent : R.color.purple);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.mboundView1.setOnClickListener(optionOnToggleAndroidViewViewOnClickListener);
      nl.lanbetec.toolbox.util.AttributeSetters.setTextResource(this.mboundView1, optionLabel);
    }
    // Converters turns the color int into a ColorDrawable before it is set as the background.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(optionDisplayToggleColor));
    }
    // Only the full-refresh bit applies the font, so changing options never repeats the string
    // lookup.
    if ((dirtyFlags & 0x4L) != 0) {

      nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
    }
  }

  /**
   * Forwards clicks to the held option. setValue returns this for a non-null option and null
   * otherwise. executeBindings calls it only with a non-null option, so the listener it installs
   * holds an option for onClick to call.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ListToggleableModel value;
    public OnClickListenerImpl setValue(ListToggleableModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onToggle(arg0); 
    }
  }
}
