/*
 * Robolectric tests that drive the library and the login screen against a running server through
 * AppTest, waiting for results by idling the main looper. Each test first calls AppTest.boot for a
 * fresh library, and most then register and log in a user with newUser. The tests cover the
 * startup notification, login with right and wrong passwords, the time-limited cache of a GET, the
 * retry of the communication-error dialog, the dialog's removal after recreation and the two-step
 * location permission request.
 */
package nl.lanbetec.toolbox.core

import android.Manifest
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import nl.lanbetec.toolbox.AppTest
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ViewModelActivity
import nl.lanbetec.toolbox.dialogs.GenericDialog
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent
import nl.lanbetec.toolbox.viewmodels.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SensingLibTest {

    private fun loginScreen(): ViewModelActivity = AppTest.start(
        Intent(RuntimeEnvironment.getApplication(), ViewModelActivity::class.java).putExtra("layout", R.layout.activity_login))

    @Test
    fun initialiseStartsTheLibrary() {
        val events = mutableListOf<String>()
        // The subscription is made before boot so that the "libraryStarted" notification sent
        // during initialisation is caught.
        Toolbox.eventBus.toObservable().subscribe { if (it is NotifyBusEvent) events.add(it.subject) }
        AppTest.boot()
        assertTrue(Toolbox.initialised)
        assertTrue(SensingLib.initialised)
        assertTrue(events.contains("libraryStarted"))
    }

    @Test
    fun loginWithAccountAndWithWrongPassword() {
        AppTest.boot()
        val user = AppTest.newUser()
        // newUser leaves the account logged in, so it is logged out here and the login screen has
        // to sign in with its credentials.
        SensingLib.logout()

        val wrong = loginScreen()
        val wrongModel = wrong.viewModel as LoginViewModel
        wrongModel.username = user
        wrongModel.password = "wrong"
        wrongModel.onLogin()
        // A wrong password must only set hasError on the model: no login and no
        // communication-error dialog under the tag "dg_comm_error".
        AppTest.until { wrongModel.hasError }
        assertFalse(SensingLib.amLoggedIn)
        assertEquals(null, wrong.supportFragmentManager.findFragmentByTag("dg_comm_error"))

        val screen = loginScreen()
        val model = screen.viewModel as LoginViewModel
        model.username = user
        model.password = "secret"
        model.onLogin()
        // A successful login shows up as the login screen starting its next activity.
        AppTest.until { shadowOf(screen).peekNextStartedActivity() != null }
        assertTrue(SensingLib.amLoggedIn)
        assertEquals(user, SensingLib.propertyMap.username)
    }

    @Test
    fun cachedGetIsServedUntilItsTimeIsUp() {
        AppTest.boot()
        val user = AppTest.newUser()
        val url = "${nl.lanbetec.toolbox.BuildConfig.SERVER_URL}/api/identity/user"
        // The first call reaches the server, whose answer names the user, and stores it under the
        // cache key "user" for 60000 ms.
        assertTrue(AppTest.await(SLOAuthRequest.get(url).withCache("user", 60000L).toObservable()).contains(user))

        // Overwriting the stored value proves the second call is served from the cache: it returns
        // "kept", not the server's answer.
        Toolbox.preferences.edit().putString("cache_user", "kept").commit()
        assertEquals("kept", AppTest.await(SLOAuthRequest.get(url).withCache("user", 60000L).toObservable()))

        // Backdating the stored time by the full 60000 ms makes the entry expired, so the third
        // call goes to the server again.
        Toolbox.preferences.edit().putLong("cache_user.time", System.currentTimeMillis() - 60000L).commit()
        assertTrue(AppTest.await(SLOAuthRequest.get(url).withCache("user", 60000L).toObservable()).contains(user))
    }

    @Test
    fun retryOfTheErrorDialogReachesTheViewModel() {
        AppTest.boot()
        val user = AppTest.newUser()
        SensingLib.logout()
        val screen = loginScreen()
        val model = screen.viewModel as LoginViewModel
        model.username = user
        model.password = "secret"

        // the login (retry code 1) failed on the network: retry repeats it
        screen.handleCommError(SensingLibraryCallError("request_failed"), 1, null)
        AppTest.until { screen.supportFragmentManager.findFragmentByTag("dg_comm_error") != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("dg_comm_error") as GenericDialog
        assertNotNull(dialog)
        (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The positive button runs the stored retry, which logs in with the username and password
        // already set on the model.
        AppTest.until { SensingLib.amLoggedIn }
    }

    @Test
    fun errorDialogWhoseRetryIsLostOnRotationIsClosed() {
        AppTest.boot()
        val controller = Robolectric.buildActivity(ViewModelActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ViewModelActivity::class.java).putExtra("layout", R.layout.activity_login)).setup()
        // onCommError returns a handler that is called at once, so the dialog appears with an
        // empty retry action.
        controller.get().onCommError { }(SensingLibraryCallError("request_failed"))
        AppTest.until { controller.get().supportFragmentManager.findFragmentByTag("dg_comm_error") != null }

        // the device is rotated: the dialog comes back without its retry action
        controller.recreate()
        // A single idle lets the recreated activity finish its fragment work before the dialog is
        // looked up.
        AppTest.until { true }
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("dg_comm_error"))
    }

    @Test
    fun defaultPermissionRequestAsksBackgroundLocationApart() {
        val activity = AppTest.boot()
        // The first request with code 1 asks for fine location but leaves background location out.
        PermissionTool.getPermissions(activity, 1)
        val first = shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(first.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertFalse(first.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION))

        // Asking again with the same code requests background location alone.
        PermissionTool.getPermissions(activity, 1)
        assertEquals(listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
