/*
 * Gives the app's screens a shared base with a navigation drawer, a sensing menu, an error dialog
 * for communication failures and a reaction to app-wide bus events. setDrawerLayoutContentView
 * puts the drawer around a screen's own layout and creates the two drawer view models, and
 * getDrawerLayout and the inset handling later read that drawer. The options menu shows and
 * changes the state of SensingLib, and bus events about sensing or measuring make the menu
 * refresh. The event subscription is made in onResume and released in onPause, so events only
 * reach a resumed screen.
 */
package nl.lanbetec.toolbox

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityRegisterBinding
import nl.lanbetec.toolbox.databinding.ActivityTermsBinding
import nl.lanbetec.toolbox.databinding.DrawerBaseBinding
import nl.lanbetec.toolbox.dialogs.GenericDialog
import nl.lanbetec.toolbox.services.GcmNotificationService
import nl.lanbetec.toolbox.util.bus.GroupMessageBusEvent
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent
import nl.lanbetec.toolbox.util.logDebug
import nl.lanbetec.toolbox.viewmodels.DrawerViewModel
import rx.Subscription

/**
 * Base for screens that can show the drawer; subclasses choose between a plain layout and a
 * drawer-wrapped one when they bind their content.
 */
abstract class EnschedeFietstBaseActivity : BaseActivity() {
    private var drawerBottomViewModel: DrawerViewModel? = null
    private var drawerTopViewModel: DrawerViewModel? = null
    /**
     * Returns a handler for failed calls. A SensingLibraryCallError opens a dialog that cannot be
     * dismissed, whose positive button runs errorRetryAction. Any other Throwable is thrown again.
     */
    override fun onCommError(errorRetryAction: () -> Unit): (Throwable) -> Unit =
        {
            when (it) {
                is SensingLibraryCallError -> {
                    logDebug("Got comm error: ${it.message}")

                    // Without a message there is nothing useful in the log line, so print the stack trace.
                    if (it.message == null) {
                        it.printStackTrace()
                    }

                    GenericDialog.newInstance(
                        getString(R.string.error_communication),
                        getString(R.string.error_btn_retry),
                        getString(R.string.error_btn_cancel)
                    ) { errorRetryAction() }.apply { isCancelable = false }.showDialog("dg_comm_error")
                }
                else -> throw it
            }
        }

    /**
     * Null until setDrawerLayoutContentView has run, and also null when the held reference yields
     * nothing.
     */
    override fun getDrawerLayout() = drawerTopViewModel?.drawerLayoutRef?.get()

    /**
     * Non-null only after setDrawerLayoutContentView, so inset handling affects only screens that
     * use the drawer.
     */
    private var drawerBinding: DrawerBaseBinding? = null

    /**
     * Sets drawer_base as the content view and inflates layoutId into its mainContentWrapper. The
     * cast to T is unchecked, so the caller must ask for the binding class that matches layoutId.
     */
    fun <T : ViewDataBinding> setDrawerLayoutContentView(layoutId: Int): T {
        val binding = DataBindingUtil.setContentView<DrawerBaseBinding>(this, R.layout.drawer_base)
        drawerBinding = binding

        // The same DrawerLayout backs both models, and the boolean tells the top part from the
        // bottom part.
        drawerTopViewModel = DrawerViewModel(this, binding.root as DrawerLayout, true)
        drawerBottomViewModel = DrawerViewModel(this, binding.root as DrawerLayout, false)

        binding.drawerTopViewModel = drawerTopViewModel
        binding.drawerBottomViewModel = drawerBottomViewModel

        // The layout is inflated with attachToRoot false and then added to the wrapper by addView.
        val sub = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater, layoutId, binding.mainContentWrapper, false
        )
        sub.lifecycleOwner = this
        binding.mainContentWrapper.addView(sub.root)
        // Passing zero for both animations means the switch into the drawer layout plays no
        // transition.
        this.overridePendingTransition(0, 0)

