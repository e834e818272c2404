package nl.lanbetec.toolbox.data

import android.view.View
import androidx.databinding.ObservableBoolean
import nl.lanbetec.toolbox.util.IdOrResource

/**
 * Model for list of toggle buttons.
 * @param reference The reference to pass onToggle
 * @param label The label of the toggle, either a resource id or a string.
 * @param toggledOn The initial toggle state.
 * @param toggleable If true, toggling updates the state, either from the listener's result or by flipping it;
 *                   else only the listener is invoked.
 */
data class ListToggleableModel<T>(

        val reference: T,
        val label: IdOrResource,
        private var toggledOn: Boolean,
        val toggleable: Boolean = true
) {
    /**
     * When toggleable, the returned value becomes the new state. Otherwise the result is
     * discarded.
     */
    var listener : ((item: ListToggleableModel<T>) -> Boolean)? = null

    /**
     * Starts from the constructor value and stays in step only if changes go through isToggledOn.
     */
    val displayToggle = ObservableBoolean(toggledOn)

    /** The toggle state; setting it also updates [displayToggle]. */
    var isToggledOn: Boolean
        get() = toggledOn
        set(value) {
            toggledOn = value
            displayToggle.set(value)
        }

    fun onToggle(v: View?) {
        if (this.toggleable) {
            // With no listener the state simply flips, so true becomes false.
            this.isToggledOn = this.listener?.invoke(this) ?: !this.isToggledOn
        } else {
            this.listener?.invoke(this)
        }
    }}
