/*
 * Backs the terms screen with three flags: agreement toggles on each tap, and the highlight flag
 * pulses on for half a second. Continuing records acceptance with SensingLib, then routes to the
 * permission screen unless the stored "didPermissionScreen" preference is already true, in which
 * case it goes to main.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Handler
import android.os.Looper

import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityTermsBinding

class TermsViewModel(activity: BaseViewModelActivity)
  : BaseViewModel<BaseViewModelActivity, ActivityTermsBinding>(activity) {

  var amWaiting: Boolean by BindData(false)
  var termsAgreed: Boolean by BindData(false)
  var highlightAgree: Boolean by BindData(false)

  fun onAccept() {
    termsAgreed = !termsAgreed
  }

  fun onHighlight() {
    highlightAgree = true

    (Handler(Looper.getMainLooper())).postDelayed({
      highlightAgree = false
    }, 500)
  }

  fun onContinue() {
    SensingLib.didAcceptTerms(true)

    asActivity {
      if (!Toolbox.preferences.getBoolean("didPermissionScreen", false)) {
        Toolbox.flow.termsToPermission(it)
      } else {
        Toolbox.flow.termsToMain(it)
      }
    }
  }
}
