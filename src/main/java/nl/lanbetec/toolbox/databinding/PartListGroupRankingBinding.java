/*
 * Base binding type for the part_list_group_ranking layout, exposing the frameLayout and textView2
 * views and a RankingDisplayModel variable. The static inflate and bind factories without a
 * component argument pass the default DataBindingComponent, and the layout id passed to
 * ViewDataBinding selects the concrete binding returned.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.GroupDetailViewModel;

public abstract class PartListGroupRankingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView2;

  @Bindable
  protected GroupDetailViewModel.RankingDisplayModel mModel;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass watches and is
   * handed straight to ViewDataBinding.
   */
  protected PartListGroupRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.textView2 = textView2;
  }

  /**
   * Implementations store the model in mModel and schedule a rebind; getModel just returns that
   * stored value.
   */
  public abstract void setModel(@Nullable GroupDetailViewModel.RankingDisplayModel model);

  @Nullable
  public GroupDetailViewModel.RankingDisplayModel getModel() {
    return mModel;
  }

  @NonNull
  public static PartListGroupRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form using the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListGroupRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartListGroupRankingBinding>inflateInternal(inflater, R.layout.part_list_group_ranking, root, attachToRoot, component);
  }

  @NonNull
  public static PartListGroupRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListGroupRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<PartListGroupRankingBinding>inflateInternal(inflater, R.layout.part_list_group_ranking, null, false, component);
  }

  @NonNull
  public static PartListGroupRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListGroupRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of part_list_group_ranking, since that layout id is
    // what bind resolves.
    return (PartListGroupRankingBinding)bind(component, view, R.layout.part_list_group_ranking);
  }
}
