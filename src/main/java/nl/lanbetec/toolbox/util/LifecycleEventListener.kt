/*
 * Callback that receives activity lifecycle events as they are passed in.
 */
package nl.lanbetec.toolbox.util

interface LifecycleEventListener {
    fun onActivityLifecycleEvent(event: ActivityLifecycleEvent)
}
