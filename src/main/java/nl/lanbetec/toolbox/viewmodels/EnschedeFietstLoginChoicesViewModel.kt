/*
 * Adapts the login-choices screen: a retry with RETRY_CHOICE_TRIAL reruns the trial choice, other
 * retry codes are ignored, and no options menu is prepared.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Bundle
import android.view.Menu
import nl.lanbetec.toolbox.BaseViewModelActivity

class EnschedeFietstLoginChoicesViewModel(activity: BaseViewModelActivity) : LoginChoicesViewModel(activity) {
	override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
		when (retryCode) {
			RETRY_CHOICE_TRIAL -> onChoiceTrial()
			else -> {}
		}
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		return false
	}
}
