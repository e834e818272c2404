/*
 * Enumerates award calculation methods, each tied to a fixed integer code used for conversion.
 */
package nl.lanbetec.toolbox.data

enum class AwardMethod(val value: Int) {
    Fixed(0),
    PerKm(1),
    PerKmAvg(2),
    PerCalorie(3),
    PerCalorieAvg(4),
    CustomAward(5),
    PerCount(6),
    PerCountAvg(7),
    PerMinute(8),
    PerMinuteAvg(9),
    Unknown(-1);

    companion object {
        /**
         * Finds the constant by linear search; an unmatched code such as 42 yields Unknown.
         */
        fun fromInt(value: Int) = values().find { it.value == value } ?: Unknown
    }
}
