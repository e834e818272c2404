/*
 * Binds a ListChoiceFreeOption view model to a row with a clickable container, a label and an
 * editable text field. Setting the view model, or a change in its observed text or displayToggle,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and pushes only the affected values into the views. Text typed into the field flows back
 * into viewModel.text through an inverse-binding listener, and a click on the container is passed
 * to the toggle's onToggle. Flag 0x8 marks the one-time setup (click listener, fonts, text
 * watcher) that runs on the first bind or after invalidateAll.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.lanbetec.toolbox.R;

public class PartListFreeChoiceBindingImpl extends PartListFreeChoiceBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.text
            java.lang.String editedText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // The text watcher installed during setup calls this on every edit. It works on a
            // local copy of mViewModel, and if the view model or its text field is null the edit
            // is dropped instead of stored.
            nl.lanbetec.toolbox.viewmodels.QuestionViewModel.ListChoiceFreeOption viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelText = viewModel.getText();
                if (viewModelText != null) {
                    // Setting the observable notifies this binding through registration slot 0,
                    // which marks flag 0x1 and schedules a rebind of the text.
                    viewModelText.set(editedText);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and returns an array of 3 views indexed by their binding
     * position; no included layouts or extra ids are passed because both static tables are null.
     */
    public PartListFreeChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartListFreeChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots this binding watches: slot 0 for viewModel.text and
        // slot 1 for viewModel.toggle.displayToggle, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 so the first executeBindings performs the one-time setup as well as every
        // value binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, yet 0x8 is contained in each mask used in
                // executeBindings (0xf, 0xe, 0xd, 0xc), so every block still runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, meaning executeBindings has not yet consumed the
            // pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the viewModel variable, the same id passed to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout has no such variable.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.QuestionViewModel.ListChoiceFreeOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.QuestionViewModel.ListChoiceFreeOption ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 is part of the 0xc, 0xd and 0xe masks, so a new view model rereads the
            // toggle label, displayToggle and text in one pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelToggleDisplayToggle((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // fieldId 0 is the notification an observable sends when its whole value is set; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with only 0x1 set, the 0xf outer block and the 0xd block run, but
                    // 0xc and 0xe do not, so only the EditText text is refreshed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToggleDisplayToggle(androidx.databinding.ObservableBoolean ViewModelToggleDisplayToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // With only 0x2 set, the 0xe block runs and the 0xc and 0xd blocks do not, so
                    // the enabled state, drawable, visibility and focus trigger update while the
                    // label and text stay as they are.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change that arrives while the
            // views are being updated sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGet = null;
        nl.lanbetec.toolbox.viewmodels.QuestionViewModel.ListChoiceFreeOption viewModel = mViewModel;
        boolean viewModelToggleDisplayToggleGet = false;
        boolean viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010 = false;
        nl.lanbetec.toolbox.util.IdOrResource viewModelToggleLabel = null;
        androidx.databinding.ObservableBoolean viewModelToggleDisplayToggle = null;
        boolean viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010Int0 = false;
        nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long> viewModelToggle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        int textColorAltColorViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewtextAltColorViewROId4viewM = 0;
        android.graphics.drawable.Drawable viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010Drawable = null;

        // 0xf covers every flag; the toggle is read here once and shared by the label and
        // displayToggle blocks below.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.toggle
                    viewModelToggle = viewModel.getToggle();
                }


                // The label depends only on the view model, so it is reread only for a new view
                // model (0x4) or setup (0x8), never for an observable change.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModelToggle != null) {
                            // read viewModel.toggle.label
                            viewModelToggleLabel = viewModelToggle.getLabel();
                        }
                }


                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelToggle != null) {
                            // read viewModel.toggle.displayToggle
                            viewModelToggleDisplayToggle = viewModelToggle.getDisplayToggle();
                        }
                        // Moves listener slot 1 to the current displayToggle, or clears it when
                        // null, so later changes to it reach onChangeViewModelToggleDisplayToggle.
                        updateRegistration(1, viewModelToggleDisplayToggle);


                        // If the toggle or displayToggle is null the value stays false: the field
                        // becomes disabled, hidden and without the check drawable, and the label
                        // width setter gets true.
                        if (viewModelToggleDisplayToggle != null) {
                            // read viewModel.toggle.displayToggle.get()
                            viewModelToggleDisplayToggleGet = viewModelToggleDisplayToggle.get();
                        }


                        // read viewModel.toggle.displayToggle.get()
                        viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010 = viewModelToggleDisplayToggleGet;
                        // read viewModel.toggle.displayToggle.get() ? @drawable/ic_check_gray : null
                        viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010Drawable = viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(),R.drawable.ic_check_gray) : (android.graphics.drawable.Drawable)null;
                        // read !viewModel.toggle.displayToggle.get()
                        viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010Int0 = !viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010;
                        // read @color/textAltColor
                        textColorAltColorViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewtextAltColorViewROId4viewM = getColorFromResource(mboundView2, R.color.textAltColor);
                }
        }

        // 0xd covers text (0x1), view model (0x4) and setup (0x8); a displayToggle change alone
        // does not reread the text.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                // Rebinds slot 0 to the current text observable so later edits from code trigger
                // onChangeViewModelText.
                updateRegistration(0, viewModelText);



                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        // Runs only on the first bind or after invalidateAll; the text watcher wires edits to the
        // inverse-binding listener above.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView1, this.mboundView1.getResources().getString(R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView2, this.mboundView2.getResources().getString(R.string.ff_proxima_nova_regular));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ((androidx.databinding.InverseBindingListener) (mboundView2androidTextAttrChanged)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setTextResource(this.mboundView1, viewModelToggleLabel);
        }
        // When displayToggle is true the EditText is enabled, shown, asked to request focus and
        // given the check drawable tinted with textAltColor, while the label setter gets false;
        // when false all of these invert and the drawable is null.
        if ((dirtyFlags & 0xeL) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setToggleWidthMatchParent(this.mboundView1, viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010Int0);
            this.mboundView2.setEnabled(viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView2, viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010Drawable);
            nl.lanbetec.toolbox.util.AttributeSetters.setDrawableTint(this.mboundView2, textColorAltColorViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewtextAltColorViewROId4viewM);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView2, viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010);
            nl.lanbetec.toolbox.util.AttributeSetters.setTriggerRequestFocus(this.mboundView2, viewModelToggleDisplayToggleGetViewBOOLEANAndViewIsToggleEnabledViewROId16viewMViewBOOLEANNotViewIsToggleEnabledViewROId17viewMViewModelToggleDisplayToggleGetViewBOOLEANInt010);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model or text field leaves viewModelTextGet null, which is passed on as
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.toggle
        nl.lanbetec.toolbox.data.ListToggleableModel<java.lang.Long> viewModelToggle = null;
        // viewModel
        nl.lanbetec.toolbox.viewmodels.QuestionViewModel.ListChoiceFreeOption viewModel = mViewModel;

        // A container click calls toggle.onToggle with the clicked view; with no view model or no
        // toggle the click does nothing.
        if ((viewModel) != (null)) {
            // read viewModel.toggle
            viewModelToggle = viewModel.getToggle();
            if ((viewModelToggle) != (null)) {
                // read viewModel.toggle.onToggle(view)
                viewModelToggle.onToggle(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel.toggle.displayToggle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
