/*
 * Declares the binding for the multi-choice question screen: it carries a QuestionViewModel
 * variable and a direct reference to the LinearLayout contentView. setViewModel is abstract, and
 * the concrete subclass writes mViewModel, which the getter returns. The static inflate overloads
 * create the activity_question_multi layout, and bind wraps a view already inflated from it; any
 * overload called without a component uses the DataBindingUtil default.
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

public abstract class ActivityQuestionMultiBinding extends ViewDataBinding {

    /**
     * The subclass supplies the resolved LinearLayout, so contentView is non-null from
     * construction onward.
     */
    protected ActivityQuestionMultiBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

    @Nullable
    public QuestionViewModel getViewModel() {
        // Returns the last value passed to setViewModel, or null if none has been passed yet.
        return mViewModel;
    }

    /**
     * Bindable so that replacing the variable can be reported to observers by property id.
     */
    @Bindable
    protected QuestionViewModel mViewModel;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public static ActivityQuestionMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which may itself be null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters for the inflated tree.
        return (ActivityQuestionMultiBinding)ViewDataBinding.<ActivityQuestionMultiBinding>inflateInternal(inflater, R.layout.activity_question_multi, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityQuestionMultiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityQuestionMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the root view detached for the caller to place.
        return (ActivityQuestionMultiBinding)ViewDataBinding.<ActivityQuestionMultiBinding>inflateInternal(inflater, R.layout.activity_question_multi, null, false, component);
    }
    public static ActivityQuestionMultiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityQuestionMultiBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from activity_question_multi; the result is cast to this
        // binding type.
        return (ActivityQuestionMultiBinding)bind(component, view, R.layout.activity_question_multi);
    }
}
