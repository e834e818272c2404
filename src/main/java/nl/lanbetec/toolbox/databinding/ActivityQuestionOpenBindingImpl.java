/*
 * Binds an open-answer question screen to a QuestionViewModel with two-way text. The question,
 * presented time and explanation fill TextViews, and openAnswer fills an EditText whose edits flow
 * back through setOpenAnswer by way of an InverseBindingListener. Pending work is kept as bits in
 * mDirtyFlags (0x1 for the view model, 0x2 for a full refresh), set by setViewModel, onFieldChange
 * or invalidateAll and consumed by executeBindings. The skip and submit buttons reach the view
 * model through _internalCallbackOnClick, and the waiting flag disables the input and both
 * buttons. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityQuestionOpenBindingImpl extends ActivityQuestionOpenBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // One include: part_toolbar sits in root slot 0, and its binding is at index 10 of the
        // 11-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {10},
            new int[] {R.layout.part_toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final PartToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;

    /**
     * Bit 0x1 means the view model was replaced or reported a change, and 0x2 means a full refresh
     * with styling, the text watcher and click listeners. It starts as all ones until the
     * constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback5 carries source id 1 (skip) and mCallback6 carries id 2 (submit). Both are
     * dispatched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback6;

    public ActivityQuestionOpenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionOpenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, slot 0, for the view model, matching the one case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (PartToolbarBinding) bindings[10];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        mCallback6 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        // The first pass runs the 0x2 setup, so the text watcher and buttons are wired even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both the 0x3 and 0x2 tests in executeBindings, so assigning it is
                // enough to refresh everything.
                mDirtyFlags = 0x2L;
        }
        // The toolbar has its own flags, so it is invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding or the toolbar still has bits set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted and routed to setViewModel; any other id returns false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.QuestionViewModel ViewModel) {
        // Slot 0 now observes the new model, so the old model's notifications no longer mark this
        // binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules a pass that will see bit 0x1.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar shares the lifecycle owner so its observers follow the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.QuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.QuestionViewModel ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Notifications for any other property id return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes during the pass set bits for
            // the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQuestionExplanation = null;
        java.lang.String viewModelOpenAnswer = null;
        java.lang.String viewModelQuestionQuestion = null;
        java.lang.String viewModelQuestionPresentedTime1 = null;
        nl.lanbetec.toolbox.viewmodels.QuestionViewModel viewModel = mViewModel;
        boolean viewModelQuestionPresentedTime = false;
        boolean viewModelGetAmWaiting = false;
        boolean viewModelQuestionPresentedTimeViewModelGetAmWaitingViewModelGetAmWaitingViewModelQuestionPresentedTime1 = false;
        nl.lanbetec.toolbox.data.QuestionModel viewModelQuestion = null;

        // Every view-model read happens on either bit. With a null view model, amWaiting stays
        // false, so the content is shown and the inputs are enabled with null texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.question
                    viewModelQuestion = viewModel.getQuestion();
                    // read viewModel.openAnswer
                    viewModelOpenAnswer = viewModel.getOpenAnswer();
                    // read viewModel.amWaiting
                    viewModelGetAmWaiting = viewModel.getAmWaiting();
                }


                // read !viewModel.amWaiting
                viewModelQuestionPresentedTimeViewModelGetAmWaitingViewModelGetAmWaitingViewModelQuestionPresentedTime1 = !viewModelGetAmWaiting;
            // A null question leaves the three question strings null, and those nulls then reach
            // setText.
            if (viewModelQuestion != null) {
                // read viewModel.question.explanation
                viewModelQuestionExplanation = viewModelQuestion.getExplanation();
                // read viewModel.question.question
                viewModelQuestionQuestion = viewModelQuestion.getQuestion();
                // read viewModel.question.presentedTime
                viewModelQuestionPresentedTime1 = viewModelQuestion.getPresentedTime();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read !viewModel.amWaiting
                viewModelQuestionPresentedTime = viewModelQuestionPresentedTimeViewModelGetAmWaitingViewModelGetAmWaitingViewModelQuestionPresentedTime1;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: with amWaiting true, viewModelQuestionPresentedTime is false, so the
            // content gets false, the EditText and both buttons are disabled, and mboundView9 gets
            // true.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, viewModelQuestionPresentedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelQuestionQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelQuestionPresentedTime1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelQuestionExplanation);
            // Writes openAnswer into the EditText. The text watcher installed in the 0x2 block
            // carries user edits back the other way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelOpenAnswer);
            this.mboundView6.setEnabled(viewModelQuestionPresentedTime);
            this.mboundView7.setEnabled(viewModelQuestionPresentedTime);
            this.mboundView8.setEnabled(viewModelQuestionPresentedTime);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView9, viewModelGetAmWaiting);
        }
        // One-time setup on the full-refresh bit: toolbar nav mode, fonts, the text watcher, the
        // button tint and the click listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.ff_proxima_nova_regular));
            // Only the inverse-binding listener is passed. The before, on and after handlers are
            // null, so a text change does nothing except report through
            // mboundView6androidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            // mCallback5 (id 1, skip) goes on mboundView7, and mCallback6 (id 2, submit) goes on
            // mboundView8.
            this.mboundView7.setOnClickListener(mCallback5);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView7, getColorFromResource(this.mboundView7, R.color.purple));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.ff_proxima_nova_bold));
            this.mboundView8.setOnClickListener(mCallback6);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView8, this.mboundView8.getResources().getString(R.string.ff_proxima_nova_bold));
        }
        // Executes the toolbar's pending bindings in the same pass.
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // The current mViewModel is read at click time; with no model the click is ignored.
            case 2: {
                nl.lanbetec.toolbox.viewmodels.QuestionViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onSubmit();
                }
            }
                break;
            case 1: {
                nl.lanbetec.toolbox.viewmodels.QuestionViewModel viewModel1 = mViewModel;
                if (viewModel1 != null) {
                    viewModel1.onSkip();
                }
            }
                break;
        }
    }
    /**
     * Called when the EditText text changes: it reads the current text as a String and stores it
     * through setOpenAnswer. As an instance field initializer, it is assigned before the
     * constructor body runs, so it exists when the first full-refresh pass installs it.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.openAnswer.get()
            //         is viewModel.setOpenAnswer((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // viewModel
            nl.lanbetec.toolbox.viewmodels.QuestionViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model the typed text is not stored anywhere; it is not kept for a model
            // set later.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setOpenAnswer(((java.lang.String) (callbackArg0)));
            }
        }
    };
}
