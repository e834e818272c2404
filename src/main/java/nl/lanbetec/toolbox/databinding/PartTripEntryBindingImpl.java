/*
 * Binds a TripModel to a trip row of eight views: a clickable LinearLayout root, three
 * AppCompatImageViews and four TextViews. setModel stores the model, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then reads the from and to labels, the distance, the short
 * travel time, the modality and a click listener from the model, and pushes them into the views.
 * The font is applied only on a full invalidation.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.TripModel;

public class PartTripEntryBindingImpl extends PartTripEntryBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // variables
    @Nullable
    private OnClickListenerImpl mModelOnSelectAndroidViewViewOnClickListener;

    public PartTripEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of bound views that mapBindings gathers; indices 0 to 7 match the casts
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartTripEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Starts the first pass, which fills the views and applies the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 without keeping 0x1; because 0x2 passes both the 0x3 and the 0x2 tests,
                // one pass rebinds everything.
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
        // Accepts only the variable id that setModel reports through notifyPropertyChanged; other
        // ids return false.
        if (14 == variableId) {
            setModel((nl.lanbetec.toolbox.data.TripModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable nl.lanbetec.toolbox.data.TripModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding observes no fields (count 0 in the constructor).
        // Nothing changed inside the model triggers a rebind; setModel must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a concurrent setModel schedules
            // a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDisplayFrom = null;
        android.view.View.OnClickListener modelOnSelectAndroidViewViewOnClickListener = null;
        java.lang.String modelDisplayDistance = null;
        nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType modelModality = null;
        java.lang.String modelDisplayTo = null;
        java.lang.String modelDisplayTravelTimeShort = null;
        nl.lanbetec.toolbox.data.TripModel mModel = this.mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null. The pass then clears all texts,
                // removes the click listener, and passes a null modality and model to the
                // highlight helpers.
                if (mModel != null) {
                    // read model.displayFrom
                    modelDisplayFrom = mModel.getDisplayFrom();
                    // read model::onSelect
                    modelOnSelectAndroidViewViewOnClickListener = (((mModelOnSelectAndroidViewViewOnClickListener == null) ? (mModelOnSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnSelectAndroidViewViewOnClickListener).setValue(mModel));
                    // read model.displayDistance
                    modelDisplayDistance = mModel.getDisplayDistance();
                    // read model.modality
                    modelModality = mModel.getModality();
                    // read model.displayTo
                    modelDisplayTo = mModel.getDisplayTo();
                    // read model.displayTravelTimeShort
                    modelDisplayTravelTimeShort = mModel.getDisplayTravelTimeShort();
                }
        }
        // Example: after setModel the flags are 0x1, which passes this test but not the 0x2 test
        // below. The texts, listener and highlights update, and the fonts stay as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setOnClickListener(modelOnSelectAndroidViewViewOnClickListener);
            // Image views get false as the last argument, while the from and to text views get the
            // black color resolved by getColorFromResource.
            nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt.setHighlightedBasedOnModality(this.mboundView1, modelModality, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDisplayFrom);
            nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt.setHighlightedBasedOnModality(this.mboundView2, modelModality, getColorFromResource(mboundView2, R.color.black));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDisplayTo);
            nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt.setHighlightedBasedOnModality(this.mboundView3, modelModality, getColorFromResource(mboundView3, R.color.black));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelDisplayDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelDisplayTravelTimeShort);
            // This helper receives the whole model rather than only its modality.
            nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt.setHighlightedDrawable(this.mboundView6, mModel);
            nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt.setHighlightedBasedOnModality(this.mboundView7, modelModality, false);
        }
        // Only a full invalidation reaches this block, for example the constructor's first pass.
        // The four text views get the regular font name read from string resources.
        if ((dirtyFlags & 0x2L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TripModel value;
        /**
         * Returns null for a null model, so setOnClickListener clears the listener instead of
         * installing one with no model to call.
         */
        public OnClickListenerImpl setValue(TripModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelect(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
