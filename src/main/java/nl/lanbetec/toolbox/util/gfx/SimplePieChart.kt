/*
 * Draws a pie chart from the public slices list. onSizeChanged fits a centred square into the view
 * and shrinks it, and onDraw sweeps clockwise from the top, shifting the first slice out and the
 * others back so a gap separates them. Callers fill slices and then call invalidate to redraw.
 */
package nl.lanbetec.toolbox.util.gfx

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import kotlin.math.cos
import kotlin.math.sin

class SimplePieChart: View {

  private val rect = RectF()
  private val paint = Paint()
  private val spacing = 5f
  /**
   * Each pair holds a percentage of the circle, where 100 is 360 degrees, and a color int.
   */
  public val slices = ArrayList<Pair<Double, Int>>()

  constructor(context: Context) : super(context,null) {
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.isAntiAlias = true
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    paint.style = Paint.Style.FILL_AND_STROKE
    paint.isAntiAlias = true
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {

    super.onSizeChanged(w, h, oldw, oldh)

    // Example: w=300 and h=200 give a square from x=50 to x=250 at full height.
    if (w > h) {

      rect.set((w / 2) - (h / 2).toFloat(), 0f, (w / 2) + (h / 2).toFloat(), h.toFloat())
    } else {

      rect.set(0f, (h / 2) - (w / 2).toFloat(), w.toFloat(), (h / 2) + (w / 2).toFloat())
    }

    // An inset of twice the spacing leaves room for the spacing-sized shift done in onDraw.
    rect.inset(spacing * 2, spacing * 2)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    var sliceRect = RectF(rect)
    val restRect = RectF(rect)
    var degreeStart = 270f
    var first = true
    for(slice in slices) {
      paint.color = slice.second
      // Example: 25.0 becomes 90 degrees.
      val slicePart = ((slice.first.toFloat()/100f)*360f)
      if(first) {
        first = false
        // move the first slice outwards along its bisector and the rest the opposite way
        val offsetAngle = Math.PI/2 - (Math.PI*(slicePart/2))/180
        val offsetY = -sin(offsetAngle).toFloat()*spacing
        val offsetX = cos(offsetAngle).toFloat()*spacing
        sliceRect.offset(offsetX,offsetY)
        restRect.offset(-offsetX, -offsetY)
      }
      canvas.drawArc(sliceRect,degreeStart, slicePart, true,paint)
      degreeStart+=slicePart
      // After the first slice, every later slice is drawn in the shifted-back rectangle.
      sliceRect = restRect
    }
  }
}
