/*
 * Sets a given Typeface on the paint for both drawing and measuring, so measured widths match the
 * drawn glyphs.
 */
package nl.lanbetec.toolbox.util.gfx

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A span that sets text in the given typeface (one loaded from the assets, not a family name).
 */
class CustomTypefaceSpan(family: String, val newType: Typeface?) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) = apply(ds)

    override fun updateMeasureState(paint: TextPaint) = apply(paint)

    private fun apply(paint: Paint) {
        // A null typeface leaves the paint unchanged.
        newType?.let { paint.typeface = it }
    }
}
