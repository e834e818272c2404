/*
 * Base for app activities. It routes creation through a redirect check, data binding and toolbar
 * setup, forwards lifecycle steps to one optional listener, and fans activity and permission
 * results out to registered listeners. onCreate sends the user to BootActivity while Toolbox is
 * not initialised; otherwise it calls the subclass's onDataBind, keeps the binding and configures
 * any Toolbar with the id toolbar. inForeground, set in onResume and cleared in onPause, gates
 * both dialog display and communication retries. Communication errors show a non-cancelable retry
 * dialog, and commRetryReceiver runs the stored retry action when a matching broadcast arrives.
 */
package nl.lanbetec.toolbox

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.dialogs.GenericDialog
import nl.lanbetec.toolbox.util.ActivityLifecycleEvent
import nl.lanbetec.toolbox.util.ActivityResultListener
import nl.lanbetec.toolbox.util.LifecycleEventEmitter
import nl.lanbetec.toolbox.util.LifecycleEventListener
import nl.lanbetec.toolbox.util.RequestPermissionResultListener
import nl.lanbetec.toolbox.util.ToolbarCoordinator
import nl.lanbetec.toolbox.util.logDebug
import nl.lanbetec.toolbox.util.unregisterReceiverSafely

abstract class BaseActivity : AppCompatActivity(), LifecycleEventEmitter, FragmentManager.OnBackStackChangedListener {
	/**
	 * Set by setBoundContentView, or in onCreate from the result of onDataBind when it is still
	 * null.
	 */
	var binding: ViewDataBinding? = null
		protected set

	var toolbarCoordinator: ToolbarCoordinator? = null

	/**
	 * Only one listener is kept; setting another replaces the previous one.
	 */
	private var lifecycleListener: LifecycleEventListener? = null
	private val activityResultListeners = ArrayList<ActivityResultListener>(2)
	private val requestPermissionResultListeners = ArrayList<RequestPermissionResultListener>(2)

	/**
	 * Records that onCommError registered commRetryReceiver, so onDestroy unregisters it only in
	 * that case.
	 */
	private var didDeprecatedCommError = false

	/**
	 * Whether the activity is in foreground or not. Set by **BaseActivity** when onPause/onResume are called.
	 */
	var inForeground = false

	/**
	 * True from onSaveInstanceState until the next onResume.
	 */
	var didSaveInstanceState = false

	/**
	 * A one-shot action that commRetryReceiver clears before running it.
	 */
	protected var errorRetryAction: (() -> Unit)? = null

	override fun setLifecycleEventListener(listener: LifecycleEventListener) {
		lifecycleListener = listener
	}

	/**
	 * Registers the retry receiver on each call. It returns an error handler that stores the retry
	 * action and reports with retry code -1, the only code that commRetryReceiver acts on.
	 */
	@Deprecated("Use handleCommError and your own BroadcastReceiver, or use BaseViewModel")
	open fun onCommError(errorRetryAction: () -> Unit): (err: Throwable) -> Unit {
		ContextCompat.registerReceiver(this, commRetryReceiver, IntentFilter("nl.lanbetec.toolbox.intent.DIALOG_OK"), ContextCompat.RECEIVER_EXPORTED)
		didDeprecatedCommError = true

		return { err ->
			this.errorRetryAction = errorRetryAction
			handleCommError(err, retryCode = -1, params = null)
		}
	}

