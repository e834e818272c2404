/*
 * Lifecycle stages of an activity, listed from creation to destruction.
 */
package nl.lanbetec.toolbox.util

enum class ActivityLifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
