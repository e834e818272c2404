/*
 * Concrete binding for activity_onboard_survey that drives a two-page survey from an
 * OnBoardingSurveyViewModel. It observes two objects: slot 0 is the model (bit 0x1) and slot 1 is
 * the model's customSelected ObservableBoolean (bit 0x2). A full invalidate uses bit 0x4. Model
 * values flow to the views in executeBindings. User input flows back through the check-box
 * listener and three text watchers, which call the model's setters. The next/done button calls
 * nextOnBoardingPage. The included toolbar binding is invalidated, rebound and given the lifecycle
 * owner together with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an OnBoardingSurveyViewModel. Page 1 holds the purpose check boxes in checkboxQuestionsHolder (their
 * tags are the answers, "custom" shows the free text field); page 2 asks the rides of the last three days.
 */
public class ActivityOnboardSurveyBindingImpl extends ActivityOnboardSurveyBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots. The root includes part_toolbar, which fills slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {15},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView15;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // writes the text of page2Answer1 back to the view model
    private androidx.databinding.InverseBindingListener page2Answer1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String each time the watcher fires.
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(page2Answer1);
            nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel viewModel = mViewModel;
            // Text typed while no model is set is dropped.
            if (viewModel != null) {
                viewModel.setAnswerPageTwoOne(androidTextString);
            }
        }
    };
    // writes the text of page2Answer2 back to the view model
    private androidx.databinding.InverseBindingListener page2Answer2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same as the first answer, but for the second field and setAnswerPageTwoTwo.
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(page2Answer2);
            nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAnswerPageTwoTwo(androidTextString);
            }
        }
    };
    // writes the text of page2Answer3 back to the view model
    private androidx.databinding.InverseBindingListener page2Answer3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for the third field, which goes to setAnswerPageTwoThree.
            java.lang.String androidTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(page2Answer3);
            nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAnswerPageTwoThree(androidTextString);
            }
        }
    };
    // writes the custom check box state back to viewModel.customSelected
    private android.widget.CompoundButton.OnCheckedChangeListener mboundView3CheckedListener = new android.widget.CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            // Reads mViewModel at the time of the click, so the value goes to whichever model is
            // current.
            nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // Writing the ObservableBoolean notifies the observer in slot 1, which sets bit
                // 0x2 and rebinds. That way the free-text field's visibility follows the box.
                viewModel.getCustomSelected().set(isChecked);
            }
        }
    };

    public ActivityOnboardSurveyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills sixteen slots in layout order, from the root layout to the toolbar
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardSurveyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the model and slot 1 for its customSelected. Slots 2, 8,
        // 10, 12 and 14 become the superclass's fields checkboxQuestionsHolder, page2Answer1 to
        // page2Answer3 and button3.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.checkboxQuestionsHolder.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        // Unlike the other views, this box gets the tag "custom" instead of null, so code that
        // reads the box tags as answers can recognize the free-text option.
        this.mboundView3.setTag("custom");
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.page2Answer1.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.page2Answer2.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.page2Answer3.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.button3.setTag(null);
        this.mboundView15 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[15];
        // Registers the toolbar as a child binding executed with this one.
        setContainedBinding(this.mboundView15);
        setRootTag(root);
        // Source id 1 is the id that the nextOnBoardingPage case of _internalCallbackOnClick
        // matches.
        mCallback1 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // The first full bind attaches the listeners and watchers before any model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit. Mask 0x7 still includes it, so every model value
                // is re-read too.
                mDirtyFlags = 0x4L;
        }
        mboundView15.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set here or while the toolbar has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id used by notifyPropertyChanged in setViewModel. Other ids return false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel ViewModel) {
        // Moves the slot 0 observation to the new model. The slot 1 observation follows on the
        // next executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so that any other pending bits are kept.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as setVariable to notify listeners of this binding.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // any property change of an observed object (field id 0 is BR._all) rebinds its views
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Any change the model reports, for any field id, triggers a rebind.
                return true;
            // Slot 1 is the customSelected box state that executeBindings registers; a change to
            // it sets bit 0x2.
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the bits under the lock, so changes that arrive during the pass
            // set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel viewModel = mViewModel;
        // Defaults when no model is set: page 0 shows neither page, nothing is checked, the day
        // labels and answers are null, and the button reads label_next.
        int viewModelPage = 0;
        boolean viewModelShowSelectionError = false;
        androidx.databinding.ObservableBoolean viewModelCustomSelected = null;
        boolean customSelected = false;
        java.lang.String viewModelAnswerPageTwoOne = null;
        java.lang.String daysAgo1 = null;
        java.lang.String viewModelAnswerPageTwoTwo = null;
        java.lang.String daysAgo2 = null;
        java.lang.String viewModelAnswerPageTwoThree = null;
        java.lang.String daysAgo3 = null;

        // Mask 0x7 means a new model, a customSelected change or a full invalidate each re-read
        // every value below.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelPage = viewModel.getPage();
                viewModelShowSelectionError = viewModel.getShowSelectionError();
                viewModelCustomSelected = viewModel.getCustomSelected();
                viewModelAnswerPageTwoOne = viewModel.getAnswerPageTwoOne();
                viewModelAnswerPageTwoTwo = viewModel.getAnswerPageTwoTwo();
                viewModelAnswerPageTwoThree = viewModel.getAnswerPageTwoThree();
            }
            if (viewModel != null) {
                // Labels for the three previous days, one to three days back, as the model formats
                // them.
                daysAgo1 = viewModel.currentDateMinusDays(1);
                daysAgo2 = viewModel.currentDateMinusDays(2);
                daysAgo3 = viewModel.currentDateMinusDays(3);
            }
            // Re-registers slot 1 on every pass, so the observation moves to whatever
            // ObservableBoolean the current model returns, or ends when there is none.
            updateRegistration(1, viewModelCustomSelected);
            if (viewModelCustomSelected != null) {
                customSelected = viewModelCustomSelected.get();
            }
        }
        // Only on a full invalidate: listeners, watchers, font and toolbar navigation are attached
        // once, not on every model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView15.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_none);
            this.mboundView3.setOnCheckedChangeListener(mboundView3CheckedListener);
            // Attaches a TextWatcher that calls the inverse listener on each text change, which
            // pushes the typed text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.page2Answer1, null, null, null, page2Answer1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.page2Answer2, null, null, null, page2Answer2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.page2Answer3, null, null, null, page2Answer3androidTextAttrChanged);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.button3, this.button3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.button3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The pages are shown by exact match. Page 1 shows only mboundView1, page 2 only
            // mboundView6, and any other value, such as 0 with no model, hides both.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView1, viewModelPage == 1);
            // setChecked fires mboundView3CheckedListener, which writes the same value back.
            // ObservableBoolean.set ignores a value that has not changed, so this starts no
            // further rebind.
            this.mboundView3.setChecked(customSelected);
            // The free-text field is visible only while the custom box is checked.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView4, customSelected);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView5, viewModelShowSelectionError);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView6, viewModelPage == 2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, daysAgo1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, daysAgo2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, daysAgo3);
            // setText leaves a field untouched when its text already matches. A different model
            // value fires the watcher, which writes that same value back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.page2Answer1, viewModelAnswerPageTwoOne);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.page2Answer2, viewModelAnswerPageTwoTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.page2Answer3, viewModelAnswerPageTwoThree);
            // The label is label_done when the model reports the last page and label_next
            // otherwise, which includes the case with no model.
            this.button3.setText(viewModel != null && viewModel.isLastPage() ? nl.lanbetec.toolbox.R.string.label_done : nl.lanbetec.toolbox.R.string.label_next);
        }
        // The toolbar's bindings run after this binding's own.
        executeBindingsOn(mboundView15);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        nl.lanbetec.toolbox.viewmodels.OnBoardingSurveyViewModel viewModel = mViewModel;
        // Clicks are ignored while no model is set.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1:
                // Page changes reach the views only if the model reports them, through
                // onFieldChange.
                viewModel.nextOnBoardingPage();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModelCustomSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