	/**
	 * Only a SensingLibraryCallError shows the dialog; any other Exception just prints its stack
	 * trace, and other Throwables are ignored.
	 */
	open fun handleCommError(error: Throwable, retryCode: Int, params: Bundle?) {
		if (error is SensingLibraryCallError) {
			// Logs the wrapped cause when there is one, otherwise the error itself.
			val sensingError = error.cause ?: error
			logDebug("Got comm error: ${sensingError.message}")

			// commRetryReceiver reads the same type, retryCode and foreground keys from its
			// intent, so the key names must stay in step.
			val intentExtras = Bundle()
			intentExtras.putString("type", "comm_error")
			intentExtras.putInt("retryCode", retryCode)
			intentExtras.putBoolean("foreground", true)
			if (params != null) {
				intentExtras.putBundle("params", params)
			}

			val lErrorDialog =
				GenericDialog.newInstance(getString(R.string.error_communication), getString(
					R.string.error_btn_retry
				), getString(R.string.error_btn_cancel), intentExtras)
			lErrorDialog.isCancelable = false
			// showDialog drops the dialog while the activity is not in the foreground, so an error
			// raised while paused shows nothing.
			showDialog(lErrorDialog, "dg_comm_error")
			return
		}

		if (error is Exception) {
			error.printStackTrace()
		}
	}

