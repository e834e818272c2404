/*
 * Declares the single hook called with a subject string, context, intent and preferences.
 */
package nl.lanbetec.toolbox.hooks

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

interface SensingEventReceiverHooksDef {

    fun onReceive(subject: String, context: Context, intent: Intent, preferences: SharedPreferences)

}
