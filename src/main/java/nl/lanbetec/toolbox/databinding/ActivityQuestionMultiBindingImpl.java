/*
 * Binds a multiple-choice question screen to a QuestionViewModel. The question text, presented
 * time and explanation fill three TextViews, the view model's options list feeds a RecyclerView
 * adapter, and two buttons pass clicks to onSkip and onSubmit. Pending work is kept as bits in
 * mDirtyFlags, which setViewModel, the observer callbacks routed through onFieldChange, and
 * invalidateAll set. executeBindings later takes and clears those bits and refreshes only the
 * views tied to them. The included toolbar binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

public class ActivityQuestionMultiBindingImpl extends ActivityQuestionMultiBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include. Slot 0, the root layout, holds part_toolbar, whose binding lands
        // at index 10 of the 11-entry bindings array that the constructor unpacks.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {10},
            new int[] {R.layout.part_toolbar});
        // No views are looked up by id alone; every view used here comes from the indexed bindings
        // array.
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
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.FrameLayout mboundView9;

    /**
     * Bits of pending work: 0x1 means the options list changed, 0x2 means the view model was
     * replaced or reported a change, and 0x4 means a full refresh that also applies one-time
     * styling and listeners. It starts as all ones, but the constructor's invalidateAll overwrites
     * it with 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    /**
     * These click listeners are built with source ids 2 and 1, and _internalCallbackOnClick
     * switches on that id: id 1 calls skip and id 2 calls submit.
     */
    private final android.view.View.OnClickListener mCallback48;

    public ActivityQuestionMultiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 11-slot array, which the private constructor
        // then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionMultiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches the options list and slot 1 watches the view model,
        // and onFieldChange dispatches on the same numbers. Array index 1 becomes the contentView
        // exposed by the base class.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (PartToolbarBinding) bindings[10];
        // The toolbar is registered as a contained binding. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings also forward to it explicitly.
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
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        mCallback48 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Schedules a first pass with the full-refresh bit, so styling and click listeners are
        // applied even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning the flags rather than or-ing them is enough here, because 0x4 passes the 0x7,
        // 0x6 and 0x4 tests in executeBindings, so every block runs.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding's bits or the toolbar's bits are non-zero. The
        // lock is the same one that guards every write to mDirtyFlags.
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
        // Only variable id 22 is accepted and routed to setViewModel. Any other id returns false
        // so the caller knows nothing was applied. A value that is not a QuestionViewModel fails
        // the cast.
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
        // Moves observation slot 1 to the new model before storing it, so changes on the old model
        // no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change to observers of this binding, then asks for a rebind that will see
        // bit 0x2.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the options list registered
        // in executeBindings, and 1 is the view model registered in setViewModel. Returning true
        // asks for a rebind; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOptions((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
            case 1 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.QuestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptions(androidx.databinding.ObservableList<java.lang.Object> ViewModelOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with the options list, only fieldId 0 counts. A change reported for any other property id
     * returns false and leaves the screen unchanged.
     */
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.QuestionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQuestionExplanation = null;
        androidx.databinding.ObservableList<java.lang.Object> viewModelOptions = null;
        java.lang.String viewModelQuestionQuestion = null;
        java.lang.String viewModelQuestionPresentedTime1 = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> viewModelOptionBinding = null;
        // The view model is read once into a local, so the whole pass works on one instance.
        nl.lanbetec.toolbox.viewmodels.QuestionViewModel viewModel = mViewModel;
        boolean viewModelQuestionPresentedTime = false;
        boolean viewModelGetAmWaiting = false;
        boolean viewModelQuestionPresentedTimeViewModelGetAmWaitingViewModelGetAmWaitingViewModelQuestionPresentedTime1 = false;
        nl.lanbetec.toolbox.data.QuestionModel viewModelQuestion = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelOptionIds = null;

        // Options, item binding and item ids are read on any bit. With a null view model they all
        // stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.options
                    viewModelOptions = viewModel.getOptions();
                    // read viewModel.optionBinding
                    viewModelOptionBinding = viewModel.getOptionBinding();
                    // read viewModel.optionIds
                    viewModelOptionIds = viewModel.getOptionIds();
                }
            // Points slot 0 at whatever list was just read. Edits to a replaced list stop raising
            // bit 0x1, and edits to the new list start raising it.
            updateRegistration(0, viewModelOptions);


            // Question fields are read only for bits 0x2 or 0x4. A pure list change (0x1 alone)
            // skips them, because the 0x6 block that uses them does not run either.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.question
                        viewModelQuestion = viewModel.getQuestion();
                        // read viewModel.amWaiting
                        viewModelGetAmWaiting = viewModel.getAmWaiting();
                    }


                    // read !viewModel.amWaiting
                    viewModelQuestionPresentedTimeViewModelGetAmWaitingViewModelGetAmWaitingViewModelQuestionPresentedTime1 = !viewModelGetAmWaiting;
                // A null question leaves all three strings null, and those nulls are then passed
                // to setText.
                if (viewModelQuestion != null) {
                    // read viewModel.question.explanation
                    viewModelQuestionExplanation = viewModelQuestion.getExplanation();
                    // read viewModel.question.question
                    viewModelQuestionQuestion = viewModelQuestion.getQuestion();
                    // read viewModel.question.presentedTime
                    viewModelQuestionPresentedTime1 = viewModelQuestion.getPresentedTime();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read !viewModel.amWaiting
                viewModelQuestionPresentedTime = viewModelQuestionPresentedTimeViewModelGetAmWaitingViewModelGetAmWaitingViewModelQuestionPresentedTime1;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // viewModelQuestionPresentedTime holds !amWaiting. Worked case: with amWaiting true,
            // the content gets false, both buttons are disabled, and mboundView9 gets true.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, viewModelQuestionPresentedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelQuestionQuestion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelQuestionPresentedTime1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelQuestionExplanation);
            this.mboundView7.setEnabled(viewModelQuestionPresentedTime);
            this.mboundView8.setEnabled(viewModelQuestionPresentedTime);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView9, viewModelGetAmWaiting);
        }
        // One-time setup, run only on the full-refresh bit: toolbar nav mode, fonts, the list
        // divider, the button tint and the click listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.ff_proxima_nova_bold));
            nl.lanbetec.toolbox.util.AttributeSetters.setDivider(this.mboundView6, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView6.getContext(), R.drawable.img_divider));
            // mCallback48 (source id 1, skip) goes on mboundView7, and mCallback49 (id 2, submit)
            // goes on mboundView8.
            this.mboundView7.setOnClickListener(mCallback48);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView7, getColorFromResource(this.mboundView7, R.color.purple));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.ff_proxima_nova_bold));
            this.mboundView8.setOnClickListener(mCallback49);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView8, this.mboundView8.getResources().getString(R.string.ff_proxima_nova_bold));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any bit, so a list change alone re-applies the adapter with the current
            // list, the view model's OnItemBind wrapped by toItemBinding, and its item ids.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelOptionBinding), viewModelOptions, null, viewModelOptionIds, null, null);
        }
        // Runs the toolbar's own pending bindings in this same pass, after its display mode may
        // have been set above.
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // mViewModel is read at click time, so a model set after the listeners were wired
            // still gets clicks, and a click with no model does nothing.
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
}
