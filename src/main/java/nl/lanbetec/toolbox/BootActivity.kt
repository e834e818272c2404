/*
 * Boot screen that makes sure Google Play services are present, then starts or finishes app
 * initialisation through BootViewModel. Every resume rechecks Play services. When the check fails,
 * a resolution dialog is shown and its outcome comes back through onActivityResult.
 * onBootedNotLoggedIn and onBootedLoggedIn are public entry points that let Toolbox.flow choose
 * the next screen.
 */
package nl.lanbetec.toolbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.databinding.ViewDataBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityBootBinding
import nl.lanbetec.toolbox.viewmodels.BootViewModel

class BootActivity : AppBaseActivity(){

    private lateinit var viewModel: BootViewModel

    /**
     * Per-instance guard so performInit runs at most once, even though performBoot is reached from
     * both onResume and onActivityResult.
     */
    private var startedInit = false

    override fun onDataBind(savedInstanceState: Bundle?): ViewDataBinding {
        viewModel = BootViewModel(this)
        val binding = setBoundContentView(R.layout.activity_boot) as ActivityBootBinding
        binding.viewModel = viewModel
        return binding
    }

    override fun onResume() {
        super.onResume()
        if (checkGooglePlayServices()) performBoot()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Boots when the user returned OK from the Play services dialog, or when a fresh check now
        // passes whatever the dialog reported.
        if (requestCode == RESULT_INSTALL_PLAY_SERVICES && (resultCode == Activity.RESULT_OK || checkGooglePlayServices())) {
            performBoot()
        }
    }

    private fun performBoot() {
        // Once Toolbox is initialised, didInit is called on every pass here, including each later
        // resume.
        if (Toolbox.initialised) {
            viewModel.didInit()
        } else if (!startedInit) {
            viewModel.performInit()
            startedInit = true
        }
    }

    fun onBootedNotLoggedIn() {
        Toolbox.flow.bootToNext(this)
    }

    fun onBootedLoggedIn() {

        if (Toolbox.flow.checkHighPriorityBootFlow(this)) {
            return
        }

        // Terms are shown only when required and when neither the local "didAcceptTerms"
        // preference nor SensingLib records acceptance.
        if (Toolbox.flow.isTermsRequired() && !Toolbox.preferences.getBoolean(
                "didAcceptTerms",
                false
            ) && !SensingLib.didAcceptTerms()
        ) {
            Toolbox.flow.bootToTerms(this)
            return
        }

        // Main is reached only if the permission screen was seen before and the permissions are
        // still granted. Losing either sends the user to the permission screen.
        if (Toolbox.preferences.getBoolean("didPermissionScreen", false) && Toolbox.googleApi.hasPermissions(
                this
            )
        ) {
            Toolbox.flow.bootToMain(this)
        } else {
            Toolbox.flow.bootToPermission(this)
        }
    }

    private fun checkGooglePlayServices(): Boolean {
        val availability = GoogleApiAvailability.getInstance()
        val resultCode = availability.isGooglePlayServicesAvailable(this)

        if (resultCode != ConnectionResult.SUCCESS) {
            // The dialog is shown only while in the foreground, but the method returns false
            // either way.
            if (inForeground) {
                val dlg = GoogleApiAvailability.getInstance().getErrorDialog(
                    this, resultCode,
                    RESULT_INSTALL_PLAY_SERVICES
                )
                dlg?.show()
            }
        }
        return resultCode == ConnectionResult.SUCCESS
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Returning false keeps any options menu from being shown on this screen.
        return false
    }

    companion object {
        private const val RESULT_INSTALL_PLAY_SERVICES = 1
    }
}
