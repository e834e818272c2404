package nl.lanbetec.toolbox.core

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionTool {

    private val permissions = arrayOf<String>(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    private val extendedPermissions = arrayOf<String>(
        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.ACTIVITY_RECOGNITION
    )

    private val api33Permissions = arrayOf<String>(
        Manifest.permission.POST_NOTIFICATIONS
    )

    /**
     * Background location and activity recognition are added only on Android 10 (Q) and up,
     * notifications only on 13 (TIRAMISU) and up; built once per process.
     */
    private val combinedPermissions by lazy {
        val combinedPermissions = mutableListOf<String>()
        combinedPermissions.addAll(permissions)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            combinedPermissions.addAll(extendedPermissions)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            combinedPermissions.addAll(api33Permissions)
        }
        combinedPermissions
    }

    fun getPermissions(
        activity: Activity,
        resultCode: Int,
        permissions: Array<String>? = null,
        rationaleActionMap: Map<String, PermissionWithRationale>? = null
    ): Boolean {
        // A null list means the full combined set.
        val permissionsToAsk: Array<String> = permissions ?: combinedPermissions.toTypedArray()

        // Only permissions that are denied and never asked before are requested; ones asked
        // earlier are not requested again.
        var firstTimers = permissionsToAsk.filter {
            (ActivityCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
                    isFirstTimeAskingPermission(it))
        }
        // From Android 11 a request for background location beside foreground location is ignored,
        // so background location is left to a later call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && firstTimers.any { it in this.permissions }) {
            firstTimers = firstTimers - Manifest.permission.ACCESS_BACKGROUND_LOCATION
        }
        if (firstTimers.isNotEmpty()) {
            // Every entry already passed the first-time filter, so this is true whenever the list
            // is non-empty.
            val firstTime = firstTimers.any { isFirstTimeAskingPermission(it) }
            for (permission in firstTimers) {
                // Check if we have to show rationale
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // A matching rationale shows its dialog instead of the system prompt, and
                    // nothing is requested this call.
                    if (rationaleActionMap != null && isFirstTimeAskingPermission(permission)) {
                        rationaleActionMap[permission]?.let {
                            it.show()
                            return false
                        }
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.requestPermissions(firstTimers.toTypedArray(), resultCode)
            } else {
                ActivityCompat.requestPermissions(activity, firstTimers.toTypedArray(), resultCode)
            }
            if (firstTime) {
                // This is the first time we ask permission(s)!
                firstTimers
                    .filter { isFirstTimeAskingPermission(it) }
                    .forEach { setHasBeenAsked(it) } // Remember!
                // false means a request is pending; the answer arrives in the activity's
                // permission result callback with resultCode.
                return false
            }
        }
        // true when nothing is left to ask.
        return true
    }

    fun hasPermission(context: Context, additionalPermissions: Array<String> = arrayOf()): Boolean {
        // Stops at the first denied permission; it counts as fine if it was asked before, so a
        // refusal does not block.
        for (permission in combinedPermissions + additionalPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return !isFirstTimeAskingPermission(permission)
            }
        }
        // No issues, the activity can be  started!
        return true
    }

    val preferences: SharedPreferences = Toolbox.preferences

    /**
     * Returns **true** if the app has not yet asked for permission **permission**.
     * Returns false if the app has asked this earlier.
     *
     * No permissions are asked at the Android system. The app itself just remembers
     * if it has asked for this permission earlier.
     */
    fun isFirstTimeAskingPermission(permission: String): Boolean {
        // Only the key's presence matters; the stored value is never read.
        return !preferences.contains("first_time_$permission")
    }

    /**
     * Remember that the app asks for permission to the user
     *
     * No permissions are asked at the Android system. The app itself just remembers
     * if it has asked for this permission earlier.
     */
    fun setHasBeenAsked(permission: String) {
        preferences.edit().putInt("first_time_$permission", 1).apply()
    }

    class PermissionWithRationale(
        val context: Context,
        val title: Int?,
        val message: Int,
        val negativeButtonLabel: Int = android.R.string.cancel,
        val positiveButtonLabel: Int = android.R.string.ok,

        /**
         * action when positive button is pressed
         */
        val action: (() -> Unit)? = null,

        /**
         * action when negative button is pressed. When set, a negative button is shown.
         */
        val negativeAction: ((dialog: DialogInterface) -> Unit)? = null,
    ) {
        /**
         * The positive button is always shown, the negative one only when negativeAction is set;
         * the title is optional.
         */
        fun show() {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            title?.let { builder.setTitle(context.getString(it)) }
            builder.setPositiveButton(context.getText(positiveButtonLabel)) { _, _->
                action?.invoke()
            }
            if (negativeAction != null) {
                builder.setNegativeButton(context.getText(negativeButtonLabel)) { dialog, _ ->
                    negativeAction(dialog)
                }
            }
            builder.setMessage(context.getString(message))
            builder.show()
        }
    }
}
