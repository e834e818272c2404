/*
 * Fills a trip row from one TripModel: start and destination labels, distance and travel-time
 * texts, a highlighted mobility icon, and a row click that calls the model's onSelect. setModel
 * stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits and, if either is set, rereads every model value and
 * pushes them all. The icon, action and guideline views are only looked up by id here and are
 * never written to.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.TripModel;
import nl.lanbetec.toolbox.util.IkFietsAttributeSettersKt;

@SuppressWarnings("unchecked")
public class PartListTripBindingImpl extends PartListTripBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding tag. Mapping them to slots 6, 7 and 8 still lets
        // the base class expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerGuide, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.action, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mModelOnClickListener;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public PartListTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root, 1 to 5 are the bound text and mobility views, and 6 to 8 are
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PartListTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameters: action 8, centerGuide
        // 6, distance 3, duration 4, icon 7, mobility 5, startTrip 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (TextView) bindings[1]
            );
        // Only the tagged views have their tags cleared; the id-only views are left untouched.
        this.distance.setTag(null);
        this.duration.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mobility.setTag(null);
        this.startTrip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Mask 0x3 in executeBindings covers it and the model
                // bit alike, so every change leads to the same full update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled; other ids return false.
        if (14 == variableId) {
            setModel((TripModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TripModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Any dirty bit runs the same full pass. With a null model all strings and the listener stay
     * null, so the texts are cleared and the row loses its click listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDisplayDestination = null;
        // The model is copied to a local once, so the whole pass uses one model even if setModel
        // runs meanwhile.
        nl.lanbetec.toolbox.data.TripModel model = mModel;
        java.lang.String modelDisplayDistance = null;
        java.lang.String modelTravelTimeShort = null;
        nl.lanbetec.toolbox.databinding.PartListTripBindingImpl.OnClickListenerImpl modelOnClickListenerImpl = null;
        java.lang.String modelFrom = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.displayFrom
                    modelFrom = model.getDisplayFrom();
                    // read model::onSelect
                    if (mModelOnClickListener == null) {
                        mModelOnClickListener = new OnClickListenerImpl();
                    }
                    // The listener is created once and pointed at the current model on each pass
                    // that has one.
                    modelOnClickListenerImpl = mModelOnClickListener.setValue(model);
                    // read model.displayDistance
                    modelDisplayDistance = model.getDisplayDistance();
                    // read model.displayTo
                    modelDisplayDestination = model.getDisplayTo();
                    // read model.displayTravelTimeShort
                    modelTravelTimeShort = model.getDisplayTravelTimeShort();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, modelDisplayDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, modelTravelTimeShort);
            this.mboundView0.setOnClickListener(modelOnClickListenerImpl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDisplayDestination);
            // This helper receives the whole model, which may be null, rather than a single
            // property.
            IkFietsAttributeSettersKt.setHighlightedDrawable(this.mobility, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTrip, modelFrom);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private nl.lanbetec.toolbox.data.TripModel value;
        public OnClickListenerImpl setValue(nl.lanbetec.toolbox.data.TripModel value) {
            // Returns null for a null model, so the caller can attach no listener at all.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's onSelect.
            this.value.onSelect(arg0);
        }
    }
}
