/*
 * Holds the binding for the onboarding survey layout: the submit button, the checkbox question
 * container, three page-two answer fields and the OnBoardingSurveyViewModel. Each factory method
 * inflates or binds R.layout.activity_onboard_survey through ViewDataBinding and casts the result
 * to this type. A subclass supplies setViewModel, which fills mViewModel.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel;

public abstract class ActivityOnboardSurveyBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setViewModel; getViewModel returns whatever was last
     * assigned, or null before that.
     */
    @Bindable
    protected OnBoardingSurveyViewModel mViewModel;

    public final Button button3;
    public final LinearLayout checkboxQuestionsHolder;
    public final EditText page2Answer1;
    public final EditText page2Answer2;
    public final EditText page2Answer3;

    /**
     * The views arrive already found by the subclass; this constructor only stores them.
     */
    protected ActivityOnboardSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button3
        , LinearLayout checkboxQuestionsHolder
        , EditText page2Answer1
        , EditText page2Answer2
        , EditText page2Answer3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button3 = button3;
        this.checkboxQuestionsHolder = checkboxQuestionsHolder;
        this.page2Answer1 = page2Answer1;
        this.page2Answer2 = page2Answer2;
        this.page2Answer3 = page2Answer3;
    }

    public abstract void setViewModel(OnBoardingSurveyViewModel viewModel);

    public OnBoardingSurveyViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityOnboardSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because the layout id resolves to a binding of this type.
        return (ActivityOnboardSurveyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboard_survey, root, attachToRoot, bindingComponent);
    }
    public static ActivityOnboardSurveyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardSurveyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent the root view is not attached and its layout params are not taken from a
        // parent.
        return (ActivityOnboardSurveyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_onboard_survey, null, false, bindingComponent);
    }
    public static ActivityOnboardSurveyBinding bind(View view) {
        // Binds a view that was already inflated from activity_onboard_survey, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnboardSurveyBinding bind(View view, Object bindingComponent) {
        return (ActivityOnboardSurveyBinding)bind(bindingComponent, view, R.layout.activity_onboard_survey);
    }
}
