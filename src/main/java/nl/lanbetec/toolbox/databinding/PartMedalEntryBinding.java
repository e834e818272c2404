/*
 * Declares the binding type for the part_medal_entry layout. It exposes the layout's image view
 * and holds the MedalModel that a concrete subclass shows. Every static inflate and bind overload
 * ends in ViewDataBinding with the id R.layout.part_medal_entry, and uses DataBindingUtil's
 * default component when none is passed. Callers hand in the medal through setMedal, which the
 * subclass implements by storing the medal and scheduling a rebind.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.MedalModel;

public abstract class PartMedalEntryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the bound medal. It stays null until setMedal runs, so getMedal can return null.
   */
  @Bindable
  protected MedalModel mMedal;

  protected PartMedalEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setMedal(@Nullable MedalModel medal);

  @Nullable
  public MedalModel getMedal() {
    return mMedal;
  }

  @NonNull
  public static PartMedalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the four-argument overload only in passing the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMedalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartMedalEntryBinding>inflateInternal(inflater, R.layout.part_medal_entry, root, attachToRoot, component);
  }

  @NonNull
  public static PartMedalEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMedalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the new root view is not added to any
    // ViewGroup.
    return ViewDataBinding.<PartMedalEntryBinding>inflateInternal(inflater, R.layout.part_medal_entry, null, false, component);
  }

  @NonNull
  public static PartMedalEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartMedalEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view under part_medal_entry's layout id and casts it to
    // this type.
    return (PartMedalEntryBinding)bind(component, view, R.layout.part_medal_entry);
  }
}
