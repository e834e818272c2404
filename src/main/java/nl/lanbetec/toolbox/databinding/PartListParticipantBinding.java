/*
 * Base binding type for the part_list_participant layout, exposing the distance, icon, participant
 * and rank views and three variables: a MemberModel, an IncentiveModel and a user id. The static
 * inflate and bind factories without a component argument use the default DataBindingComponent and
 * delegate to the overloads that take one.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.IncentiveModel;
import nl.lanbetec.toolbox.data.MemberModel;

public abstract class PartListParticipantBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView participant;

  @NonNull
  public final TextView rank;

  @Bindable
  protected MemberModel mModel;

  @Bindable
  protected IncentiveModel mIncentive;

  @Bindable
  protected Long mUserId;

  /**
   * The four view arguments are kept in public final fields so callers can reach them directly;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected PartListParticipantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, AppCompatImageView icon, TextView participant, TextView rank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.icon = icon;
    this.participant = participant;
    this.rank = rank;
  }

  /**
   * Each abstract setter is implemented by the concrete binding; the matching getter only returns
   * the stored field.
   */
  public abstract void setModel(@Nullable MemberModel model);

  @Nullable
  public MemberModel getModel() {
    return mModel;
  }

  public abstract void setIncentive(@Nullable IncentiveModel incentive);

  @Nullable
  public IncentiveModel getIncentive() {
    return mIncentive;
  }

  /**
   * userId is a boxed Long, so null is a valid value meaning no id has been set.
   */
  public abstract void setUserId(@Nullable Long userId);

  @Nullable
  public Long getUserId() {
    return mUserId;
  }

  @NonNull
  public static PartListParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which concrete binding ViewDataBinding returns; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<PartListParticipantBinding>inflateInternal(inflater, R.layout.part_list_participant, root, attachToRoot, component);
  }

  @NonNull
  public static PartListParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root.
    return ViewDataBinding.<PartListParticipantBinding>inflateInternal(inflater, R.layout.part_list_participant, null, false, component);
  }

  @NonNull
  public static PartListParticipantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartListParticipantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of part_list_participant.
    return (PartListParticipantBinding)bind(component, view, R.layout.part_list_participant);
  }
}
