/*
 * Shows the text of a UserMessageModel in one text view with a fixed regular font. setModel stores
 * the model and sets dirty bit 0x1, and invalidateAll sets 0x2 for the font. executeBindings takes
 * and clears the flags, applies the font on a full invalidate and sets the message text on either
 * bit. The model is not observed, so changes inside it appear only after setModel is called again.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A chat message written by the user, the message text only.
 */
public class PartGroupMessageSelfBindingImpl extends PartGroupMessageSelfBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public PartGroupMessageSelfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PartGroupMessageSelfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, because the model is kept as a plain reference.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but the text step tests 0x3, so a full invalidate also rebinds
                // the message.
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
        // Id 14 maps to setModel. A wrong object type throws ClassCastException from the cast, and
        // other ids return false.
        if (14 == variableId) {
            setModel((nl.lanbetec.toolbox.data.UserMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.lanbetec.toolbox.data.UserMessageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 14 before the rebind is queued.
        notifyPropertyChanged(14);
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
            // Copies and clears the flags under the lock, so a setModel call made during binding
            // is kept for the next pass.
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.data.UserMessageModel model = mModel;
        java.lang.String modelMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null model gives null text. For example, setModel(null) sets 0x1, modelMessage
            // stays null and null is passed to setText.
            modelMessage = ((model != null) ? model.getMessage() : null);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The font is applied only on a full invalidate, because it does not depend on the
            // model.
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
