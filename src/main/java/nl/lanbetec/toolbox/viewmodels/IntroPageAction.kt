/*
 * Pairs a button text resource with the action run on click.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Context

data class IntroPageAction(val textRes: Int, val action: (Context) -> Unit) {

    fun onClick(context: Context) {
        action.invoke(context)
    }

}
