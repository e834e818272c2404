/*
 * Deletes the signed-in user's account from the settings screen and reports the result in a
 * dialog. deleteAccount raises the deleting flag, runs SensingLib.deleteCurrentUser on the IO
 * dispatcher inside viewModelScope, lowers the flag, then shows a non-cancelable dialog whose
 * message depends on the response code. Only after a successful delete does confirming the dialog
 * clear the session, log out and hand the activity to the boot flow.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.SettingActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivitySettingGroupCodeBinding
import nl.lanbetec.toolbox.util.viewModelScope

class SettingAccountDeleteViewModel(activity: SettingActivity) : BaseViewModel<SettingActivity, ActivitySettingGroupCodeBinding>(activity) {

    private val _deleting = MutableStateFlow(false)
    val deleting = _deleting.asStateFlow()

    fun deleteAccount() {

        // Ignores calls while an earlier delete has not yet returned, so repeated taps cannot
        // start a second server call.
        if(_deleting.value) return

        _deleting.value = true

        viewModelScope.launch {

            // 0 means the account was deleted
            val responseCode = withContext(Dispatchers.IO) {
                SensingLib.deleteCurrentUser()
            }

            // Lowered before the dialog appears, so anything observing deleting stops showing
            // progress for either response code.
            _deleting.value = false

            asActivity { activity ->
                AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage(if(responseCode == 0) R.string.settings_delete_account_success else R.string.settings_delete_account_failure)
                    .setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->

                        if(responseCode == 0) {
                            // Runs only when the response code is 0, and clears the session and
                            // logs out before navigating on.
                            Toolbox.cleanSession()
                            SensingLib.logout()
                            Toolbox.flow.bootToNext(activity)
                        }

                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }
}
