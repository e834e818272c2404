/*
 * Unregisters a broadcast receiver, returning false and logging instead of throwing when it was
 * not registered.
 */
package nl.lanbetec.toolbox.util

import android.content.BroadcastReceiver
import android.content.Context

fun Context.unregisterReceiverSafely(receiver: BroadcastReceiver): Boolean {
    return try {
        this.unregisterReceiver(receiver)
        true
    } catch (ex: IllegalArgumentException) {
        logDebug("BroadcastReceiver ${receiver.javaClass.simpleName} was not registered.")
        false
    }
}
