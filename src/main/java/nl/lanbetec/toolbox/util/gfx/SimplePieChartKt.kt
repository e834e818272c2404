/*
 * Binding adapter that turns the groupProgress and selfProgress percentages into three slices: own
 * share, the rest of the group share and the empty remainder. It then requests a redraw.
 */
@file:JvmName("SimplePieChartKt")

package nl.lanbetec.toolbox.util.gfx

import android.graphics.Color

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import nl.lanbetec.toolbox.R

@BindingAdapter("groupProgress", "selfProgress")
fun setPieSlices(chart:SimplePieChart, totalGroupProgress: Double, selfProgress: Double = 0.0) {

  // Example: total 60 and self 20 give group 40 and empty 40. Negative results clamp to 0.
  val groupProgress = Math.max(0.0,totalGroupProgress-selfProgress)
  val emptyProgress = Math.max(0.0,100-totalGroupProgress)

  with(chart) {
    val slices = slices
    slices.clear()
    slices.add(selfProgress to ContextCompat.getColor(context, R.color.lightGray))
    slices.add(groupProgress to Color.WHITE)
    slices.add(emptyProgress to ContextCompat.getColor(context, R.color.lightPurple))
    invalidate()
  }
}
