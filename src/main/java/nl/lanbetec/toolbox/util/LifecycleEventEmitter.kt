/*
 * Implemented by objects that accept a listener for activity lifecycle events.
 */
package nl.lanbetec.toolbox.util

interface LifecycleEventEmitter {
    fun setLifecycleEventListener(listener: LifecycleEventListener)
}
