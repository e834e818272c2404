/*
 * Fills a message row from a UserMessageModel: the image shows the sender's icon and the text view
 * shows the message. setModel stores the model, sets a dirty bit and requests a rebind.
 * executeBindings reads and clears the bits under the instance lock, then writes both views.
 * Nothing inside the model is observed, so edits to it show up only after setModel or
 * invalidateAll runs again.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import nl.lanbetec.toolbox.data.UserMessageModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.util.IdOrResource;

public class PartGroupMessageOtherBindingImpl extends PartGroupMessageOtherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    public PartGroupMessageOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three tagged views: the container at 0, the sender icon at 1 and the message
        // text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartGroupMessageOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Flags are set here so the first pass writes both views before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 and drops other pending bits. The later mask 0x3 still matches
                // it, so both views are rewritten.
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is this layout's id for the model. Other ids return false and change nothing.
        if (14 == variableId) {
            setModel((UserMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserMessageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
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
            // Zeroing in the same locked step keeps any bit set during the pass for the next pass.
            mDirtyFlags = 0;
        }
        UserMessageModel model = mModel;
        String modelMessage = null;
        IdOrResource modelSenderIcon = null;
        UserMessageModel.SenderModel modelSender = null;

        // With a null model, the sender, icon and message all stay null. With a sender but a null
        // icon, only the image gets null.
        if ((dirtyFlags & 0x3L) != 0) {


            // read model.sender
            modelSender = ((model != null) ? model.getSender() : null);

            if (modelSender != null) {
                // read model.sender.icon
                modelSenderIcon = modelSender.getIcon();
            }
            // read model.message
            modelMessage = ((model != null) ? model.getMessage() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Either bit (0x1 or 0x2) writes both views; for example, 0x1 & 0x3 = 0x1 is nonzero.
            AttributeSetters.setImageResource(this.mboundView1, modelSenderIcon);
            TextViewBindingAdapter.setText(this.mboundView2, modelMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
