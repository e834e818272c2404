/*
 * Describes a shop category; selecting it passes only its id, not the model, to the optional
 * listener.
 */
package nl.lanbetec.toolbox.data

import android.view.View

import nl.lanbetec.toolbox.util.IdOrResource

data class ShopCategoryModel(
        val id: Int,
        val label: String,
        val imagePath: String?,
        val icon: IdOrResource
) {
    var listener: ((Int) -> Unit)? = null

    fun onSelect(v: View) {
        listener?.invoke(id)
    }
}