        // Stores the inner layout's binding rather than the drawer's, so checks such as the terms
        // test in onCreateOptionsMenu see the screen's own layout.
        this.binding = sub

        return sub as T
    }


    /**
     * Binds the layout through the parent class first. About and Logout screens, and the register
     * screen during a trial login, are then bound again inside the drawer, and that drawer binding
     * is the one returned.
     */
    override fun <T : ViewDataBinding?> setBoundContentView(layoutId: Int): T & Any {
        val binding = super.setBoundContentView<ViewDataBinding>(layoutId)
        binding.lifecycleOwner = this
        return if (
            this is AboutActivity ||
            this is LogoutActivity ||
            (binding is ActivityRegisterBinding && SensingLib.amLoggedInWithTrial)
        ) {
            setDrawerLayoutContentView(layoutId)
        } else {
            binding
        } as (T & Any)
    }

    override fun onApplyCustomWindowInsets(windowInsets: WindowInsetsCompat) {
        super.onApplyCustomWindowInsets(windowInsets)
        val systemWindow = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Moves the drawer logo below the status bar by setting its top margin to the top
        // system-bar inset. For example, an 80 px status bar gives an 80 px margin.
        drawerBinding?.logoContainer?.let {
            it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemWindow.top
            }
        }
    }

    /**
     * Does nothing while the screen is not in the foreground. The share button opens a chooser for
     * a plain-text send intent carrying the share text.
     */
    fun showShareMeDialog() {
        if (inForeground) {
            GenericDialog.newInstance(
                getString(R.string.share_app_nag),
                getString(R.string.share),
                getString(android.R.string.cancel)
            ) {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text))
                    type = "text/plain"
                }

                startActivity(Intent.createChooser(sendIntent, getString(R.string.share)))
            }.apply { isCancelable = false }.showDialog("dg_share_me")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The terms screen gets no menu items, but returning true still lets the menu be created.
        if (binding !is ActivityTermsBinding) {
            menuInflater.inflate(R.menu.menu_base, menu)
        }

        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Picks one of three states. Measuring and sensing shows "enabled". Measuring while paused
        // shows "disabled". Not initialised or not measuring shows "stopped". In the last two
        // states the submenu is cleared, so its suspend options disappear.
        menu.findItem(R.id.action_sensing)?.also { sensingMenuItem ->
            if (SensingLib.initialised && SensingLib.isMeasuring) {
                if (SensingLib.isSensing) {
                    sensingMenuItem.setTitle(R.string.sensing_enabled)
                    sensingMenuItem.setIcon(R.drawable.ic_tracking)
                } else {
                    sensingMenuItem.setTitle(R.string.sensing_disabled)
                    sensingMenuItem.setIcon(R.drawable.ic_tracking_paused)
                    sensingMenuItem.subMenu?.clear()
                }
            } else {
                sensingMenuItem.setTitle(R.string.measure_disabled)
                sensingMenuItem.setIcon(R.drawable.ic_tracking_stopped)
                sensingMenuItem.subMenu?.clear()
            }

            sensingMenuItem.icon?.apply {
                // mutate gives this item its own drawable state, so the white tint does not spread
                // to other users of the same icon resource.
                mutate()
                setColorFilter(
                    Color.WHITE,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A parent class that handles the item first wins, and then true is returned. Otherwise
        // the items below are checked.
        if (!super.onOptionsItemSelected(item)) {
            when (item.itemId) {
                R.id.action_sensing -> {
                    // If measuring and sensing are both already on, this branch returns nothing
                    // and the method ends with false.
                    if (!SensingLib.isMeasuring) {
                        // Start measuring if not measuring.
                        Toolbox.preferences.edit().putBoolean("measuringStopped", false).apply()
                        SensingLib.startMeasuring()
                        return true
                    } else if (!SensingLib.isSensing) {
                        // Resume measuring if not sensing.
                        SensingLib.resumeSensing()
                        return true
                    }
                }
                R.id.action_sensing_disable_short -> {
                    // Stop sensing for 1 hour at most, or until resume pressed.
                    SensingLib.suspendSensingForTimeout(3600000L)
                    return true
                }
                R.id.action_sensing_disable_mid -> {
                    // Stop sensing for 3 hour at most, or until resume pressed.
                    SensingLib.suspendSensingForTimeout(10800000L)
                    return true
                }
                R.id.action_sensing_disable_long -> {
                    // Stop sensing for 8 hour at most, or until resume pressed.
                    SensingLib.suspendSensingForTimeout(28800000L)
                    return true
                }
                R.id.action_measure_disable -> {
                    // Don't start sensing again.
                    Toolbox.preferences.edit().putBoolean("measuringStopped", true).apply()
                    SensingLib.stopMeasuring()
                    return true
                }
            }
        } else {
            return true
        }

        return false
    }

    /**
     * Each resume makes a new subscription, which onPause ends. Without that, subscriptions would
     * pile up over repeated resumes.
     */
    override fun onResume() {
        super.onResume()

        // Always update user properties in case they are modified.
        drawerTopViewModel?.onUserPropertiesChanged()

        eventSub = Toolbox.eventBus.toObservable().subscribe {
            when (it) {
                is NotifyBusEvent -> {
                    // Any change in sensing or measuring state makes the menu be prepared again,
                    // so onPrepareOptionsMenu shows the new icon.
                    if (
                        it.`is`("sensingStarted") ||
                        it.`is`("sensingStopped") ||
                        it.`is`("measuringStarted") ||
                        it.`is`("measuringStopped")
                    ) {
                        if (supportActionBar != null) {
                            supportActionBar?.invalidateOptionsMenu()
                        }
                    }

                    // Refresh the drawer when the user properties have changed.
                    if (it.`is`("userPropertiesChanged")) {
                        drawerTopViewModel?.onUserPropertiesChanged()
                    }

                    // The login and unknown-email dialogs only appear in the foreground, while the
                    // share nag has its own foreground check in showShareMeDialog.
                    if (it.`is`("loginFailed") && inForeground) {
                        GenericDialog.newInstance(
                            getString(R.string.login_incorrect),
                            getString(android.R.string.ok),
                            null
                        ).apply { isCancelable = false }.showDialog("dg_login_failed")
                    } else if (it.`is`("emailUnknown") && inForeground) {
                        GenericDialog.newInstance(
                            getString(R.string.email_not_found),
                            getString(android.R.string.ok),
                            null
                        ).apply { isCancelable = false }.showDialog("dg_email_unknown")
                    } else if (it.`is`("shareMe")) {
                        showShareMeDialog()
                    }
                }

                is GroupMessageBusEvent -> {
                    // The smart cast to GroupDetailActivity gives access to page, incentive and
                    // viewModel. A message for the open chat page refreshes the chat; any other
                    // message becomes a notification.
                    if (this is GroupDetailActivity &&
                        page == GroupDetailActivity.PAGE_CHAT &&
                        it.isForGroup(incentive.groupId)
                    ) {
                        // In the chat room of this group, refresh the chat instead of notifying.
                        viewModel.onNewChatMessage()
                    } else {
                        GcmNotificationService.showGroupMessageNotification(
                            this,
                            it.message,
                            it.groupId
                        )
                    }
                }
            }
        }
    }

    /**
     * Holds the bus subscription only between onResume and onPause. It is null at all other times.
     */
    private var eventSub: Subscription? = null
    override fun onPause() {
        super.onPause()

        eventSub?.unsubscribe()
        eventSub = null
    }

    override fun onBackPressed() {
        // HomeActivity, or a user who is not logged in, gets the default back handling.
        if (SensingLib.amLoggedIn && this !is HomeActivity) {
            // If logged in only return to home screen, not an earlier requested page, such as the login.
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
