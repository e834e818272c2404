/*
 * Binds the settings screen layout to a SettingsViewModel. The constructor resolves 19 mapped
 * slots: nine plain views in slots 0–8 and ten included sub-bindings (toolbar, title header, three
 * list headers and five button entries). It then schedules a first full bind. setViewModel and
 * property notifications from the observed view model set bits in mDirtyFlags. executeBindings
 * consumes them, copying the view model's button models, avatar and waiting and message flags onto
 * views and sub-bindings, and on the first pass setting fixed headings, a font and click
 * listeners. Clicks on the avatar container and the settings-page button reach
 * _internalCallbackOnClick, which routes them to the view model by source id.
 */
package nl.lanbetec.toolbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements nl.lanbetec.toolbox.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0–8 hold plain views and 9–18 hold included bindings. Each setIncludes call names
        // a parent slot and the child slots its includes fill: the seven includes under slot 1
        // land in 11–16 and 18, and slot 17, messagesButton, sits under slot 6, messagesContainer.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"part_toolbar"},
            new int[] {9},
            new int[] {nl.lanbetec.toolbox.R.layout.part_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"part_list_header", "part_button_entry", "part_list_header", "part_button_entry", "part_list_header", "part_button_entry", "part_button_entry"},
            new int[] {11, 12, 13, 14, 15, 16, 18},
            new int[] {nl.lanbetec.toolbox.R.layout.part_list_header, nl.lanbetec.toolbox.R.layout.part_button_entry, nl.lanbetec.toolbox.R.layout.part_list_header,
                nl.lanbetec.toolbox.R.layout.part_button_entry, nl.lanbetec.toolbox.R.layout.part_list_header, nl.lanbetec.toolbox.R.layout.part_button_entry,
                nl.lanbetec.toolbox.R.layout.part_button_entry});
        sIncludes.setIncludes(2, 
            new String[] {"part_header_simple"},
            new int[] {10},
            new int[] {nl.lanbetec.toolbox.R.layout.part_header_simple});
        sIncludes.setIncludes(6, 
            new String[] {"part_button_entry"},
            new int[] {17},
            new int[] {nl.lanbetec.toolbox.R.layout.part_button_entry});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartToolbarBinding toolbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding usernameHeader;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartButtonEntryBinding usernameButton;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding profileHeader;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartButtonEntryBinding profileButton;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartListHeaderBinding preferencesHeader;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartButtonEntryBinding preferencesButton;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartButtonEntryBinding periodButton;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding titleHeader;
    @NonNull
    private final android.widget.FrameLayout avatarContainer;
    @NonNull
    private final android.widget.ImageView avatarImage;
    @NonNull
    private final android.widget.TextView labelText;
    @NonNull
    private final android.widget.LinearLayout messagesContainer;
    @NonNull
    private final nl.lanbetec.toolbox.databinding.PartButtonEntryBinding messagesButton;
    @NonNull
    private final android.widget.Button settingsPageButton;
    @NonNull
    private final android.widget.FrameLayout readyContainer;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot used by setViewModel. bindings[1], the
        // LinearLayout parenting most includes, becomes contentView, whose visibility
        // executeBindings drives from amWaiting.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            );
        // Each view's binding tag is cleared once it is cached in a field; setRootTag then tags
        // the root so this binding can be found from it.
        this.contentView.setTag(null);
        this.toolbar = (nl.lanbetec.toolbox.databinding.PartToolbarBinding) bindings[9];
        // Each include is registered as a child binding. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings each list all ten includes one by one, so an added
        // include appears in none of them on its own.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameHeader = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[11];
        setContainedBinding(this.usernameHeader);
        this.usernameButton = (nl.lanbetec.toolbox.databinding.PartButtonEntryBinding) bindings[12];
        setContainedBinding(this.usernameButton);
        this.profileHeader = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[13];
        setContainedBinding(this.profileHeader);
        this.profileButton = (nl.lanbetec.toolbox.databinding.PartButtonEntryBinding) bindings[14];
        setContainedBinding(this.profileButton);
        this.preferencesHeader = (nl.lanbetec.toolbox.databinding.PartListHeaderBinding) bindings[15];
        setContainedBinding(this.preferencesHeader);
        this.preferencesButton = (nl.lanbetec.toolbox.databinding.PartButtonEntryBinding) bindings[16];
        setContainedBinding(this.preferencesButton);
        this.periodButton = (nl.lanbetec.toolbox.databinding.PartButtonEntryBinding) bindings[18];
        setContainedBinding(this.periodButton);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleHeader = (nl.lanbetec.toolbox.databinding.PartHeaderSimpleBinding) bindings[10];
        setContainedBinding(this.titleHeader);
        this.avatarContainer = (android.widget.FrameLayout) bindings[3];
        this.avatarContainer.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.labelText = (android.widget.TextView) bindings[5];
        this.labelText.setTag(null);
        this.messagesContainer = (android.widget.LinearLayout) bindings[6];
        this.messagesContainer.setTag(null);
        this.messagesButton = (nl.lanbetec.toolbox.databinding.PartButtonEntryBinding) bindings[17];
        setContainedBinding(this.messagesButton);
        this.settingsPageButton = (android.widget.Button) bindings[7];
        this.settingsPageButton.setTag(null);
        this.readyContainer = (android.widget.FrameLayout) bindings[8];
        this.readyContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 1);
        mCallback4 = new nl.lanbetec.toolbox.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2, so the first pass runs both the view-model
        // block (its mask includes 0x2) and the static block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed; losing a pending 0x1 bit does no harm, because the
                // 0x3 mask also matches 0x2 and rereads every view-model value.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        titleHeader.invalidateAll();
        usernameHeader.invalidateAll();
        usernameButton.invalidateAll();
        profileHeader.invalidateAll();
        profileButton.invalidateAll();
        preferencesHeader.invalidateAll();
        preferencesButton.invalidateAll();
        messagesButton.invalidateAll();
        periodButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as this binding or one of the ten includes has pending work,
        // checked in the order executeBindings runs them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (titleHeader.hasPendingBindings()) {
            return true;
        }
        if (usernameHeader.hasPendingBindings()) {
            return true;
        }
        if (usernameButton.hasPendingBindings()) {
            return true;
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        if (profileButton.hasPendingBindings()) {
            return true;
        }
        if (preferencesHeader.hasPendingBindings()) {
            return true;
        }
        if (preferencesButton.hasPendingBindings()) {
            return true;
        }
        if (messagesButton.hasPendingBindings()) {
            return true;
        }
        if (periodButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted; any other id returns false without touching
        // state, and a value that is not a SettingsViewModel fails at the cast.
        if (22 == variableId) {
            setViewModel((nl.lanbetec.toolbox.viewmodels.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable nl.lanbetec.toolbox.viewmodels.SettingsViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model, so its property notifications reach
        // onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every include, so included bindings observe with the same
        // owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.titleHeader.setLifecycleOwner(lifecycleOwner);
        this.usernameHeader.setLifecycleOwner(lifecycleOwner);
        this.usernameButton.setLifecycleOwner(lifecycleOwner);
        this.profileHeader.setLifecycleOwner(lifecycleOwner);
        this.profileButton.setLifecycleOwner(lifecycleOwner);
        this.preferencesHeader.setLifecycleOwner(lifecycleOwner);
        this.preferencesButton.setLifecycleOwner(lifecycleOwner);
        this.messagesButton.setLifecycleOwner(lifecycleOwner);
        this.periodButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((nl.lanbetec.toolbox.viewmodels.SettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(nl.lanbetec.toolbox.viewmodels.SettingsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; notifications with any other field id return
        // false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock the setters use, so a change made while
            // views update sets a new bit for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        nl.lanbetec.toolbox.data.ListButtonModel btnGroupCode = null;
        boolean amWaiting = false;
        nl.lanbetec.toolbox.viewmodels.SettingsViewModel viewModel = mViewModel;
        boolean viewModelMessageSettingsEnabled = false;
        nl.lanbetec.toolbox.data.ListButtonModel btnPeriod = null;
        nl.lanbetec.toolbox.data.ListButtonModel btnProfile = null;
        nl.lanbetec.toolbox.data.ListButtonModel btnUsername = null;
        boolean amWaitingNot = false;
        nl.lanbetec.toolbox.util.IdOrResource javaLangObjectNullViewModelAvatar = null;
        nl.lanbetec.toolbox.data.ListButtonModel btnMessages = null;

        // Worked case: right after construction the flags are 0x2, so this mask is nonzero. With
        // mViewModel still null, every button model and the avatar stay null, amWaiting stays
        // false so amWaitingNot is true, and message settings stay false.
        long dirtyFlagsAny = dirtyFlags & 0x3L;
        if (dirtyFlagsAny != 0) {
            if (viewModel != null) {
                btnGroupCode = viewModel.getBtnGroupCode();
                btnMessages = viewModel.getBtnMessages();
                btnPeriod = viewModel.getBtnPeriod();
                btnProfile = viewModel.getBtnProfile();
                btnUsername = viewModel.getBtnUsername();
                amWaiting = viewModel.getAmWaiting();
                javaLangObjectNullViewModelAvatar = viewModel.getAvatar();
                viewModelMessageSettingsEnabled = viewModel.getMessageSettingsEnabled();
            }
            // Computed outside the null check, so with no view model contentView gets true and
            // readyContainer gets false.
            amWaitingNot = !amWaiting;
        }
        if (dirtyFlagsAny != 0) {
            // contentView gets amWaitingNot while readyContainer gets amWaiting, so the two always
            // receive opposite values in the same pass.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.contentView, amWaitingNot);
            this.usernameButton.setModel(btnUsername);
            this.profileButton.setModel(btnProfile);
            this.preferencesButton.setModel(btnGroupCode);
            this.periodButton.setModel(btnPeriod);
            nl.lanbetec.toolbox.util.AttributeSetters.setImageResource(this.avatarImage, javaLangObjectNullViewModelAvatar);
            // messagesContainer also holds messagesButton (slot 17), so this flag governs the
            // container of that entry while its model is still set two lines below.
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.messagesContainer, viewModelMessageSettingsEnabled);
            this.messagesButton.setModel(btnMessages);
            nl.lanbetec.toolbox.util.AttributeSetters.setShow(this.readyContainer, amWaiting);
        }
        // Runs only after invalidateAll. setViewModel and property changes set just 0x1, so they
        // skip these fixed headings, the font and the click listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setDisplayNav(nl.lanbetec.toolbox.R.id.attr_show_nav_home);
            this.usernameHeader.setHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.settings_header_username));
            this.profileHeader.setHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.settings_header_profile));
            this.preferencesHeader.setHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.settings_header_preferences));
            this.titleHeader.setHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.settings_title));
            this.titleHeader.setSubHeading(getRoot().getResources().getString(nl.lanbetec.toolbox.R.string.settings_sub));
            this.avatarContainer.setOnClickListener(mCallback3);
            nl.lanbetec.toolbox.util.AttributeSetters.setFont(this.labelText, this.labelText.getResources().getString(nl.lanbetec.toolbox.R.string.ff_proxima_nova_regular));
            this.settingsPageButton.setOnClickListener(mCallback4);
        }
        // Included bindings run after this binding's own updates, so the setModel and setHeading
        // values given above take effect in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(titleHeader);
        executeBindingsOn(usernameHeader);
        executeBindingsOn(usernameButton);
        executeBindingsOn(profileHeader);
        executeBindingsOn(profileButton);
        executeBindingsOn(preferencesHeader);
        executeBindingsOn(preferencesButton);
        executeBindingsOn(messagesButton);
        executeBindingsOn(periodButton);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was created: 2 for settingsPageButton and 1
        // for avatarContainer. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                nl.lanbetec.toolbox.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local, so the null check and the call use the
                // same object; a click with no view model is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSettingPage(((int) 5));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                nl.lanbetec.toolbox.viewmodels.SettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditAvatar();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L viewModel changed, 0x2L static bindings pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
