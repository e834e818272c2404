/*
 * Creates a notification channel for an id only when none exists yet, applying the given light,
 * vibration, lockscreen, badge and do-not-disturb settings. On every call it also removes a
 * channel named "gcm_notification" if it is present.
 */
package nl.lanbetec.toolbox.util

import android.app.NotificationChannel
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * JvmOverloads gives Java callers overloads that omit trailing defaulted parameters.
 */
@JvmOverloads
fun Context.ensureNotificationChannelExists(
    channelId: String,
    channelName: String,
    importance: Int,
    enableLights: Boolean = true,
    @ColorRes ledColor: Int = -1,
    enableVibration: Boolean? = null,
    lockscreenVisibility: Int,
    showBadge: Boolean,
    canBeBypassed: Boolean = false,
) {
    val notificationManagerCompat = NotificationManagerCompat.from(this)

    // If the channel already exists, none of the arguments are applied, so later calls cannot
    // change its settings.
    if (notificationManagerCompat.getNotificationChannel(channelId) == null) {
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.enableLights(enableLights)
        // -1 means keep the channel's default light colour; any other value is a colour resource
        // id resolved to a colour int.
        if (ledColor != -1) {
            channel.lightColor = ContextCompat.getColor(this, ledColor)
        }
        // Null leaves vibration at the channel default rather than forcing it on or off.
        enableVibration?.let { channel.enableVibration(it) }
        channel.lockscreenVisibility = lockscreenVisibility
        channel.setShowBadge(showBadge)
        channel.setBypassDnd(canBeBypassed)
        notificationManagerCompat.createNotificationChannel(channel)
    }

    // Remove the "gcm_notification" channel when it exists
    if (notificationManagerCompat.getNotificationChannel("gcm_notification") != null) {
        // This runs on every call, whatever channelId was passed.
        notificationManagerCompat.deleteNotificationChannel("gcm_notification")
    }
}
