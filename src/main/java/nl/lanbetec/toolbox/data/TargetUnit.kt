package nl.lanbetec.toolbox.data

enum class TargetUnit(value: Int) {
    /**
     * Value represents distance in metres
     */
    Metres(0),
    /**
     * Value represents calories
     */
    Calories(1),
    /**
     * Value represents duration in minutes
     */
    Minutes(2),
    /**
     * Value represents count of any object
     */
    Count(3);

    companion object {
        /**
         * Matches by declaration order, not the constructor value; throws NoSuchElementException
         * when nothing matches.
         */
        fun fromInt(value: Int) = values().first { it.ordinal == value }
    }

}
