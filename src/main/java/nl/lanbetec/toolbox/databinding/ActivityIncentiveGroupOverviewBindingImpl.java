/*
 * Connects an incentive group overview screen to an IncentiveViewModel. The constructor receives a
 * 30-slot array from mapBindings: slots 0–23 are views of this layout, and slots 24–29 are the
 * included toolbar, header and four ranking layouts. It keeps each entry in a field and creates
 * five click callbacks that route back into _internalCallbackOnClick. setViewModel, onFieldChange
 * and invalidateAll record changes as bits in mDirtyFlags (0x1 member icon list, 0x2 view model,
 * 0x4 full rebind) and lead to a rebind. executeBindings takes and clears those bits under the
 * lock, pushes only the values their bits cover, then runs the included bindings.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityIncentiveGroupOverviewBindingImpl extends ActivityIncentiveGroupOverviewBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which parent slots host included layouts: slot 0 holds the toolbar, which
     * lands in slot 24; slot 2 holds the header (slot 25); slots 13, 14, 15 and 16 each hold one
     * ranking layout (slots 26–29). The capacity of 30 must match the count passed to mapBindings
     * in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {24},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"part_header_simple"},
            new int[] {25},
            new int[] {nl.lanbetec.toolbox.R.layout.part_header_simple});
        sIncludes.setIncludes(13, 
            new String[] {"part_group_member_ranking"},
            new int[] {26},
            new int[] {nl.lanbetec.toolbox.R.layout.part_group_member_ranking});
        sIncludes.setIncludes(14, 
            new String[] {"part_group_member_ranking"},
            new int[] {27},
            new int[] {nl.lanbetec.toolbox.R.layout.part_group_member_ranking});
        sIncludes.setIncludes(15, 
            new String[] {"part_group_member_ranking"},
            new int[] {28},
            new int[] {nl.lanbetec.toolbox.R.layout.part_group_member_ranking});
        sIncludes.setIncludes(16, 
            new String[] {"part_group_member_ranking"},
            new int[] {29},
            new int[] {nl.lanbetec.toolbox.R.layout.part_group_member_ranking});
        // Null because no view is mapped by id alone; every field is filled from the slot array.
        sViewsWithIds = null;
    }
    /**
     * Field suffixes do not always equal the slot they come from: mboundView01 is slot 0,
     * mboundView221 is slot 22, and the ranking bindings mboundView131–161 are slots 26–29; the
     * constructor holds the real mapping.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.FrameLayout mboundView13;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBinding mboundView131;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBinding mboundView141;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBinding mboundView151;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBinding mboundView161;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.FrameLayout mboundView19;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView221;
    @NonNull
    private final android.widget.FrameLayout mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final nl.lanbetec.toolbox.util.gfx.SimplePieChart mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Despite the names, mboundView0 is the included toolbar from slot 24 and mboundView22 is the
     * included header from slot 25, not the views in slots 0 and 22.
     */
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding mboundView0;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding mboundView22;

    // Custom Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Each callback wraps this binding with a source id equal to its field number minus 40
     * (mCallback41 carries 1, mCallback45 carries 5). That id picks the branch in
     * _internalCallbackOnClick, so the id and its view assignment in executeBindings must stay in
     * step.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    // rebind dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.memberIcons
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills an array of 30 entries using
     * sIncludes; the private constructor then casts each entry to its expected type.
     */
    public ActivityIncentiveGroupOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityIncentiveGroupOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields are declared, matching the ids used with updateRegistration:
        // 0 for the member icon list and 1 for the view model. Slot 1, a ScrollView, becomes the
        // inherited contentView.
        super(bindingComponent, root, 2
            , (android.widget.ScrollView) bindings[1]
            );
        this.contentView.setTag(null);
        this.mboundView0 = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[24];
        // Included bindings are registered with setContainedBinding rather than just stored, so
        // they are tied to this binding as its children; the other views only have their tags
        // cleared after being taken from the array.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView131 = (nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBinding) bindings[26];
        setContainedBinding(this.mboundView131);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView141 = (nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBinding) bindings[27];
        setContainedBinding(this.mboundView141);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView151 = (nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBinding) bindings[28];
        setContainedBinding(this.mboundView151);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView161 = (nl.lanbetec.toolbox.databinding.PartGroupMemberRankingBinding) bindings[29];
        setContainedBinding(this.mboundView161);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[25];
        setContainedBinding(this.mboundView22);
        this.mboundView221 = (androidx.recyclerview.widget.RecyclerView) bindings[22];
        this.mboundView221.setTag(null);
        this.mboundView23 = (android.widget.FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (nl.lanbetec.toolbox.util.gfx.SimplePieChart) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the root can later be resolved back to it.
        setRootTag(root);
        // listeners
        mCallback45 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 5);
        mCallback43 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 3);
        mCallback42 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        mCallback44 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 4);
        mCallback41 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and callback is assigned, because it schedules the first
        // rebind. It also replaces the initial -1 flag value with exactly 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: a full rebind makes the other bits redundant, since 0x4
                // alone passes both the 0x6 and 0x7 tests in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated as well, so a full refresh here also refreshes the
        // toolbar, header and ranking layouts.
        mboundView0.invalidateAll();
        mboundView22.invalidateAll();
        mboundView131.invalidateAll();
        mboundView141.invalidateAll();
        mboundView151.invalidateAll();
        mboundView161.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the six included bindings
     * still has pending work. Its own flags are checked first, under the same lock that writes
     * them.
     */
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
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22, the view model, belongs to this layout. Any other id returns false so
     * the caller knows this binding has no such variable; a non-null value of the wrong type fails
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.IncentiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.IncentiveViewModel ViewModel) {
        // Moves the change listener from the previous view model to the new one under local field
        // id 1. A null model only removes the old listener.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 22 so observers of this binding's viewModel see the swap, then
        // schedules executeBindings with bit 0x2 set.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all six included bindings so their observers follow the same
     * lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
        this.mboundView22.setLifecycleOwner(lifecycleOwner);
        this.mboundView131.setLifecycleOwner(lifecycleOwner);
        this.mboundView141.setLifecycleOwner(lifecycleOwner);
        this.mboundView151.setLifecycleOwner(lifecycleOwner);
        this.mboundView161.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by local field id: 0 is the observed member icon list and 1 is the view
     * model. A true result means the binding marked itself dirty and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMemberIcons((androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListButtonModel>) object, fieldId);
            case 1 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.IncentiveViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the list dirty, with bit 0x1. That bit reaches only the block that
     * re-reads the list and its item binding and resets the RecyclerView adapter.
     */
    private boolean onChangeViewModelMemberIcons(androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListButtonModel> ViewModelMemberIcons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x2. A notification carrying any other property id returns false and
     * causes no rebind, so the view model must signal with id 0 to refresh this screen.
     */
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.IncentiveViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving while values
        // are being pushed sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubHeading = null;
        java.lang.String viewModelMessagesCount = null;
        int viewModelMessagesCount1 = 0;
        double viewModelTotalIncentiveProgress = 0.0;
        nl.lanbetec.toolbox.data.IncentiveModel viewModelIncentive = null;
        double viewModelUserMemberProgress = 0.0;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelMemberIconBinding = null;
        nl.lanbetec.toolbox.viewmodels.IncentiveViewModel viewModel = mViewModel;
        boolean viewModelAmWaitingNot = false;
        java.lang.String viewModelIncentiveDescription = null;
        androidx.databinding.ObservableList<nl.lanbetec.toolbox.data.ListButtonModel> viewModelMemberIcons = null;
        boolean viewModelAmWaiting = false;
        nl.lanbetec.toolbox.data.MemberModel viewModelUserMember = null;
        java.lang.String viewModelIncentiveName = null;
        java.lang.String viewModelIncentiveGroupPersonalProgress = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bits 0x2 or 0x4 mean the view model changed or a full rebind is due. With a null
            // view model the locals keep their defaults: texts null, progress 0.0, amWaiting false
            // (so amWaitingNot true), and the message count becomes "0".
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalIncentiveProgress
                        viewModelTotalIncentiveProgress = viewModel.getTotalIncentiveProgress();
                        // read viewModel.incentive
                        viewModelIncentive = viewModel.getIncentive();
                        // read viewModel.amWaiting
                        viewModelAmWaiting = viewModel.getAmWaiting();
                        // read viewModel.messagesCount
                        viewModelMessagesCount1 = viewModel.getMessagesCount();
                        // read viewModel.subHeading
                        viewModelSubHeading = viewModel.getSubHeading();
                        // read viewModel.userMember
                        viewModelUserMember = viewModel.getUserMember();
                    }
                    if ((dirtyFlags & 0x6L) != 0) {
                        // Incentive name and description stay null when the view model has no
                        // incentive; the enclosing mask test repeats the outer one and is always
                        // true here.
                        if (viewModelIncentive != null) {
                            // read viewModel.incentive.name
                            viewModelIncentiveName = viewModelIncentive.getName();
                            // read viewModel.incentive.description
                            viewModelIncentiveDescription = viewModelIncentive.getDescription();
                        }
                    }


                    // read !viewModel.amWaiting
                    viewModelAmWaitingNot = !viewModelAmWaiting;
                    // read String.valueOf(viewModel.messagesCount)
                    viewModelMessagesCount = java.lang.String.valueOf(viewModelMessagesCount1);


                    // The personal progress text needs the root view's context and the incentive,
                    // which may still be null here even when the user member is present.
                    if (viewModelUserMember != null) {
                        // read viewModel.userMember.progress
                        viewModelUserMemberProgress = viewModelUserMember.getProgress();
                        // read viewModel.userMember.getGroupPersonalProgress(getRoot().getContext(),viewModel.incentive)
                        viewModelIncentiveGroupPersonalProgress = viewModelUserMember.getGroupPersonalProgress(getRoot().getContext(), viewModelIncentive);
                    }
            }
            // Any bit, including 0x1 alone, re-reads the member icon list and its item binding, so
            // a change to the list refreshes the adapter without recomputing the other texts.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberIconBinding
                        viewModelMemberIconBinding = viewModel.getMemberIconBinding();
                        // read viewModel.memberIcons
                        viewModelMemberIcons = viewModel.getMemberIcons();
                    }
                    // Re-subscribes local field 0 to the list currently held by the view model;
                    // passing null when there is none drops the listener on the previous list.
                    updateRegistration(0, viewModelMemberIcons);
            }
        }
        // Visibility is complementary: when amWaiting is true, contentView is hidden and the slot
        // 23 frame is shown; when false, the reverse.
        if ((dirtyFlags & 0x6L) != 0) {

            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, viewModelAmWaitingNot);
            // All four ranking layouts receive the same view model; they are told apart only by
            // the index each gets during a full rebind.
            this.mboundView131.setViewModel(viewModel);
            this.mboundView141.setViewModel(viewModel);
            this.mboundView151.setViewModel(viewModel);
            this.mboundView161.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelMessagesCount);
            this.mboundView22.setHeading(viewModelIncentiveName);
            this.mboundView22.setSubHeading(viewModelSubHeading);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.mboundView23, viewModelAmWaiting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelIncentiveDescription);
            nl.lanbetec.toolbox.util.AttributeSetters.setTextResourceAsHtml(this.mboundView5, viewModelIncentiveGroupPersonalProgress, true);
            // The pie chart receives both the group's total progress and the user member's
            // progress; both are 0.0 when the view model or user member is null.
            nl.lanbetec.toolbox.util.gfx.SimplePieChartKt.setPieSlices(this.mboundView7, viewModelTotalIncentiveProgress, viewModelUserMemberProgress);
        }
        // Only a full rebind applies this block, because none of these values depend on the view
        // model: toolbar navigation, fonts and click listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_back);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView10, this.mboundView10.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            // Click sources map as follows: slot 3 image → 1 onShowSettings, slot 4 description →
            // 2 onShowDescription, slot 11 → 3 onShowRankings, slot 17 → 4 onShowMyContribution,
            // slot 19 → 5 onShowGroupMessages.
            this.mboundView11.setOnClickListener(mCallback43);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView12, this.mboundView12.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            // Indexes run in reverse of layout order: the ranking in slot 13 gets 3 and the one in
            // slot 16 gets 0.
            this.mboundView131.setIndex(3);
            this.mboundView141.setIndex(2);
            this.mboundView151.setIndex(1);
            this.mboundView161.setIndex(0);
            this.mboundView17.setOnClickListener(mCallback44);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView18, this.mboundView18.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            this.mboundView19.setOnClickListener(mCallback45);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView20, this.mboundView20.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView21, this.mboundView21.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_bold));
            this.mboundView3.setOnClickListener(mCallback41);
            this.mboundView4.setOnClickListener(mCallback42);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView4, this.mboundView4.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView5, this.mboundView5.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView6, this.mboundView6.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView8, this.mboundView8.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.mboundView9, this.mboundView9.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit. With no view model, both the item binding and the items are
            // null when handed to the adapter helper.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView221, viewModelMemberIconBinding, viewModelMemberIcons, null, null, null, null);
        }
        // Included bindings execute after this binding has pushed their new inputs (view model,
        // heading, index), so they render the values just set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView131);
        executeBindingsOn(mboundView141);
        executeBindingsOn(mboundView151);
        executeBindingsOn(mboundView161);
    }

    /**
     * sourceId is the id fixed when the callbacks were created in the constructor; an id outside
     * 1–5 does nothing. Each branch reads mViewModel once into a local, so a reassignment between
     * the null check and the call cannot change the target, and a click with no view model is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                nl.lanbetec.toolbox.viewmodels.IncentiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShowSettings();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                nl.lanbetec.toolbox.viewmodels.IncentiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShowGroupMessages();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                nl.lanbetec.toolbox.viewmodels.IncentiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShowDescription();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                nl.lanbetec.toolbox.viewmodels.IncentiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShowMyContribution();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                nl.lanbetec.toolbox.viewmodels.IncentiveViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShowRankings();
                }
                break;
            }
        }
    }
}
