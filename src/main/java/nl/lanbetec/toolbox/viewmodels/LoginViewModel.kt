/*
 * Backs the login form: onLogin sends the group, username and password, loads user properties and
 * fetches the push token, then hands off to onLoginSuccess. A rejected login sets the error flag
 * and posts a bus event instead of going to onCommError. Other failures go to onCommError with a
 * retry code that leads back into onLogin. onLoginSuccess is shared with the trial path and picks
 * the next screen from stored flags.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ViewModelActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityLoginBinding
import nl.lanbetec.toolbox.dialogs.GenericDialog
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent

class LoginViewModel(activity: BaseViewModelActivity) : BaseViewModel<BaseViewModelActivity, ActivityLoginBinding>(activity) {

    private val RETRY_LOGIN = 1

    var showDomain by BindData(false)
    var amWaiting by BindData(false)
    var hasError by BindData(false)
    var domain by BindData("")
    var username by BindData("")
    var password by BindData("")

    override fun onDestroy() {
        super.onDestroy()
    }

    fun onLogin() {
        // When showDomain is false, anything typed into domain is ignored and the fixed group
        // string is used.
        val group = if (showDomain) domain else "EnschedeProductie"

        amWaiting = true

        val call = SensingLib.login(group, username, password).andThen( SensingLib.loadUserProperties() )
            .flatMap { Toolbox.getGcmToken(activity) }

        asLifecycleRequest(call).start { result ->
            result.success {
                // The success value is the push token, because fetching it is the last step of the
                // chain.
                SensingLib.setGcmToken(it!!)
                asActivity { onLoginSuccess(this) }
            }

            result.failure {
                var loginError = false
                if (it is SensingLibraryCallError) {
                    // Only login_failed skips onCommError. gcm_fail logs out and is still
                    // reported, as are other messages and errors of any other type.
                    when (it.message) {
                        "login_failed" -> {
                            loginError = true
                            hasError = true // bind showing errors
                            Toolbox.eventBus.send(NotifyBusEvent("loginFailed"))
                            onLoginError()
                        }
                        "gcm_fail" -> SensingLib.logout()
                        else -> {
                        }
                    }
                }
                // The waiting flag is cleared on every failure path, before any error is reported.
                amWaiting = false
                if (!loginError) {
                    onCommError(it, RETRY_LOGIN)
                }
            }

        }
    }

    fun onForgotPassword() {
        asActivity {
            val i = Intent(this, ViewModelActivity::class.java)
            i.putExtra("layout", R.layout.activity_recover_password)
            this.startActivity(i)
            // Finishing the login activity keeps it out of the back stack, so going back from
            // password recovery does not return to it.
            this.finish()
        }
    }

    fun onForgotPasswordExternal() {
        asActivity {
            val forgotUrl = this.getString(R.string.forgot_password)
            // The recovery address comes from a string resource and opens in whichever app handles
            // ACTION_VIEW for it, while the login screen stays open.
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(forgotUrl)))
        }
    }

    private fun onLoginError() {
    }

    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        if (retryCode == RETRY_LOGIN)
            onLogin()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This is the login menu, no real menu here
        return false
    }

    companion object {

        fun onLoginSuccess(activity: BaseViewModelActivity) {
            // This check runs first, and when it returns true no other screen is chosen here.
            if (Toolbox.flow.checkHighPriorityLoginFlow(activity)) // should not continue if we are doing this
                return

            // Checks run in order: terms, then the permission screen, then main. For example, if
            // terms are required and already accepted but didPermissionScreen is false, the user
            // goes to the permission screen.
            if (Toolbox.flow.isTermsRequired() && !Toolbox.preferences.getBoolean("didAcceptTerms", false)) {
                Toolbox.flow.loginToTerms(activity)
            } else if (!Toolbox.preferences.getBoolean("didPermissionScreen", false)) {
                Toolbox.flow.loginToPermission(activity)
            } else {
                Toolbox.flow.loginToMain(activity)
            }

        }

        private fun showLoginFailedDialog(activity: BaseViewModelActivity) {
            val dialog = GenericDialog.newInstance(activity.getString(R.string.login_incorrect), activity.getString(android.R.string.ok), null)
            activity.showDialog(dialog!!, "dg_login_failed")
        }
    }
}
