/*
 * Drives the permission screen in three stages. onContinue asks for location permissions, and on
 * newer API levels further runtime permissions, through PermissionTool. onPermissionsGranted then
 * checks the device location settings through Toolbox.googleApi, and onCanContinue records the
 * screen as done and moves to main. The instance registers for activity and permission results in
 * init and unregisters in onDestroy. Those callbacks re-enter the chain: a fully granted
 * permission result calls onPermissionsGranted, and a settings result either finishes or restarts
 * from onContinue.
 */
package nl.lanbetec.toolbox.viewmodels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Menu
import androidx.core.app.ActivityCompat
import nl.lanbetec.toolbox.BaseViewModelActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.PermissionTool
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityPermissionBinding
import nl.lanbetec.toolbox.util.ActivityLifecycleEvent
import nl.lanbetec.toolbox.util.ActivityResultListener
import nl.lanbetec.toolbox.util.RequestPermissionResultListener

class PermissionViewModel(activity: BaseViewModelActivity) :
    BaseViewModel<BaseViewModelActivity, ActivityPermissionBinding>(activity),
    ActivityResultListener, RequestPermissionResultListener {

    /**
     * Request codes that onActivityResult and onRequestPermissionsResult match to tell their own
     * callbacks apart. Both permission stages share RESULT_REQUEST_LOCATION_PERMISSIONS.
     */
    val RESULT_REQUEST_LOCATION_SETTINGS: Int = 107
    val RESULT_REQUEST_LOCATION_PERMISSIONS: Int = 137

    /**
     * The fine and coarse pair, asked for first on every API level.
     */
    private val locationPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    init{
        activity.addActivityResultListener(this)
        activity.addRequestPermissionResultListener(this)
    }


    override fun onActivityLifecycleEvent(event: ActivityLifecycleEvent) {
        if (event == ActivityLifecycleEvent.STOP) {
            Toolbox.googleApi.disconnect()
        }
        super.onActivityLifecycleEvent(event)
    }

    fun onContinue() {
        asActivity {
            if (handlePermissions(this)) {
                onPermissionsGranted()
            }
        }
    }

    /**
     * Returning false means no options menu is shown on this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        return false
    }

    /**
     * onContinue goes on to the settings check only when this returns true. Otherwise the flow
     * picks up again from onRequestPermissionsResult or from the rationale dialog's actions.
     */
    fun handlePermissions(activity: Activity): Boolean {
        // From Q (API 29) onward, the location pair is requested first. Because of &&, the full
        // list is requested only once that first call returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // The full list is the location pair plus background location and activity
            // recognition, both API 29 permissions. POST_NOTIFICATIONS is added from Tiramisu (API
            // 33), where it first exists.
            val permissions = locationPermissions.toMutableList().also {
                it.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                it.add(Manifest.permission.ACTIVITY_RECOGNITION)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.add(Manifest.permission.POST_NOTIFICATIONS)
                }
            }.toTypedArray()

            /* first ask for the location permissions */
            return PermissionTool.getPermissions(activity,
                RESULT_REQUEST_LOCATION_PERMISSIONS,
                locationPermissions
            ) &&
                    /* then ask for other permissions */
                    PermissionTool.getPermissions(
                    activity,
                    RESULT_REQUEST_LOCATION_PERMISSIONS,
                    permissions,
                    rationaleActionMap = mapOf(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION to
                                PermissionTool.PermissionWithRationale(
                                    activity,
                                    title = R.string.rationale_background_permission_title,
                                    message = R.string.rationale_background_permission_message,
                                    negativeButtonLabel = R.string.perm_loc_no_thanks,
                                    positiveButtonLabel = R.string.perm_loc_update,
                                    action = {
                                        if(ActivityCompat.shouldShowRequestPermissionRationale(
                                                activity,
                                                Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                            )){
                                            // This is the rationale dialog's positive action.
                                            // While the system still offers a rationale for
                                            // background location, that permission is requested on
                                            // its own. Otherwise the user is sent to the app's
                                            // settings page.
                                            if(PermissionTool.getPermissions(
                                                    activity,
                                                    resultCode = RESULT_REQUEST_LOCATION_PERMISSIONS,
                                                    permissions = Array(1) { Manifest.permission.ACCESS_BACKGROUND_LOCATION }
                                                )){
                                                // A true result on the first time of asking restarts
                                                // the whole chain from onContinue.
                                                if(PermissionTool.isFirstTimeAskingPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)){
                                                    onContinue()
                                                }
                                            }
                                        } else {
                                            sendToAppSettings()
                                        }
                                    },
                                    negativeAction = { dialogInterface ->
                                        PermissionTool.setHasBeenAsked(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                        dialogInterface.dismiss()
                                    }
                                )
                    )
                )
        } else {
            // Below Q only the location pair is requested.
            return PermissionTool.getPermissions(
                activity,
                RESULT_REQUEST_LOCATION_PERMISSIONS,
                locationPermissions
            )
        }
    }

    /**
     * The request code lets onActivityResult recognise the outcome of any settings resolution
     * started here. The continuation leads to onCanContinue.
     */
    fun onPermissionsGranted() {
        asActivity {
            Toolbox.googleApi.checkLocationSettings(
                activity = this,
                requestCode = RESULT_REQUEST_LOCATION_SETTINGS,
                continuation = { onCanContinue() }
            )
        }
    }

    fun onCanContinue() {
        asActivity {
            // The flag is written before navigating, so it is stored even though permissionToMain
            // moves away from this screen.
            Toolbox.preferences.edit().putBoolean("didPermissionScreen",true).apply()
            Toolbox.flow.permissionToMain(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_OK with permissions still held finishes the screen. Any other outcome, such as
        // the user declining the settings change, restarts from onContinue and re-checks the
        // permissions.
        if (requestCode == RESULT_REQUEST_LOCATION_SETTINGS) {
            if(resultCode == Activity.RESULT_OK && Toolbox.googleApi.hasPermissions(activity)){
                onCanContinue()
            } else {
                onContinue()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == RESULT_REQUEST_LOCATION_PERMISSIONS) {
            // Starts from true and ANDs in every grant. An empty grantResults, as Android returns
            // for an interrupted request, folds to true, so hasPermissions must also agree before
            // continuing.
            val allPermissionsGranted = grantResults.fold(true) { allGranted, grantResult ->
                allGranted && grantResult == PackageManager.PERMISSION_GRANTED
            }
            if (allPermissionsGranted && Toolbox.googleApi.hasPermissions(activity)) {
                onPermissionsGranted()
            }
        }
    }

    /**
     * Unregisters both listeners before super.onDestroy, so the activity stops sending results to
     * this instance.
     */
    override fun onDestroy() {
        activity?.removeRequestPermissionResultListener(this)
        activity?.removeActivityResultListener(this)
        super.onDestroy()
    }

    /**
     * Opens the system application-details settings screen for the package named in the URI. The
     * user can grant background location there once the rationale is no longer offered.
     */
    private fun sendToAppSettings(){
        asActivity {
            Intent().also {
                it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                it.data = Uri.parse("package:nl.enschede.smart")
                this.startActivity(it)
            }
        }
    }
}
