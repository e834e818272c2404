/*
 * Drives the login choice screen, where each choice hands off to the shared flow object. The trial
 * choice logs in with a stored or newly made token, then loads user properties and fetches the
 * push token. On success it saves the token, marks the account as trial and continues through
 * onLoginSuccess. On failure it clears the waiting flag and passes the error to onCommError with a
 * retry code, which onRetryCommunication maps back to onChoiceTrial.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Bundle
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import java.math.BigInteger
import java.security.SecureRandom
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityLoginChoicesBinding

open class LoginChoicesViewModel(activity: BaseViewModelActivity) : BaseViewModel<BaseViewModelActivity, ActivityLoginChoicesBinding>(activity) {

    protected val haveDomainAndGroup = true
    protected val RETRY_CHOICE_TRIAL = 1

    var amWaiting by BindData(false)
    /**
     * Each of these choices is offered only when the build's extra login methods contain the
     * matching word.
     */
    var hasChoiceTrial by BindData(BuildConfig.EXTRA_LOGIN_METHODS.contains("trial"))
    var hasChoiceRegister by BindData(BuildConfig.EXTRA_LOGIN_METHODS.contains("register"))

    /**
     * Resetting the stored terms flag makes onLoginSuccess send the user to the terms screen again
     * whenever terms are required.
     */
    open fun onChoiceLogin() {
        Toolbox.preferences.edit().putBoolean("didAcceptTerms", false).apply()
        asActivity { Toolbox.flow.loginChoiceToLogin(this) }
    }

    open fun onChoiceRegister() {
        SensingLib.didAcceptTerms(false)
        asActivity {
            Toolbox.flow.loginChoiceToRegister(this)
        }
    }

    fun onChoiceTrial() {
        if (haveDomainAndGroup) {
            amWaiting = true
            // a random token is used when no trial account token was stored yet
            val token = Toolbox.preferences.getString("existing_account_token", BigInteger(130, SecureRandom()).toString(32))
            // The random default is 130 bits written in base 32, so at most 26 characters, and it
            // is computed on every call even when a token is already stored.
            val call = SensingLib.loginWithToken("EnschedeProductie", "Smart2.0", token!!, null)
                .flatMap { SensingLib.loadUserProperties().map { _ -> it } }
                .flatMap { Toolbox.getGcmToken(activity) }

            asLifecycleRequest(call).start { result ->
                result.success {
                    SensingLib.setGcmToken(it!!)
                    Toolbox.preferences.edit().putString("existing_account_token", token).putBoolean("account_is_trial", true).apply()
                    asActivity { LoginViewModel.onLoginSuccess(this) }
                }
                result.failure {
                    // A gcm_fail error also logs out before the waiting flag is cleared and the
                    // error is reported.
                    if (it is SensingLibraryCallError && "gcm_fail" == it.message) SensingLib.logout()
                    amWaiting = false
                    onCommError(it, RETRY_CHOICE_TRIAL)
                }
            }
        }
    }

    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        if (retryCode == RETRY_CHOICE_TRIAL)
            onChoiceTrial()
    }

}
