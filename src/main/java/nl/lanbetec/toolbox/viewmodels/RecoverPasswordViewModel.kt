/*
 * Backs the password-recovery screen: bound fields hold the domain, the email and the waiting and
 * error flags, and onSubmit sends a forgot-password request for the chosen tenant. On success it
 * shows a toast and replaces this activity with the login layout. An unknown email sets hasError
 * and posts a bus event. Any other failure goes to onCommError with a retry code that
 * onRetryCommunication maps back to onSubmit.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Toast

import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success

import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ViewModelActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityRecoverPasswordBinding
import nl.lanbetec.toolbox.util.bus.NotifyBusEvent

class RecoverPasswordViewModel(activity: BaseViewModelActivity) : BaseViewModel<BaseViewModelActivity, ActivityRecoverPasswordBinding>(activity) {
    /**
     * Retry code handed to onCommError, so a retry comes back through onRetryCommunication and
     * re-runs onSubmit.
     */
    val RETRY_RECOVER = 1

    var showDomain: Boolean by BindData(false)

    var amWaiting: Boolean by  BindData(false)
    var hasError: Boolean by BindData(false)

    var domain: String by BindData("")
    var email: String by BindData("")

    fun onSubmit() {
        amWaiting = true
        // A typed domain is ignored unless showDomain is true; otherwise the fixed tenant name is
        // used.
        val tenant = if (showDomain) domain else "EnschedeProductie"

        asLifecycleRequest(SensingLib.forgotPassword(tenant, email)).start { result ->
            result.success {
                asActivity {
                    Toast.makeText(this, this.getString(R.string.recover_email_send), Toast.LENGTH_LONG).show()

                    val intent = Intent(this, ViewModelActivity::class.java)
                    intent.putExtra("layout", R.layout.activity_login)
                    this.startActivity(intent)
                    // Finishing removes this screen, so going back from the login screen does not
                    // return here.
                    this.finish()
                }
            }
            result.failure {
                // Cleared on every failure before branching, so the form becomes usable again
                // whether the error is shown or a retry is offered.
                amWaiting = false
                // Only a SensingLibraryCallError whose message is exactly "email_unknown" counts
                // as an unknown address; anything else is treated as a communication error.
                if (it is SensingLibraryCallError && "email_unknown" == it.message) {
                    hasError = true
                    Toolbox.eventBus.send(NotifyBusEvent("emailUnknown"))

                } else {
                    onCommError(it, RETRY_RECOVER)
                }
            }
        }
    }

    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        when(retryCode) {
            RETRY_RECOVER -> onSubmit()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean = false
}
