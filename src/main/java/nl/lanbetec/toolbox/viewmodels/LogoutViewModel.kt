/*
 * Ends the session on the logout action: it clears local session data, logs out of the library,
 * then lets the boot flow choose the next screen.
 */
package nl.lanbetec.toolbox.viewmodels

import android.view.View
import nl.lanbetec.toolbox.LogoutActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox

class LogoutViewModel(activity: LogoutActivity) : ViewModel<LogoutActivity>(activity) {

    fun onLogout(v: View) {
        asActivity {
            Toolbox.cleanSession()
            SensingLib.logout()
            Toolbox.flow.bootToNext(this@LogoutViewModel.activity)
        }
    }
}
