/*
 * Fills each visible child's bounds with one of two colors in onDraw, beneath the items.
 */
package nl.lanbetec.toolbox.util.gfx

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * Paints the items' backgrounds in color1 and color2 by turns (even positions color1).
 */
class AlternatingBackgroundItemDecoration(private val color1: Int, private val color2: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Using the adapter position rather than the child index keeps colors with their items
            // while scrolling. A child with no position gets -1, and since -1 % 2 is -1, it takes
            // color2.
            paint.color = if (parent.getChildAdapterPosition(child) % 2 == 0) color1 else color2
            c.drawRect(child.left.toFloat(), child.top.toFloat(), child.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
