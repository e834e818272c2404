/*
 * Draws a bitmap as a circle: onBoundsChange fits the paint's BitmapShader to the bounds, and draw
 * paints a circle through that shader.
 */
package nl.lanbetec.toolbox.util.gfx

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Draws the bitmap cropped to the largest circle that fits the bounds, scaled to fill it.
 */
class CircleDrawable(private val bitmap: Bitmap) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // The larger ratio makes the bitmap cover both sides. Example: a 100x50 bitmap in 80x80
        // bounds gives max(0.8, 1.6) = 1.6, so it becomes 160x80 and is shifted by (80-160)/2 =
        // -40 in x to center it.
        val scale = maxOf(bounds.width().toFloat() / bitmap.width, bounds.height().toFloat() / bitmap.height)
        paint.shader.setLocalMatrix(Matrix().apply {
            setScale(scale, scale)
            postTranslate(bounds.left + (bounds.width() - bitmap.width * scale) / 2, bounds.top + (bounds.height() - bitmap.height * scale) / 2)
        })
    }

    override fun draw(canvas: Canvas) {
        // The radius is half the shorter side, so in a wide rectangle the circle sits centered and
        // the space on either side stays empty.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), minOf(bounds.width(), bounds.height()) / 2f, paint)
    }

    override fun getIntrinsicWidth() = bitmap.width

    override fun getIntrinsicHeight() = bitmap.height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
