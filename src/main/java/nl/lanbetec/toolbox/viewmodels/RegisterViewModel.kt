/*
 * Backs the registration screen: it checks the bound form fields locally, then either upgrades a
 * trial login or registers a new account on the chosen tenant. The request chain stops when the
 * server reports status 3, which hands off to the validation flow. Otherwise the chain loads user
 * properties and fetches a GCM token, and that token is stored before login success is handled.
 * Open hooks let subclasses add length checks and react to each outcome; all of them do nothing by
 * default except the bad-email dialog. A "register_failed" failure is handled here, while other
 * failures go to onCommError with a retry code.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Bundle
import android.view.Menu

import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success

import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityRegisterBinding
import nl.lanbetec.toolbox.dialogs.GenericDialog

import rx.Observable
import rx.lang.kotlin.emptyObservable

open class RegisterViewModel(activity: BaseViewModelActivity) : BaseViewModel<BaseViewModelActivity, ActivityRegisterBinding>(activity) {
    val RETRY_REGISTER = 1

    var showDomain: Boolean by BindData(false)
    var amWaiting: Boolean by BindData(false)
    /**
     * A val read once at construction, so for this model's lifetime it fixes which register call
     * is used and whether a failed registration logs out.
     */
    val amLoggedInWithTrial: Boolean by BindData(SensingLib.amLoggedInWithTrial)

    var hasError: Boolean by BindData(false)

    var domain: String by BindData("")
    var username: String by BindData("")
    var password: String by BindData("")
    var passwordRepeat: String by BindData("")
    var email: String by BindData("")

    /**
     * Both length checks pass by default; only a subclass override can reject a username or
     * password for length.
     */
    open fun isShortPassword(): Boolean = false
    open fun isShortUsername(): Boolean = false

    open fun onRegisterSuccess() {}
    open fun onRegisterFail() {}
    open fun onRegisterMismatch() {}
    open fun onRegisterBadEmail() {
        asActivity {
            val newInstance = GenericDialog.newInstance(this.getString(R.string.register_bad_email),
                    this.getString(android.R.string.ok),
                    null)
            this.showDialog(newInstance!!, "dg_register_bad_email")
        }
    }

    open fun onRegisterShortUsername() {}

    open fun onRegisterShortPassword() {}

    open fun onRegister() {
        val tenant: String = if (showDomain) domain else "EnschedeProductie"

        // The checks run in order, and only the first one that fails calls its hook and returns.
        // For example, mismatched passwords together with an email containing a space report only
        // the mismatch, and nothing is sent.
        if (password != passwordRepeat) {
            onRegisterMismatch()
            return
        } else if (email.contains(" ")) {
            onRegisterBadEmail()
            return
        } else if (isShortUsername()) {
            onRegisterShortUsername()
            return
        } else if (isShortPassword()) {
            onRegisterShortPassword()
            return
        }

        // Set only after every local check has passed, so a rejected form never shows the waiting
        // state.
        amWaiting = true

        val registerObservable = if (amLoggedInWithTrial) {
            SensingLib.registerWithTrial(username, email, password)
        } else {
            SensingLib.register(tenant, "Smart2.0", username, email, password)
        }

        asLifecycleRequest(registerObservable.flatMap {
            // Status 3 means the account still has to be validated
            if (it != null && it == 3) {
                asActivity {
                    Toolbox.flow.registerToValidate(this)
                }
                // Emits nothing, so the user properties and the token are not fetched for an
                // account that still needs validation.
                return@flatMap emptyObservable<Int>()
            }
            // Any other status, null included, continues down the chain.
            Observable.just(it)
        }.flatMap {
            SensingLib.loadUserProperties()
        }.flatMap {
            Toolbox.getGcmToken(activity)
        }

        ).start { result ->
            var amNearFatal = false
            result.success {
                // The token that the chain produced is stored first; the !! throws if it is null.
                SensingLib.setGcmToken(it!!)

                onRegisterSuccess()
                Toolbox.preferences.edit().remove("account_is_trial").apply()

                asActivity {
                    LoginViewModel.onLoginSuccess(this)
                }
            }
            result.failure {
                if (it is SensingLibraryCallError) {
                    if ("register_failed" == it.message) {
                        amNearFatal = true
                        hasError = true
                        // A trial user keeps the session after a failed registration; any other
                        // user is logged out.
                        if (!amLoggedInWithTrial) {
                            SensingLib.logout()
                        }
                        onRegisterFail()
                    } else if ("gcm_fail" == it.message) {
                        // This logs out but leaves amNearFatal false, so onCommError still runs
                        // and can offer a retry.
                        SensingLib.logout()
                    }
                }

                amWaiting = false
                if (!amNearFatal) {
                    onCommError(it, RETRY_REGISTER)
                }
            }
        }
    }

    /**
     * A retry runs the full onRegister again, local checks included.
     */
    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        when(retryCode) {
            RETRY_REGISTER -> onRegister()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean = false
}
