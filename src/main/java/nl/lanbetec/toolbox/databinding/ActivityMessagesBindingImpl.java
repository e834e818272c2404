/*
 * Binds the messages screen to a MessagesViewModel by wiring two included layouts (a toolbar and a
 * simple header), two clickable text views on framed backgrounds, a RecyclerView, a ProgressBar
 * and a SwipeRefreshLayout. Changes are recorded as bits in mDirtyFlags: 0x1 when the observed
 * entries list changes, 0x2 when the view model is replaced or notifies, and 0x4 for a full
 * invalidation. executeBindings later reads and clears those bits, recomputes only the affected
 * values, pushes them into the views and then runs the included bindings. Clicks on the two text
 * views return through _internalCallbackOnClick, which calls onChangeListing on the current view
 * model.
 */
package nl.lanbetec.toolbox.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.generated.callback.OnClickListener;
import nl.lanbetec.toolbox.util.AttributeSetters;
import nl.lanbetec.toolbox.viewmodels.MessagesViewModel;

public class ActivityMessagesBindingImpl extends ActivityMessagesBinding implements OnClickListener.Listener {

    /**
     * There are 11 binding slots: the root (index 0) holds part_toolbar bound into slot 9, and the
     * view at index 1 holds part_header_simple in slot 10; no views are looked up by id, so
     * sViewsWithIds is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {9},
            new int[] {R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_header_simple"},
            new int[] {10},
            new int[] {R.layout.part_header_simple});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final PartToolbarBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final PartHeaderSimpleBinding mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final RecyclerView mboundView7;
    @NonNull
    private final ProgressBar mboundView8;
    /**
     * mCallback16 has id 2 and is attached to mboundView5, so a tap calls onChangeListing(true);
     * mCallback15 has id 1 and is attached to mboundView3, so a tap calls onChangeListing(false).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-element array whose indexes match the layout;
        // the private constructor then casts each slot to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observable slots: slot 0 for the entries list and slot 1 for the view
        // model; bindings[1] is contentView and bindings[6] is swipeRefreshLayout.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (SwipeRefreshLayout) bindings[6]
            );
        // Clearing each tag removes the marker that was used to locate the view during mapping.
        this.contentView.setTag(null);
        this.mboundView0 = (PartToolbarBinding) bindings[9];
        // Registers the included toolbar binding as a child of this binding; the header binding is
        // registered the same way below.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (PartHeaderSimpleBinding) bindings[10];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 1);
        // Schedules the first full bind; without this call nothing would be pushed into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside both the 0x7 and 0x6 masks in
                // executeBindings, so this single bit is enough to redo every block.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated too, so their own values are re-applied in the
        // next pass.
        mboundView0.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or if either included binding
        // still has to execute.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, the same id that setViewModel notifies; any other id
        // returns false to tell the caller this binding has no such variable.
        if (22 == variableId) {
            setViewModel((MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MessagesViewModel ViewModel) {
        // Moves the slot-1 observer from the previous view model to the new one, so notifications
        // from the old model no longer mark this binding dirty.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        // Only schedules a later executeBindings pass, so several setter calls made close together
        // collapse into one bind.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down to both included bindings as well.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 is the entries list and 1
        // is the view model; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntries((ObservableList<Object>) object, fieldId);
            case 1 :
                return onChangeViewModel((MessagesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEntries(ObservableList<Object> ViewModelEntries, int fieldId) {
        // Only fieldId 0 marks the list dirty; returning true requests a rebind, and any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MessagesViewModel ViewModel, int fieldId) {
        // A fieldId 0 notification sets 0x2, which rereads every view-model property in the next
        // pass, not just one.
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
        // The flags are copied and cleared under the lock, so bits set by another thread during
        // this pass stay in mDirtyFlags for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when viewModel is null: unread count 0, amListingQuestions,
        // amWaiting and amRefreshing false, and no listener, entries or item binding.
        Drawable mboundView2Background = null;
        Drawable mboundView4Background = null;
        int mboundView3TextColor = 0;
        int mboundView5TextColor = 0;
        boolean viewModelAmListingQuestions = false;
        boolean viewModelAmWaiting = false;
        int viewModelUnreadMessages = 0;
        ObservableList viewModelEntries = null;
        SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        String viewModelGetResourcesGetString = null;
        MessagesViewModel viewModel = mViewModel;
        OnItemBind<Object> viewModelEntryBinding = null;
        boolean viewModelAmRefreshing = false;

        // Example: with flags 0x1 (only the list changed), 0x1 & 0x7 is 1, so this block runs, but
        // 0x1 & 0x6 is 0, so the property reads are skipped; only entries and entryBinding are
        // fetched again and the adapter is reset.
        if ((dirtyFlags & 0x7L) != 0) {
            // When amListingQuestions is true, mboundView4 gets the selected background and
            // mboundView5 gets white text, while mboundView2 gets no background and mboundView3
            // gets black text; false swaps the pair. The subtitle formats messages_subtitle with
            // the unread count, which is 0 for a null model.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.unreadMessages
                    viewModelUnreadMessages = viewModel.getUnreadMessages();
                    // read ViewModel.amListingQuestions
                    viewModelAmListingQuestions = viewModel.getAmListingQuestions();
                    // read ViewModel.amWaiting
                    viewModelAmWaiting = viewModel.getAmWaiting();
                    // read ViewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                    // read ViewModel.amRefreshing
                    viewModelAmRefreshing = viewModel.getAmRefreshing();
                }
                if(viewModelAmListingQuestions) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
                    // read View.getResources().getString(R.string.messages_subtitle, ViewModel.unreadMessages)
                    viewModelGetResourcesGetString = getRoot().getResources().getString(R.string.messages_subtitle, viewModelUnreadMessages);
                    // read ViewModel.amListingQuestions ? @drawable/background_mobility_filters_selected : null
                    mboundView4Background = ((viewModelAmListingQuestions) ? (AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.background_mobility_filters_selected)) : (null));
                // read ViewModel.amListingQuestions ? @android:color/white : @color/black
                mboundView5TextColor = viewModelAmListingQuestions ? getColorFromResource(mboundView5, android.R.color.white) : getColorFromResource(mboundView5, R.color.black);
                if ((dirtyFlags & 0x6L) != 0) {
                    if(!viewModelAmListingQuestions) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8L;
                    }
                }
                // read ViewModel.amListingQuestions ? @color/black : @android:color/white
                mboundView3TextColor = !viewModelAmListingQuestions ? getColorFromResource(mboundView3, android.R.color.white) : getColorFromResource(mboundView3, R.color.black);
                    // read ViewModel.amListingQuestions ? null : @drawable/background_mobility_filters_selected
                    mboundView2Background = ((!viewModelAmListingQuestions) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.background_mobility_filters_selected)) : (null));
            }
            // entries and entryBinding are read under any of the three bits, even when no other
            // property is reread.
            if (viewModel != null) {
                // read ViewModel.entries
                viewModelEntries = viewModel.getEntries();
                // read ViewModel.entryBinding
                viewModelEntryBinding = viewModel.getEntryBinding();
            }
            // Registering slot 0 again on each pass makes the observer follow whichever list the
            // model returns now; with a null model the slot is registered with null.
            updateRegistration(0, viewModelEntries);
        }
        // These values do not depend on the view model (back navigation, heading, click listeners,
        // fonts, list divider), so they are set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setDisplayNav(R.id.attr_show_nav_back);
            this.mboundView1.setHeading(getRoot().getResources().getString(R.string.messages_overview));
            this.mboundView3.setOnClickListener(mCallback15);
            AttributeSetters.setFont(this.mboundView3, mboundView3.getResources().getString(R.string.ff_proxima_nova_regular));
            this.mboundView5.setOnClickListener(mCallback16);
            AttributeSetters.setFont(this.mboundView5, mboundView5.getResources().getString(R.string.ff_proxima_nova_regular));
            AttributeSetters.setDivider(this.mboundView7, AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.img_divider));
        }
        // The drawable tint reuses the text color computed for each text view, so a view's icons
        // and label switch color together.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setSubHeading(viewModelGetResourcesGetString);
            ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            this.mboundView3.setTextColor(mboundView3TextColor);
            AttributeSetters.setDrawableTint(this.mboundView3, mboundView3TextColor);
            ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
            this.mboundView5.setTextColor(mboundView5TextColor);
            AttributeSetters.setDrawableTint(this.mboundView5, mboundView5TextColor);
            AttributeSetters.setShow(this.mboundView8, viewModelAmWaiting);
            // With a null model the refresh listener becomes null and setRefreshing(false) is
            // applied.
            this.swipeRefreshLayout.setOnRefreshListener(viewModelRefreshListener);
            this.swipeRefreshLayout.setRefreshing(viewModelAmRefreshing);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The item binding is wrapped through toItemBinding, and the remaining four adapter
            // arguments are passed as null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView7, BindingCollectionAdapters.toItemBinding(viewModelEntryBinding), viewModelEntries, null, null, null, null);
        }
        // The included bindings execute after this one, so the heading and subheading set above
        // are applied in the same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 is mboundView3
        // and 2 is mboundView5; a click while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MessagesViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeListing(false);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MessagesViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeListing(true);
                }
                break;
            }
        }
    }
}
