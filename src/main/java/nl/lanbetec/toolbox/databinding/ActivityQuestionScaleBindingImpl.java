/*
 * Binds a QuestionViewModel to the scale-question screen. The views are mapped into fields, then
 * the model's question text, presented time, explanation and amWaiting state are pushed into them,
 * and two button clicks are routed back to the model. mDirtyFlags records what must be redrawn:
 * setViewModel and model change notifications set bit 0x1, invalidateAll sets 0x2, and
 * executeBindings consumes them. The included toolbar binding in mboundView11 is invalidated,
 * rebound and given the lifecycle owner along with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

 public class ActivityQuestionScaleBindingImpl extends ActivityQuestionScaleBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: the root in slot 0 includes the toolbar into slot 11, and the seek bar
        // is found by id into slot 12, which the super call passes on as the SeekBar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {11},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(nl.lanbetec.toolbox.R.id.seek_bar, 12);
    }
    private final android.widget.LinearLayout mboundView01;
    private final android.widget.FrameLayout mboundView10;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.Button mboundView8;
    private final android.widget.Button mboundView9;
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView11;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback13;

    public ActivityQuestionScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 13-slot array that the private constructor indexes below, so its
        // slot numbers and the casts there must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionScaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[12]
            );
        this.contentView.setTag(null);
        this.labelMax.setTag(null);
        this.labelMin.setTag(null);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[11];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Each listener carries a source id, 2 here and 1 below, which _internalCallbackOnClick
        // switches on.
        mCallback14 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        mCallback13 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x2, so the first pass runs both the model
        // block and the setup block of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough for a full redraw, because the 0x3 mask in
                // executeBindings also matches it: 0x2 & 0x3 = 2.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // 0.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled. Any other id changes nothing and returns false.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(nl.lanbetec.toolbox.viewmodels.QuestionViewModel ViewModel) {
        // Puts the new model in observed slot 0, replacing whatever was there, so its
        // notifications reach onFieldChange. With a null model the next pass binds null texts and
        // amWaiting false.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set: 0x1 & 0x3 = 1 runs the model block, while 0x1 & 0x2 = 0 skips
            // the fonts, tint and listeners already applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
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
        // Only field id 0 marks the model dirty. Any other field id returns false and leaves the
        // flags alone.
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
            // Copying and clearing under the lock keeps flags raised during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionExplanation = null;
        nl.lanbetec.toolbox.viewmodels.QuestionViewModel ViewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting = false;
        boolean ViewModelAmWaitingNot = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionPresentedTime = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionQuestion = null;

        // With a null model or a null question the locals keep their defaults: texts null and
        // amWaiting false, so ViewModelAmWaitingNot is true and both buttons end enabled.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.question
                    nl.lanbetec.toolbox.data.QuestionModel viewModelQuestion = ViewModel.getQuestion();
                    // read ViewModel.amWaiting
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting = ViewModel.getAmWaiting();


                    if (viewModelQuestion != null) {
                        // read ViewModel.question.explanation
                        androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionExplanation = viewModelQuestion.getExplanation();
                        // read ViewModel.question.question
                        androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionQuestion = viewModelQuestion.getQuestion();
                        // read ViewModel.question.presentedTime
                        androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionPresentedTime = viewModelQuestion.getPresentedTime();
                    }
                }


                // read !ViewModel.amWaiting
                ViewModelAmWaitingNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // contentView and both buttons follow !amWaiting, while mboundView10 follows
            // amWaiting. With amWaiting true, contentView gets false, the frame gets true and the
            // buttons are disabled.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, ViewModelAmWaitingNot);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxViewModelAmWaiting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionPresentedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelQuestionExplanation);
            this.mboundView8.setEnabled(ViewModelAmWaitingNot);
            this.mboundView9.setEnabled(ViewModelAmWaitingNot);
        }
        // Runs only with bit 0x2, that is after invalidateAll, so fonts, tint, toolbar navigation
        // and click listeners are set per full invalidation rather than per model change.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.labelMax, this.labelMax.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.labelMin, this.labelMin.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView11.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            // mboundView8 gets source id 1, which calls onSkip, and mboundView9 gets source id 2,
            // which calls onSubmit.
            this.mboundView8.setOnClickListener(mCallback13);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView8, getColorFromResource(this.mboundView8, nl.lanbetec.toolbox.R.color.purple));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView8, this.mboundView8.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView9.setOnClickListener(mCallback14);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView9, this.mboundView9.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
        }
        // The included toolbar is rebound on every pass, after this binding's own views.
        executeBindingsOn(mboundView11);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        nl.lanbetec.toolbox.viewmodels.QuestionViewModel ViewModel = null;



        // Source id 1 calls onSkip and 2 calls onSubmit. Any other id does nothing, and with no
        // model set a click is ignored.
        switch(sourceId) {
            case 1: {
                ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onSkip();
                }
                break;
            }
            case 2: {
                ViewModel = mViewModel;
                if (ViewModel != null) {
                    ViewModel.onSubmit();
                }
                break;
            }
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
