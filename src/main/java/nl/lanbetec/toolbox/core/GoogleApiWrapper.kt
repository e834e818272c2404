/*
 * Holds at most one pending continuation for the location settings check. On success, or on a
 * failure nobody can resolve, the continuation runs once. On a resolvable failure it is dropped,
 * and the caller goes on from onActivityResult.
 */
package nl.lanbetec.toolbox.core

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * The app's access to Play services: permission state and the location settings check.
 */
class GoogleApiWrapper {

    /** The continuation of the settings check in progress; dropped by disconnect(). */
    private var pending: (() -> Unit)? = null

    /**
     * A null context gives false.
     */
    fun hasPermissions(context: Context?): Boolean =
        context != null && PermissionTool.hasPermission(context)

    /**
     * Runs continuation when the location settings fit; when the user can fix them, the system
     * dialog is started with requestCode and the answer comes to the activity's onActivityResult.
     */
    fun checkLocationSettings(activity: Activity, requestCode: Int, continuation: () -> Unit) {
        // A new check replaces any continuation that is still waiting.
        pending = continuation
        // Asks for high accuracy with a 10000 ms interval.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L).build())
            .build()
        // also clears pending before invoke, so the continuation runs at most once, and not at all
        // after disconnect.
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener { pending?.also { pending = null }?.invoke() }
            .addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    pending = null
                    e.startResolutionForResult(activity, requestCode)
                } else {
                    // No way to change the settings from here: go on with what there is.
                    pending?.also { pending = null }?.invoke()
                }
            }
    }

    fun disconnect() {
        pending = null
    }
}
