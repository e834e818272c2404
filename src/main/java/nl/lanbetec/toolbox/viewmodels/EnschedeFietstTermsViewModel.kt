/*
 * Backs the terms screen: the agree toggle, a 500 ms highlight pulse, and continuing to
 * registration once acceptance is saved in preferences and sent to SensingLib.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Handler
import android.os.Looper
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityTermsBinding

class EnschedeFietstTermsViewModel(activity: BaseViewModelActivity) : BaseViewModel<BaseViewModelActivity, ActivityTermsBinding>(activity) {
	var amWaiting by BindData(false)
	var termsAgreed by BindData(false)
    var highlightAgree by BindData(false)

    fun onAccept() {
		// Each call flips the agreement, so a second tap withdraws it.
		termsAgreed = !termsAgreed
	}

    fun onHighlight() {
        highlightAgree = true
        Handler(Looper.getMainLooper()).postDelayed({ highlightAgree = false }, 500)
    }

	fun onContinue() {
		// Acceptance is saved before the flow moves on to registration.
		Toolbox.preferences.edit().putBoolean("didAcceptTerms", true).apply()
		SensingLib.didAcceptTerms(true)

		asActivity {
			Toolbox.flow.loginChoiceToRegister(this)
		}
	}
}
