/*
 * Declares the typed binding for the part_question_entry layout. It holds the bound QuestionModel
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory without a component argument passes DataBindingUtil's default component to
 * the overload that takes one, so both routes end in the same ViewDataBinding call with
 * R.layout.part_question_entry. Subclasses supply setQuestion, which must store the model in
 * mQuestion and schedule a rebind.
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
import nl.lanbetec.toolbox.data.QuestionModel;

public abstract class PartQuestionEntryBinding extends ViewDataBinding {
  /**
   * Null is allowed; the subclass then skips reading the question text and ignores taps.
   */
  @Bindable
  protected QuestionModel mQuestion;

  protected PartQuestionEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuestion(@Nullable QuestionModel question);

  @Nullable
  public QuestionModel getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static PartQuestionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartQuestionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.part_question_entry, root, attachToRoot, component);
  }

  @NonNull
  public static PartQuestionEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartQuestionEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.part_question_entry, null, false, component);
  }

  public static PartQuestionEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartQuestionEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartQuestionEntryBinding)bind(component, view, R.layout.part_question_entry);
  }
}
