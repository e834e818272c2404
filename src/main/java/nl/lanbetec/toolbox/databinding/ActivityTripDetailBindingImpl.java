/*
 * Binds the trip-detail screen to a TripDetailViewModel, filling texts from its trip, showing the
 * speed, swapping content and waiting views, and feeding a modality spinner from an observable
 * list. Two slots are observed: slot 0 is the modalities list and slot 1 is the view model.
 * Changes to them set dirty bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings reads
 * and clears those bits, then updates only the groups they cover: texts and visibility on 0x6, the
 * spinner on 0x7, and fonts and the toolbar mode on 0x4. The included toolbar binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package nl.lanbetec.toolbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.data.TripModel;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.viewmodels.TripDetailViewModel;

public class ActivityTripDetailBindingImpl extends ActivityTripDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 to 16 are tagged views, 17 is the included toolbar binding, and 18 is
        // a view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"part_toolbar"},
            new int[] {17},
            new int[] {R.layout.part_toolbar});
        sViewsWithIds = new SparseIntArray();
        // image_right is located by id into slot 18 and exposed as imageRight; no setter in this
        // class writes to it.
        sViewsWithIds.put(R.id.image_right, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final FrameLayout mboundView16;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    // include
    @NonNull
    private final PartToolbarBinding mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityTripDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityTripDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 for the modalities list and slot 1 for the view model.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[18]
            , (Spinner) bindings[9]
            , (TextView) bindings[8]
            );
        // contentView is slot 1, modalitySpinner slot 9 and textLeft slot 8, all handed to the
        // superclass constructor.
        this.contentView.setTag(null);
        this.mboundView0 = (PartToolbarBinding) bindings[17];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.modalitySpinner.setTag(null);
        this.textLeft.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which applies fonts and the toolbar mode and reads the
        // view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces any pending bits with 0x4; the masks 0x6 and 0x7
                // include 0x4, so every group is redrawn.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 22 is the id of the "viewModel" variable
        if (22 == variableId) {
            setViewModel((TripDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TripDetailViewModel ViewModel) {
        // The view model is observed in slot 1; its modalities list is registered separately in
        // slot 0 during executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast matches what executeBindings registers in slot 0.
                return onChangeViewModelModalities((ObservableList<ModalityType>) object, fieldId);
            case 1 :
                return onChangeViewModel((TripDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModalities(ObservableList<ModalityType> ViewModelModalities, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A list change sets only 0x1, which the spinner block matches through
                        // mask 0x7. The texts and visibility (mask 0x6) are therefore not
                        // recomputed, although the trip is still re-read to find the modality
                        // index.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(TripDetailViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // As in the list handler, only field id 0, the whole-object notification,
                        // marks the view model dirty; any other id returns false.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change during binding leaves fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TripModel trip = null;
        int modalityIndex = 0;
        String displayToTime = null;
        String displayTo = null;
        String displayDate = null;
        String displayTravelTimeShort = null;
        String displayDistance = null;
        ItemBinding<ModalityType> modalityBinding = null;
        TripDetailViewModel viewModel = mViewModel;
        String displayFromTime = null;
        ModalityType modalityType = null;
        String displayFrom = null;
        ObservableList<ModalityType> viewModelModalities = null;
        boolean viewModelAmWaiting = false;
        boolean viewModelAmWaitingNot = false;
        String viewModelSpeed = null;


        // Any of the three bits means the view model's trip, list and item binding are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model, trip, list and item binding stay null, every text is set
                // to null, contentView is shown and mboundView16 hidden.
                if (viewModel != null) {
                    // read viewModel.modalityBinding
                    modalityBinding = viewModel.getModalityBinding();
                    // read viewModel.trip
                    trip = viewModel.getTrip();
                    // read viewModel.modalities
                    viewModelModalities = viewModel.getModalities();
                }
                // Re-registered on every pass so the slot-0 listener follows whichever list the
                // view model returns now; a null list leaves nothing observed in slot 0.
                updateRegistration(0, viewModelModalities);


                // The trip's display strings are read only when the view model changed or a full
                // invalidate is pending, not for a list-only change.
                if ((dirtyFlags & 0x6L) != 0) {


                    if(trip != null) {
                        // read trip.displayTo
                        displayTo = trip.getDisplayTo();
                        // read trip.displayFromTime
                        displayFromTime = trip.getDisplayFromTime();
                        // read trip.displayToTime
                        displayToTime = trip.getDisplayToTime();
                        // read trip.displayFrom
                        displayFrom = trip.getDisplayFrom();
                        // read trip.displayDate
                        displayDate = trip.getDisplayDate();
                        // read trip.displayTravelTimeShort
                        displayTravelTimeShort = trip.getDisplayTravelTimeShort();
                        // read trip.displayDistance
                        displayDistance = trip.getDisplayDistance();
                    }
                }

                // read trip.getModality()
                modalityType = trip != null ? trip.getModality() : null;
                // read viewModelModalities.indexOf(trip.getModality())
                modalityIndex = viewModelModalities != null ? viewModelModalities.indexOf(modalityType) : 0;


                if((dirtyFlags & 0x6L) != 0) {
                    // amWaiting and speed are likewise read only under 0x6.
                    if(viewModel != null) {
                        // read viewModel.amWaiting
                        viewModelAmWaiting = viewModel.getAmWaiting();
                        // read viewModel.speed
                        viewModelSpeed = viewModel.getSpeed();
                    }


                    // read !viewModel.amWaiting
                    viewModelAmWaitingNot = !viewModelAmWaiting;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // contentView is shown while not waiting and mboundView16 while waiting, so exactly
            // one of the two is visible.
            AttributeSetters.setShow(this.contentView, viewModelAmWaitingNot);
            TextViewBindingAdapter.setText(this.mboundView11, displayDistance);
            TextViewBindingAdapter.setText(this.mboundView13, displayTravelTimeShort);
            TextViewBindingAdapter.setText(this.mboundView15, viewModelSpeed);
            AttributeSetters.setShow(this.mboundView16, viewModelAmWaiting);
            TextViewBindingAdapter.setText(this.mboundView2, displayFromTime);
            TextViewBindingAdapter.setText(this.mboundView3, displayFrom);
            TextViewBindingAdapter.setText(this.mboundView4, displayToTime);
            TextViewBindingAdapter.setText(this.mboundView5, displayTo);
            TextViewBindingAdapter.setText(this.mboundView7, displayDate);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // modalityIndex is the position of the trip's modality in the list; with a null list
            // it stays 0.
            this.modalitySpinner.setSelection(modalityIndex);
            // The adapter is rebuilt from the item binding and list, using
            // part_trip_detail_spinner_item as the item layout; the null arguments leave the
            // remaining options unset.
            BindingCollectionAdapters.setAdapter(this.modalitySpinner, modalityBinding, null, viewModelModalities, null, R.layout.part_trip_detail_spinner_item, null, null);
        }
        // Setup that runs only on a full invalidate: the toolbar is put in back-navigation mode
        // and every text view gets the regular font.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            // mboundView6, mboundView10, mboundView12 and mboundView14 receive only a font here;
            // their text is not bound by this class.
            AttributeSetters.setFont(this.mboundView10, this.mboundView10.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView11, this.mboundView11.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView12, this.mboundView12.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView13, this.mboundView13.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView14, this.mboundView14.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView15, this.mboundView15.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView3, this.mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView6, this.mboundView6.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.mboundView7, this.mboundView7.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setFont(this.textLeft, this.textLeft.getResources().getString(R.string.ff_proxima_nova_regular));
        }
        // The included toolbar runs its pending bindings after this binding's own views are
        // updated.
        executeBindingsOn(mboundView0);
    }
}
