/*
 * Declares the typed handle for the open-question layout. It exposes the contentView container and
 * holds the QuestionViewModel, which concrete subclasses store through setViewModel. Its inflate
 * and bind factories all resolve to the activity_question_open layout, and the deprecated
 * overloads take an explicit binding component.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.QuestionViewModel;

public abstract class ActivityQuestionOpenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @Bindable
  protected QuestionViewModel mViewModel;

  protected ActivityQuestionOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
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
  public static ActivityQuestionOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and otherwise matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionOpenBinding>inflateInternal(inflater, R.layout.activity_question_open, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and the caller attaches the root.
    return ViewDataBinding.<ActivityQuestionOpenBinding>inflateInternal(inflater, R.layout.activity_question_open, null, false, component);
  }

  public static ActivityQuestionOpenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionOpenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_question_open.
    return (ActivityQuestionOpenBinding)bind(component, view, R.layout.activity_question_open);
  }
}
