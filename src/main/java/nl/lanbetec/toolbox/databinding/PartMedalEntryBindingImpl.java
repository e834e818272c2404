/*
 * Shows one medal as a remote image from its imageUrl and a text view with its name. The
 * constructor maps the three views once and calls invalidateAll. setMedal stores the model, sets
 * dirty bit 0x1 and asks for a rebind. When ViewDataBinding later runs executeBindings, the pass
 * takes the dirty bits, reads both values from the current medal and writes them into the image
 * and text views. Bit 0x2 is the full-refresh bit, so the first pass writes the views even before
 * any medal is set.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.data.MedalModel;

public class PartMedalEntryBindingImpl extends PartMedalEntryBinding {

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
  private final ConstraintLayout mboundView0;

  @NonNull
  private final TextView mboundView2;

  // holder for onDirty_flag
  private long mDirtyFlags = -1;

  public PartMedalEntryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a three-slot array: index 0 is the ConstraintLayout root, 1 is the image
    // and 2 is the text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private PartMedalEntryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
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
    // Id 11 is the medal variable. Any other id returns false, which tells the caller that this
    // layout has no such variable.
    if (11 == variableId) {
      setMedal((nl.lanbetec.toolbox.data.MedalModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMedal(@Nullable MedalModel Medal) {
    this.mMedal = Medal;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this layout registers no observable fields, as the zero local field
    // count passed to the superclass shows.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and zeroed in one locked step. A setMedal that lands during the pass
      // then sets the bit again, and the next pass handles it instead of losing it.
      mDirtyFlags = 0;
    }
    java.lang.String medalImageUrl = null;
    nl.lanbetec.toolbox.data.MedalModel Medal = mMedal;
    java.lang.String medalName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null medal, both the URL and the name stay null, and they are still written to
        // the views because the outer mask already matched.
        if (Medal != null) {
          // read Medal.imageUrl
          medalImageUrl = Medal.getImageUrl();
          // read Medal.name
          medalName = Medal.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      nl.lanbetec.toolbox.util.CustomAttributeSettersKt.setImageViewRemoteSource(this.image, medalImageUrl, null, null, null, true);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, medalName);
    }
  }
}
