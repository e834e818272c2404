/*
 * Receives sensing broadcasts and picks the event from the suffix of the intent's data path. It
 * hands the event to SensingEventReceiverHooks together with the app's private preferences. For
 * device-state events it first tries to read the state set and logs whether the configured date
 * window skips checks. For trip-ended events it stops measurement before forwarding. A separate
 * method posts a notification that opens a matching settings screen.
 */
package nl.lanbetec.toolbox.receivers

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.success
import java.util.EnumSet
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.hooks.SensingEventReceiverHooks
import nl.lanbetec.toolbox.util.ensureNotificationChannelExists
import nl.lanbetec.toolbox.util.logDebug
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class SensingEventReceiver : BroadcastReceiver() {
    /**
     * These ids serve both as the type argument of showDeviceStateNotification and as notification
     * ids.
     */
    companion object {
        val NOTIF_GPS = 351
        val NOTIF_WIFI = 352
        val NOTIF_MOBILE = 353
        val NOTIF_PERMISSIONS = 354
    }

    override fun onReceive(context: Context, intent: Intent) {
        logDebug("Broadcast received: " + intent.data?.toString())

        val hooks = SensingEventReceiverHooks()
        val preferences = context.getSharedPreferences("LanbetecToolboxPref", Context.MODE_PRIVATE)

        // The branches form an else-if chain, so only the first matching suffix runs. An intent
        // without data reaches no branch.
        if (intent.data?.path?.endsWith("notifyDeviceState") == true) {

            // At runtime the cast checks only for EnumSet. A missing extra or another type throws
            // inside Result.of, which yields a failure, so the success block is skipped.
            Result.of<EnumSet<SLDeviceState>, Exception> {
                intent.extras?.getSerializable("nl.lanbetec.data") as EnumSet<SLDeviceState>
            }.success { deviceStates ->
                // Device states are evaluated here, but no notification is shown for them
                val isGPSEnabled = deviceStates.contains(SLDeviceState.GPSDisabled)
                val isWifiEnabled = deviceStates.contains(SLDeviceState.WifiDisabled)
                val isMobileServiceEnabled = deviceStates.contains(SLDeviceState.NetworkLocationDisabled)
                // True when either fine or coarse location permission is reported missing.
                val hasMissingLocationPermission = deviceStates.any {
                    it == SLDeviceState.NoFineLocationPermission || it == SLDeviceState.NoCoarseLocationPermission
                }

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val skipChecks = run {
                    val startDateString = BuildConfig.NAG_DEVICE_STATE_DATE_START
                    val endDateString = BuildConfig.NAG_DEVICE_STATE_DATE_END

                    // Without both bounds configured, checks are not skipped.
                    if (startDateString == null || endDateString == null) {
                        return@run false
                    }

                    val pattern = DateTimeFormat.forPattern("yyyy-MM-dd")
                    val start = DateTime.parse(BuildConfig.NAG_DEVICE_STATE_DATE_START, pattern)
                    // Dates parse to midnight in the default time zone, and adding a day covers
                    // the whole end day. With equal start and end, checks run from that midnight
                    // to the next and are skipped otherwise.
                    val end = DateTime.parse(BuildConfig.NAG_DEVICE_STATE_DATE_END, pattern).plusDays(1) // +1 to include current day

                    (start.isAfterNow || end.isBeforeNow)
                }

                logDebug("Skipping notifyDeviceState checks: $skipChecks")
            }

            // Runs whether or not the state set could be read, so the hook still re-broadcasts the
            // raw extra.
            hooks.onReceive("notifyDeviceState", context, intent, preferences)
        } else if (intent.data?.path?.endsWith("notifyTripMayHaveEnded") == true) {
            hooks.onReceive("notifyTripMayHaveEnded", context, intent, preferences)
        } else if (intent.data?.path?.endsWith("notifyTrafficLightSignaledCount") == true) {
            hooks.onReceive("notifyTrafficLightSignaledCount", context, intent, preferences)
        } else if (intent.data?.path?.endsWith("notifyTripEnded") == true) {
            // Measurement stops before the hook sees the trip-ended event.
            SensingLib.stopMeasuring()

            hooks.onReceive("notifyTripEnded", context, intent, preferences)
        }
    }

    /**
     * Chooses a settings screen plus title and content strings by type, then posts a notification
     * on the sensing channel that opens that screen. Any type other than GPS, Wi-Fi or mobile,
     * NOTIF_PERMISSIONS included, opens application settings with the permissions text.
     */
    fun showDeviceStateNotification(context: Context, type: Int) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).run {
            // The apply and also lambdas run exactly once, which lets each branch assign these
            // vals once.
            @StringRes val title: Int
            @StringRes val content: Int

            val intent = when (type) {
                NOTIF_GPS -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                    this@SensingEventReceiver.also {
                        title = R.string.notification_gps_required_title
                        content = R.string.notification_gps_required_content
                    }
                }

                NOTIF_WIFI -> Intent(Settings.ACTION_WIFI_SETTINGS).apply {
                    this@SensingEventReceiver.also {
                        title = R.string.notification_wifi_disabled_title
                        content = R.string.notification_wifi_disabled_content
                    }
                }

                NOTIF_MOBILE -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
                    this@SensingEventReceiver.also {
                        title = R.string.notification_mobile_disabled_title
                        content = R.string.notification_mobile_disabled_content
                    }
                }

                else -> Intent(Settings.ACTION_APPLICATION_SETTINGS).apply {
                    this@SensingEventReceiver.also {
                        title = R.string.notification_permissions_disabled_title
                        content = R.string.notification_permissions_disabled_content
                    }
                }
            }

            val builder = NotificationCompat.Builder(context, "sensing_channel")
            val contentText = context.getString(content)

            builder.setSmallIcon(R.drawable.ic_service)
                    .setContentTitle(context.getString(title))
                    .setContentText(contentText)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                    .setAutoCancel(true) // Dismiss the notification when the user clicks on it
                    .setDefaults(Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "sensing_channel"
                val channelViewName = context.getString(R.string.notification_channel_sensing_name) // Show the channel name to the users

                context.ensureNotificationChannelExists(
                        channelId,
                        channelViewName,
                        NotificationManager.IMPORTANCE_DEFAULT,
                        lockscreenVisibility = Notification.VISIBILITY_PUBLIC, showBadge = true, canBeBypassed = true
                )
            } else {
                @Suppress("DEPRECATION")
                builder.priority = Notification.PRIORITY_DEFAULT
            }

            // FLAG_IMMUTABLE is required from Android 12. With request code 0, FLAG_UPDATE_CURRENT
            // refreshes an existing pending intent for the same settings action.
            builder.setContentIntent(PendingIntent.getActivity(context.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))

            // Mobile and GPS both open location settings and share one id, so either replaces the
            // other: type 353 posts as 351.
            val notificationId = if (type == NOTIF_MOBILE) NOTIF_GPS else type // Reuse this notification id
            notify(notificationId, builder.build())
        }
    }
}
