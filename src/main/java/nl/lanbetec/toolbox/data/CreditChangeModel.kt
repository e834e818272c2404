/*
 * Holds one change to a credit point total, with a timestamp that can be formatted for display.
 */
package nl.lanbetec.toolbox.data

import android.text.format.DateFormat
import org.joda.time.DateTime
import java.util.Locale

data class CreditChangeModel(
        val id: Int,
        val incentiveId: Int,
        val timestamp: DateTime,
        val reason: String,
        val pointChange: Int,
        val tripIds: Array<Int>
) {
    fun getDisplayDate(): String {
        // Builds a locale-specific pattern from a skeleton of day, full month name and year, so
        // field order and separators follow the device locale.
        return timestamp.toString(DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMMMYYYY"))
    }
}
