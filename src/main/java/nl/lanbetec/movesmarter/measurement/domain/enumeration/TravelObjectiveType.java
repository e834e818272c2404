/*
 * Trip purposes returned by SLTrip.getMainObjective, coded with consecutive ints from 0 for
 * UNKNOWN to 15 for OTHER. fromInt resolves a code through a map filled once from every constant
 * in the static block, returning null for negative codes or anything above 15, e.g. fromInt(16).
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum TravelObjectiveType {
    UNKNOWN(0),
    GOING_TO_WORK(1),
    GOING_TO_SCHOOL(2),
    GOING_HOME(3),
    SHOPPING(4),
    GOING_OUT(5),
    VISITING_PEOPLE(6),
    BUSINESS_TRIP(7),
    APPOINTMENT(8),
    PHYSICAL_EXERCISE(9),
    LEISURE(10),
    ENJOYING_THE_VIEW(11),
    KILLING_TIME(12),
    BRINGING_SOMEONE_SOMEWHERE(13),
    PERSONAL_TRIP(14),
    OTHER(15);

    private int value;
    private static final Map lookup = new HashMap();

    static {
        for (TravelObjectiveType d : EnumSet.allOf(TravelObjectiveType.class)) {
            lookup.put(d.getValue(), d);
        }
    }

    private TravelObjectiveType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TravelObjectiveType fromInt(int i) {
        return (TravelObjectiveType)lookup.get(i);
    }
}
