/*
 * Edits the user's display name, starting from the stored user.displayName property, or from an
 * empty string when it is unset.
 */
package nl.lanbetec.toolbox.viewmodels

import nl.lanbetec.toolbox.SettingActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.databinding.ActivitySettingProfileBinding

class SettingProfileViewModel(activity: SettingActivity) : BaseViewModel<SettingActivity, ActivitySettingProfileBinding>(activity) {
    var username: String by BindData(SensingLib.userProperties["user.displayName"] as String? ?: "")

    fun onSave() {
        // An empty name is neither saved nor closes the screen.
        if (username.isNotEmpty()) {
            SensingLib.updateUserProperty("user.displayName", username)
            asActivity { onBackPressed() }
        }
    }
}
