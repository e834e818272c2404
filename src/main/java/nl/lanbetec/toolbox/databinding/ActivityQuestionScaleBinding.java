/*
 * Declares the typed handle for the scale-question layout. It exposes the content container, the
 * min and max labels and the SeekBar as fields, and holds the QuestionViewModel that concrete
 * subclasses store through setViewModel. Its inflate and bind factories all resolve to
 * activity_question_scale, and the deprecated overloads take an explicit binding component.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.QuestionViewModel;

public abstract class ActivityQuestionScaleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView labelMax;

  @NonNull
  public final TextView labelMin;

  @NonNull
  public final SeekBar seekBar;

  @Bindable
  protected QuestionViewModel mViewModel;

  /**
   * The views arrive already located by the subclass and are only stored here. _localFieldCount
   * sizes the observable slots the subclass registers.
   */
  protected ActivityQuestionScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView, TextView labelMax, TextView labelMin, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.labelMax = labelMax;
    this.labelMin = labelMin;
    this.seekBar = seekBar;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind; null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestionScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionScaleBinding>inflateInternal(inflater, R.layout.activity_question_scale, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and the caller attaches the root.
    return ViewDataBinding.<ActivityQuestionScaleBinding>inflateInternal(inflater, R.layout.activity_question_scale, null, false, component);
  }

  public static ActivityQuestionScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_question_scale.
    return (ActivityQuestionScaleBinding)bind(component, view, R.layout.activity_question_scale);
  }
}
