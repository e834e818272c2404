/*
 * Spaces list items by giving every adapter item except the final one a bottom offset of margin
 * pixels.
 */
package nl.lanbetec.toolbox.util.gfx

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves margin pixels of space under every item but the last.
 */
class MarginDividerItemDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 5 items, positions 0 to 3 get the margin and position 4 keeps a zero bottom offset.
        if (parent.getChildAdapterPosition(view) < state.itemCount - 1) outRect.bottom = margin
    }
}
