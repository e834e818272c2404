/*
 * Fills a button row from a ListButtonModel. The root LinearLayout gets a click listener that
 * forwards to the model's onSelect. The TextView gets the label through
 * AttributeSetters.setTextResource. The ImageView is visible only when the model has a listener.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings
 * consumes those bits. The font is applied only on passes started by invalidateAll.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class PartButtonEntryBindingImpl extends PartButtonEntryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views sit outside binding expressions, so both arrays are null and mapBindings fills
        // only the three bound slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Created once and then reused across rebinds; setValue swaps the model it forwards clicks to.
     */
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;

    public PartButtonEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartButtonEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the model is not observed. Its changes show only after setModel
        // or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the font flag, and it also lies inside mask 0x3, so it refreshes the
                // model-driven views as well.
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
        // 14 is the model's variable id, the same id setModel passes to notifyPropertyChanged.
        if (14 == variableId) {
            setModel((nl.lanbetec.toolbox.data.ListButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.lanbetec.toolbox.data.ListButtonModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so a field change never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.data.ListButtonModel model = mModel;
        android.view.View.OnClickListener modelOnSelectAndroidViewView = null;
        nl.lanbetec.toolbox.util.IdOrResource modelLabel = null;
        boolean modelListenerNull = false;
        int modelListenerNullViewGONEViewVISIBLE = 0;
        kotlin.jvm.functions.Function1<java.lang.Long,kotlin.Unit> modelListener = null;

        // Mask 0x3 covers a new model (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // When the model is null, every value stays null, so the root's click listener is
                // cleared and the label gets null.
                if (model != null) {
                    // read model::onSelect
                    modelOnSelectAndroidViewView = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(model));
                    // read model.label
                    modelLabel = model.getLabel();
                    // read model.listener
                    modelListener = model.getListener();
                }


                // read model.listener == null
                modelListenerNull = (modelListener) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if(modelListenerNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read model.listener == null ? View.GONE : View.VISIBLE
                modelListenerNullViewGONEViewVISIBLE = ((modelListenerNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewView);
            nl.lanbetec.toolbox.util.AttributeSetters.setTextResource(this.mboundView1, modelLabel);
            this.mboundView2.setVisibility(modelListenerNullViewGONEViewVISIBLE);
        }
        // The font comes from a string resource, not the model, so it is set only on bit 0x2.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private nl.lanbetec.toolbox.data.ListButtonModel value;
        public OnClickListenerImpl setValue(nl.lanbetec.toolbox.data.ListButtonModel value) {
            this.value = value;
            // Returns this only for a non-null model, so a null model yields a null click listener
            // rather than one holding a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's onSelect.
            value.onSelect(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.listener == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): model.listener == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
