/*
 * Handles subjects forwarded by the sensing broadcast receiver. Device-state updates are
 * re-broadcast under the action INTENT_SENSING_DEVICE_STATE. Traffic-light counts become a user
 * notification when the preference allows it. That notification path builds the notification,
 * ensures its channel on Android O and later, and posts only if notification permission is
 * granted. Other subjects fall through with no effect.
 */
package nl.lanbetec.toolbox.hooks

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.util.ensureNotificationChannelExists

class SensingEventReceiverHooks : SensingEventReceiverHooksDef {

    companion object {
        private const val TRAFFIC_LIGHT_NOTIFICATION_ID = 255
        /**
         * Serves as the channel id for both the builder and the channel created below; the visible
         * channel name comes from a string resource.
         */
        private const val TRAFFIC_LIGHT_CHANNEL_NAME = "Traffic lights"
        const val INTENT_SENSING_DEVICE_STATE = "nl.lanbetec.android.intent.LOCAL_DEVICE_STATE"
    }

    override fun onReceive(subject: String, context: Context, intent: Intent, preferences: SharedPreferences) {
        if (subject == "notifyDeviceState") {
            val deviceStates = intent.extras?.getSerializable("nl.lanbetec.data")

            // Forward device state to in-app
            val broadcastDeviceState = Intent(INTENT_SENSING_DEVICE_STATE).apply {
                // The Serializable is passed on unchanged; a missing extra is forwarded as null.
                putExtra("deviceStates", deviceStates)
            }
            context.sendBroadcast(broadcastDeviceState)
        } else if (subject == "notifyTrafficLightSignaledCount") {

            // Defaults to enabled when the preference was never set.
            if (preferences.getBoolean("setting_notifications_is_VRI_Enabled", true)) {
                // Bundle.getInt returns 0 for a missing key, so the fallback of 1 applies only
                // when the intent has no extras at all.
                val signaledCount = intent.extras?.getInt("nl.lanbetec.data") ?: 1

                showTrafficLightNotification(context, signaledCount)
            }
        }
    }

    private fun showTrafficLightNotification(context: Context, amount: Int) {
        val builder = NotificationCompat.Builder(context, TRAFFIC_LIGHT_CHANNEL_NAME)
        // Example: amount 3 picks the plural text formatted with 3; amounts 1 or 0 use the
        // singular text.
        val text = if (amount > 1) context.getString(R.string.notification_traffic_light_description_plural, amount) else context.getString(R.string.notification_traffic_light_description)

        builder.setSmallIcon(R.drawable.ic_service)
                .setContentTitle(context.getString(R.string.notification_traffic_light_name))
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setAutoCancel(true) // Dismiss the notification when the user clicks on it
                .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)

        // From Android O the channel importance governs alerting, so priority is set only on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelViewName = context.getString(R.string.notification_channel_sensing_name) // Show the channel name to the users
            context.ensureNotificationChannelExists(
                    TRAFFIC_LIGHT_CHANNEL_NAME,
                    channelViewName,
                    NotificationManager.IMPORTANCE_DEFAULT,
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC, showBadge = true, canBeBypassed = true
            )
        } else {
            @Suppress("DEPRECATION")
            builder.priority = Notification.PRIORITY_DEFAULT
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // Without POST_NOTIFICATIONS granted, the method returns and nothing is posted.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // TODO: Consider calling
            //    ActivityCompat#requestPermissions
            // here to request the missing permissions, and then overriding
            //   public void onRequestPermissionsResult(int requestCode, String[] permissions,
            //                                          int[] grantResults)
            // to handle the case where the user grants the permission. See the documentation
            // for ActivityCompat#requestPermissions for more details.
            return
        }

        // The current time in milliseconds, truncated to Int, is the id, so posts at different
        // moments add separate notifications rather than replacing one.
        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())
    }

}
