/*
 * Binds a StatisticByDayViewModel to a statistics panel: a header, an error message, a value
 * label, seven spacer views whose layout weights come from the model's day heights, and seven
 * day-label texts. Setting the model registers it as observed local field 0 and sets dirty bit
 * 0x1; any change the model reports sets the same bit, and invalidateAll sets bit 0x2. Each rebind
 * request leads to executeBindings, which takes and clears the bits under the lock, rereads every
 * model value when either bit is set, and applies the fixed font only when bit 0x2 is set.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.lanbetec.toolbox.R;

/**
 * Holds the views found in the layout and the dirty bits that say which groups of bindings are
 * stale.
 */
public class PartHomeStatisticsBindingImpl extends PartHomeStatisticsBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing to
     * nest.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; every bound view is reached only through its index
     * in the array from mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header text; it receives a string resource id from the model, not a string.
     */
    private final android.widget.TextView mboundView1;
    private final android.view.View mboundView10;
    private final android.view.View mboundView11;
    /**
     * Receives only the font, never a model value.
     */
    private final android.widget.TextView mboundView12;
    /**
     * Views 13 to 19 show dayLabels[0] to dayLabels[6] in that order.
     */
    private final android.widget.TextView mboundView13;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView18;
    private final android.widget.TextView mboundView19;
    /**
     * Error text; it gets errorMsg and, through setShow, the flag errorMsg != null.
     */
    private final android.widget.TextView mboundView2;
    /**
     * Container given setShow(errorMsg == null), the opposite flag of view 2, so while a model is
     * set exactly one of the two gets true.
     */
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.TextView mboundView4;
    /**
     * Views 5 to 11 are spacers for days 0 to 6; each gets layout weight 100 minus that day's
     * height.
     */
    private final android.view.View mboundView5;
    private final android.view.View mboundView6;
    private final android.view.View mboundView7;
    private final android.view.View mboundView8;
    private final android.view.View mboundView9;

    public PartHomeStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the 20 tagged views of the layout into an array whose indexes match the field
        // names below; the count must be the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PartHomeStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, slot 0, which setViewModel uses for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the view carried so mapBindings could find it, leaving the tag free for
        // other use; each view below gets the same step.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root as belonging to this binding so a later bind on the same view finds it.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags are replaced by 0x2 and
        // the first pass binds fonts and, since 0x2 lies inside mask 0x3, all model values too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone is enough because both binding blocks test
                // masks that include it.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; there are no included bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22: viewModel
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel ViewModel) {
        // Moves the change listener in slot 0 from any previous model to this one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own viewModel property that it changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel ViewModel, int fieldId) {
        // 0: any property of the view model
        if (fieldId == 0) {
            // Other field ids are ignored, so only the all-properties id 0 marks the model dirty
            // here.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base binding the change matters, so it requests a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change arriving while binding runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when no model is set: null strings, 0 ints and false booleans.
        java.lang.String viewModelDay4DayLabel = null;
        java.lang.String viewModelValueLabel = null;
        int viewModelDayHeights4 = 0;
        boolean viewModelErrorMsgNull = false;
        java.lang.String viewModelDay3DayLabel = null;
        int viewModelDayHeights5 = 0;
        int viewModelDayHeights1 = 0;
        int viewModelDayHeights3 = 0;
        java.lang.String viewModelErrorMsg = null;
        int viewModelHeaderLabel = 0;
        int viewModelDayHeights0 = 0;
        java.lang.String viewModelDay6DayLabel = null;
        boolean viewModelErrorMsgNull_1 = false;
        java.lang.String viewModelDay1DayLabel = null;
        java.lang.String viewModelDay0DayLabel = null;
        java.lang.String viewModelDay5DayLabel = null;
        java.lang.String viewModelDay2DayLabel = null;
        int viewModelDayHeights6 = 0;
        int viewModelDayHeights2 = 0;
        int _100SubViewModelDayHeights3 = 0;
        int _100SubViewModelDayHeights2 = 0;
        int _100SubViewModelDayHeights1 = 0;
        int _100SubViewModelDayHeights0 = 0;
        int _100SubViewModelDayHeights6 = 0;
        int _100SubViewModelDayHeights5 = 0;
        int _100SubViewModelDayHeights4 = 0;

        // Read once into a local so every value in this pass comes from the same model even if
        // setViewModel runs meanwhile.
        nl.lanbetec.toolbox.viewmodels.StatisticByDayViewModel viewModel = mViewModel;

        // Mask 0x3 covers a model change and a full invalidation, so both reread all values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default, so each spacer gets weight 100
                // - 0 = 100, labels and messages are null, the header gets resource id 0 and both
                // setShow calls get false; getFromArray yields 0 or null for a null array or a
                // missing index, so arrays shorter than seven leave the later days at defaults.
                if (viewModel != null) {
                    // read viewModel.valueLabel
                    viewModelValueLabel = viewModel.getValueLabel();
                    // read viewModel.dayHeights
                    int[] viewModelDayHeights = viewModel.getDayHeights();
                    // read viewModel.errorMsg
                    viewModelErrorMsg = viewModel.getErrorMsg();
                    // read viewModel.dayLabels
                    String[] viewModelDayLabels = viewModel.getDayLabels();
                    // read viewModel.headerLabel
                    viewModelHeaderLabel = viewModel.getHeaderLabel();


                    // read viewModel.dayHeights[3]
                    viewModelDayHeights3 = getFromArray(viewModelDayHeights, 3);
                    // read viewModel.dayHeights[0]
                    viewModelDayHeights0 = getFromArray(viewModelDayHeights, 0);
                    // read viewModel.dayHeights[4]
                    viewModelDayHeights4 = getFromArray(viewModelDayHeights, 4);
                    // read viewModel.dayHeights[5]
                    viewModelDayHeights5 = getFromArray(viewModelDayHeights, 5);
                    // read viewModel.dayHeights[1]
                    viewModelDayHeights1 = getFromArray(viewModelDayHeights, 1);
                    // read viewModel.dayHeights[6]
                    viewModelDayHeights6 = getFromArray(viewModelDayHeights, 6);
                    // read viewModel.dayHeights[2]
                    viewModelDayHeights2 = getFromArray(viewModelDayHeights, 2);
                    // read (viewModel.errorMsg) != null
                    viewModelErrorMsgNull = (viewModelErrorMsg) != null;
                    // read (viewModel.errorMsg) == null
                    viewModelErrorMsgNull_1 = (viewModelErrorMsg) == null;
                    // read viewModel.dayLabels[2]
                    viewModelDay2DayLabel = getFromArray(viewModelDayLabels, 2);
                    // read viewModel.dayLabels[6]
                    viewModelDay6DayLabel = getFromArray(viewModelDayLabels, 6);
                    // read viewModel.dayLabels[1]
                    viewModelDay1DayLabel = getFromArray(viewModelDayLabels, 1);
                    // read viewModel.dayLabels[5]
                    viewModelDay5DayLabel = getFromArray(viewModelDayLabels, 5);
                    // read viewModel.dayLabels[0]
                    viewModelDay0DayLabel = getFromArray(viewModelDayLabels, 0);
                    // read viewModel.dayLabels[4]
                    viewModelDay4DayLabel = getFromArray(viewModelDayLabels, 4);
                    // read viewModel.dayLabels[3]
                    viewModelDay3DayLabel = getFromArray(viewModelDayLabels, 3);
                }


                // read 100 - viewModel.dayHeights[3]
                _100SubViewModelDayHeights3 = 100 - viewModelDayHeights3;
                // read 100 - viewModel.dayHeights[2]
                _100SubViewModelDayHeights2 = 100 - viewModelDayHeights2;
                // read 100 - viewModel.dayHeights[1]
                _100SubViewModelDayHeights1 = 100 - viewModelDayHeights1;
                // read 100 - viewModel.dayHeights[0]
                _100SubViewModelDayHeights0 = 100 - viewModelDayHeights0;
                // read 100 - viewModel.dayHeights[6]
                _100SubViewModelDayHeights6 = 100 - viewModelDayHeights6;
                // read 100 - viewModel.dayHeights[5]
                _100SubViewModelDayHeights5 = 100 - viewModelDayHeights5;
                // read 100 - viewModel.dayHeights[4]
                _100SubViewModelDayHeights4 = 100 - viewModelDayHeights4;
        }
        // Applies the values read above under the same mask, so nothing is applied without being
        // read first; for example dayHeights[0] = 30 gives mboundView5 weight 70.
        if ((dirtyFlags & 0x3L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setTextResource(this.mboundView1, viewModelHeaderLabel);
            nl.lanbetec.toolbox.util.AttributeSetters.setLayoutWeight(this.mboundView10, _100SubViewModelDayHeights5);
            nl.lanbetec.toolbox.util.AttributeSetters.setLayoutWeight(this.mboundView11, _100SubViewModelDayHeights6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDay0DayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelDay1DayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelDay2DayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, viewModelDay3DayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelDay4DayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, viewModelDay5DayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, viewModelDay6DayLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorMsg);
            // Here errorMsg != null and on the next line errorMsg == null, so with a model set the
            // message view and the container get opposite values.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView2, viewModelErrorMsgNull);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView3, viewModelErrorMsgNull_1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelValueLabel);
            nl.lanbetec.toolbox.util.AttributeSetters.setLayoutWeight(this.mboundView5, _100SubViewModelDayHeights0);
            nl.lanbetec.toolbox.util.AttributeSetters.setLayoutWeight(this.mboundView6, _100SubViewModelDayHeights1);
            nl.lanbetec.toolbox.util.AttributeSetters.setLayoutWeight(this.mboundView7, _100SubViewModelDayHeights2);
            nl.lanbetec.toolbox.util.AttributeSetters.setLayoutWeight(this.mboundView8, _100SubViewModelDayHeights3);
            nl.lanbetec.toolbox.util.AttributeSetters.setLayoutWeight(this.mboundView9, _100SubViewModelDayHeights4);
        }
        // Fonts do not depend on the model, so they are set only on a full invalidation, not on
        // each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            // The font name comes from a string resource read through each view's own Resources.
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView12, this.mboundView12.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView13, this.mboundView13.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView14, this.mboundView14.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView15, this.mboundView15.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView16, this.mboundView16.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView17, this.mboundView17.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView18, this.mboundView18.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView19, this.mboundView19.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(R.string.ff_proxima_nova_regular));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
