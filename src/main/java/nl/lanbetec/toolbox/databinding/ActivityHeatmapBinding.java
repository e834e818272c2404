/*
 * Declares the heatmap screen binding: it exposes the layout's WebView as contentView and offers
 * static factories that inflate the activity_heatmap layout or bind an existing view. The
 * overloads without a component pass the data binding default component to the deprecated ones.
 * Those hand off to ViewDataBinding.inflateInternal or bind with that layout id.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public abstract class ActivityHeatmapBinding extends ViewDataBinding {
  @NonNull
  public final WebView contentView;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the heatmap
   * implementation passes 0.
   */
  protected ActivityHeatmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
  }

  @NonNull
  public static ActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHeatmapBinding>inflateInternal(inflater, R.layout.activity_heatmap, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityHeatmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is neither attached nor given a
    // parent's layout parameters.
    return ViewDataBinding.<ActivityHeatmapBinding>inflateInternal(inflater, R.layout.activity_heatmap, null, false, component);
  }

  @NonNull
  public static ActivityHeatmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityHeatmapBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the layout id tells the library which binding class to create
    // for the view.
    return (ActivityHeatmapBinding)bind(component, view, R.layout.activity_heatmap);
  }
}
