/*
 * Runs the callback once, at the view's next global layout, then removes the listener so later
 * layouts skip it.
 */
package nl.lanbetec.toolbox.util

import android.view.View
import android.view.ViewTreeObserver

fun View.onLayoutReady(callback: (View) -> Unit)
{
	viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener
	{
		override fun onGlobalLayout()
		{

			viewTreeObserver.removeOnGlobalLayoutListener(this)
			callback(this@onLayoutReady)
		}
	})
}