	val commRetryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(c: Context?, intent: Intent?) {
			if (intent != null) {
				val type = intent.getStringExtra("type")
				val code = intent.getIntExtra("retryCode", -1)
				val foregroundOnly = intent.getBooleanExtra("foreground", true)

				// Acts only on comm errors with code -1 and, unless the sender set foreground to
				// false, only while the activity is resumed; a missing code defaults to -1 and a
				// missing foreground flag to true.
				if (type == "comm_error" && code == -1 && (!foregroundOnly || inForeground)) {
					// The action is cleared before it runs, so a repeated broadcast cannot run it
					// twice.
					errorRetryAction?.let {
						errorRetryAction = null
						it()
					}
				}
			}
		}
	}

	/**
	 * Called when the navigation back action of the toolbar is triggered
	 *
	 * @return Whether the activity has handled this event (i.e. whether navigation event was handled)
	 */
	protected open fun onNavBackPressed(): Boolean {
		if (supportFragmentManager.backStackEntryCount > 0) {
			supportFragmentManager.popBackStack()
			return true
		}

		return false
	}

	protected open fun <T : ViewDataBinding?> setBoundContentView(layoutResId: Int): T & Any {
		// DataBindingUtil inflates the layout and sets it as the content; because binding is
		// stored here, onCreate keeps this binding rather than onDataBind's return value.
		val result: T & Any = DataBindingUtil.setContentView(this, layoutResId)

		binding = result
		return result
	}

	fun showDialog(fragment: DialogFragment, tag: String) {

		// Showing a fragment after the activity has paused is skipped rather than attempted.
		if (!inForeground) {
			return
		}

		fragment.show(supportFragmentManager, tag)
	}

	/**
	 * The JvmName avoids a JVM signature clash, since this extension would otherwise compile to
	 * the same showDialog(DialogFragment, String) as the method above.
	 */
	@JvmName("showDialogFragment")
	fun DialogFragment.showDialog(tag: String) = showDialog(this, tag)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// On API 35 and up, content draws under both system bars behind a half-transparent dark
		// scrim, and the toolbar and content padding below make room for the bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
			// For 35+, enable edge to edge always for all views as in code
			val scrimColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
			val scrim = SystemBarStyle.dark(scrimColor)
			enableEdgeToEdge(scrim, scrim)
		}

		// Without an initialised Toolbox, every activity except BootActivity opens BootActivity,
		// finishes itself and returns before any binding or toolbar setup.
		if (!Toolbox.initialised && this !is BootActivity) {
			startActivity(Intent(this, BootActivity::class.java))
			finish()
			return
		}

		val createdBinding = onDataBind(savedInstanceState)

		if (binding == null) {
			// Set the binding class if not already set
			binding = createdBinding
		}

		supportFragmentManager.addOnBackStackChangedListener(this)

		lifecycleListener?.onActivityLifecycleEvent(ActivityLifecycleEvent.CREATE)

		// Pending bindings run first so bound values are applied before the toolbar is configured.
		createdBinding?.run {
			executePendingBindings()

			findViewById<View>(R.id.toolbar)?.let {
				if (it is Toolbar) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
						// The toolbar takes the top system bar inset as its top padding, then the
						// content gets its bottom inset through onApplyCustomWindowInsets; the
						// insets are returned unconsumed.
						ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
							val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
							v.setPadding(v.paddingLeft, inset.top, v.paddingRight, v.paddingBottom)
							onApplyCustomWindowInsets(insets)
							insets
						}
					}

					configureToolbar(it)
				}
			}
		}
	}

	/**
	 * By default, pads the bottom of the content view by the system bar height and keeps the other
	 * three paddings.
	 */
	protected open fun onApplyCustomWindowInsets(windowInsets: WindowInsetsCompat) {
		val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
		val content = findViewById<View>(android.R.id.content) ?: return
		content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, insets.bottom)
	}

	protected abstract fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding?

	protected open fun getDrawerLayout(): DrawerLayout? {
		return null
	}

	private fun configureToolbar(toolbar: Toolbar) {
		setSupportActionBar(toolbar)

		// The toolbar's back action goes to onNavBackPressed, which pops the support back stack
		// when it has entries.
		toolbarCoordinator = ToolbarCoordinator(toolbar, getDrawerLayout()).also {
			it.onBackListener = {
				onNavBackPressed()
			}
		}
		// setSupportActionBar has just run, so the action bar is present; the title shows only
		// when the coordinator enables it.
		supportActionBar!!.setDisplayShowTitleEnabled(toolbarCoordinator?.isTitleEnabled() ?: false)
	}

	override fun onBackStackChanged() {
		// Show the nav back button when either fragment manager has back-stack entries
		(fragmentManager.backStackEntryCount > 0 || supportFragmentManager.backStackEntryCount > 0).let {
			toolbarCoordinator?.showAsBack = it
		}
	}

	override fun onStart() {
		super.onStart()

		lifecycleListener?.onActivityLifecycleEvent(ActivityLifecycleEvent.START)
	}

	override fun onResume() {
		super.onResume()

		inForeground = true
		didSaveInstanceState = false

		lifecycleListener?.onActivityLifecycleEvent(ActivityLifecycleEvent.RESUME)
	}

	override fun onPause() {
		// Cleared before super.onPause, so dialogs and retries stop as soon as pausing begins.
		inForeground = false

		lifecycleListener?.onActivityLifecycleEvent(ActivityLifecycleEvent.PAUSE)
		super.onPause()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		didSaveInstanceState = true
		super.onSaveInstanceState(outState)
	}

	override fun onStop() {
		lifecycleListener?.onActivityLifecycleEvent(ActivityLifecycleEvent.STOP)
		super.onStop()
	}

	override fun onDestroy() {
		// Listeners are dropped so they are not kept beyond the activity's life.
		activityResultListeners.clear()
		requestPermissionResultListeners.clear()

		if (didDeprecatedCommError) {
			unregisterReceiverSafely(commRetryReceiver)
		}

		lifecycleListener?.onActivityLifecycleEvent(ActivityLifecycleEvent.DESTROY)
		super.onDestroy()
	}

	fun addActivityResultListener(listener: ActivityResultListener) {
		activityResultListeners.add(listener)
	}

	fun removeActivityResultListener(listener: ActivityResultListener) {
		activityResultListeners.remove(listener)
	}

	@Suppress("DeprecatedCallableAddReplaceWith")
	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Listeners are called in the order they were added, after the framework handling.
		for (listener in activityResultListeners) {
			listener.onActivityResult(requestCode, resultCode, data)
		}
	}

	fun addRequestPermissionResultListener(listener: RequestPermissionResultListener) {
		requestPermissionResultListeners.add(listener)
	}

	fun removeRequestPermissionResultListener(listener: RequestPermissionResultListener) {
		requestPermissionResultListeners.remove(listener)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Every registered listener receives every request code and must filter for its own.
		for (listener in requestPermissionResultListeners) {
			listener.onRequestPermissionsResult(requestCode, permissions, grantResults)
		}
	}
}
