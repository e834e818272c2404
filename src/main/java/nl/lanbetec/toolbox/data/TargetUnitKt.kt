/*
 * Converts a raw progress value into the larger unit shown for each target unit, then builds a
 * label from that whole number and the unit's localized name.
 */
@file:JvmName("TargetUnitKt")

package nl.lanbetec.toolbox.data

import android.content.Context

import nl.lanbetec.toolbox.R

fun TargetUnit.getAbsoluteProgress(progress: Double): Int {
    val progressInUnit: (Double) -> Double = when(this) {
        TargetUnit.Metres -> { distance -> distance / 1000 }
        TargetUnit.Calories -> { calories -> calories / 1000 }
        TargetUnit.Minutes -> { minutes -> minutes / 60 }
        TargetUnit.Count -> { count -> count }
    }
    // Floors rather than rounds, so 2500 metres gives 2 and 119 minutes gives 1.
    return Math.floor(progressInUnit(progress)).toInt()
}

fun TargetUnit.getLabel(context: Context): String {
    val unitLabelId = when(this) {
        TargetUnit.Metres -> R.string.unit_km
        TargetUnit.Calories -> R.string.unit_kcal
        TargetUnit.Minutes -> R.string.unit_hours
        TargetUnit.Count -> R.string.unit_count
    }
    return context.getString(unitLabelId)
}

fun TargetUnit.getProgressLabelString(progress: Double, context: Context): String {
    // The number and the label are joined by two spaces.
    return "${this.getAbsoluteProgress(progress)}  ${this.getLabel(context)}"
}
