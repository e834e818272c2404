/*
 * Keeps a clickable row's text view in step with a QuestionModel. setQuestion stores the model,
 * marks bit 0 dirty and requests a rebind. executeBindings later takes and clears the flags under
 * the lock and writes the question text; the font and the click listener are applied only on the
 * first pass (bit 1). A tap on the row layout goes through the click callback to
 * _internalCallbackOnClick, which reads mQuestion at that moment and calls onSelect on it.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.QuestionModel;
import nl.lanbetec.toolbox.generated.callback.OnClickListener;
import nl.lanbetec.toolbox.util.AttributeSetters;

public class PartQuestionEntryBindingImpl extends PartQuestionEntryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    // bit 0: question changed, bit 1: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PartQuestionEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the two views of the layout into an array: index 0 is the row layout and index 1
        // the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartQuestionEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Sets only the initial-binding bit, replacing the all-ones start value, so the first pass
        // sets the font and listener as well as the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is accepted, and any other id returns false. A value that is not a
        // QuestionModel throws ClassCastException on the cast.
        if (18 == variableId) {
            setQuestion((QuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable QuestionModel Question) {
        this.mQuestion = Question;
        synchronized(this) {
            // Bit 0 is ORed in so that an initial binding that has not yet run keeps its bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionModel question = mQuestion;
        String questionGetQuestion = null;

        // Mask 0x3 matches a model change or the first pass. For example, flags 0x1 after
        // setQuestion skip the 0x2 block below but still update the text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (question != null) {
                    // read question.question
                    questionGetQuestion = question.getQuestion();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback4);
            AttributeSetters.setFont(this.mboundView1, mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, questionGetQuestion);
        }
    }
    // callback impls
    @SuppressWarnings("unused")
    @Nullable
    private final View.OnClickListener mCallback4;

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean questionJavaLangObjectNull = false;
        QuestionModel question = mQuestion;

        // The model is read at click time, so a tap after setQuestion reaches the new model even
        // before executeBindings has run. With no model, the tap does nothing.
        questionJavaLangObjectNull = (question) != (null);
        if (questionJavaLangObjectNull) {
            question.onSelect();
        }
    }
}
