package nl.lanbetec.toolbox.data

import android.view.View
import nl.lanbetec.toolbox.util.IdOrResource

/**
 * Model for any list of clickable buttons.
 * @param id The reference to pass onSelect
 * @param label The label of the toggle, either a resource id or a string
 */
data class ListButtonModel(

        val id: Long,
        val label: IdOrResource
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * with no listener.
     */
    var listener : ((id: Long) -> Unit)? = null

    fun onSelect(v: View) {
        this.listener?.invoke(this.id)
    }}
