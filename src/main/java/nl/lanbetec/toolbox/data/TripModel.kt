/*
 * Turns a stored trip measurement into a flat model for list display. The create function unpacks
 * the trip reading into places, modality, distance and segments. The computed properties then
 * format the date, times, modality text and icon, duration and distance each time they are read. A
 * callback set by the owner receives the trip id when onSelect is called.
 */
package nl.lanbetec.toolbox.data

import android.text.format.DateFormat
import android.view.View

import java.util.Locale

import nl.lanbetec.movesmarter.measurement.domain.SLInfraSegment
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement
import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace
import nl.lanbetec.movesmarter.measurement.domain.SLTrip
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.util.IdOrResource
import nl.lanbetec.toolbox.util.ModalityIconType
import nl.lanbetec.toolbox.util.ModalityUtil

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class TripModel(
        val id: Long,
        val timestamp: DateTime,
        val startLocation: SLPersonalPlace,
        val endLocation: SLPersonalPlace,
        val modality: ModalityType,
        val duration: Long,
        val distance: Double,
        val segments: List<SLInfraSegment>?
) {

    companion object {
        /**
         * The measurement's reading must be an SLTrip or the cast throws, and its places list must
         * be non-empty or first() throws. The first and last places become start and end, and
         * validity is used as the duration.
         */
        fun create(trip: SLMeasurement) : TripModel = TripModel(
                trip.id,
                DateTime(trip.timestamp),
                (trip.reading as SLTrip).places.first(),
                (trip.reading as SLTrip).places.last(),
                (trip.reading as SLTrip).modality,
                trip.validity,
                (trip.reading as SLTrip).distance,
                (trip.reading as SLTrip).segments
        )
    }

    /**
     * Declared in the class body, not the constructor, so it takes no part in equals, hashCode or
     * copy.
     */
    var listener: ((tripId: Long) -> Unit)? = null

    val displayDate : String
            get() = timestamp.toString(DateFormat.getBestDateTimePattern(Locale.getDefault(),"ddMMYYYY"))

    val displayFrom : String
            get() = startLocation.name

    val displayTo : String
            get() = endLocation.name

    val displayFromTime : String
             get() = timestamp.toString(DateTimeFormat.forStyle("-S").withLocale(Locale.getDefault()))

    /**
     * The end time is the start timestamp plus the duration, which Joda's plus(long) adds as
     * milliseconds.
     */
    val displayToTime : String
            get() = timestamp.plus(duration).toString(DateTimeFormat.forStyle("-S").withLocale(Locale.getDefault()))

    val displayModality : IdOrResource
            get() = ModalityUtil.getModalityTextResource(modality)

    val modalityDrawable : Int
            get() = ModalityUtil.getModalityDrawableResource(ModalityIconType.CL_GROUP_GRAY,modality)

    val displayTravelTimeShort : String
            get() = Toolbox.formatDuration(duration, 2, true)

    val displayDistance : String
            get() = Toolbox.formatDistance(distance)


    fun onSelect(v: View) {
        listener?.invoke(id)
    }

}
