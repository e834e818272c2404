/*
 * Trip kinds returned by SLTrip.getType, coded UNKNOWN 0, STATIC 1 and ENROUTE 2; fromInt maps
 * these ints back through a static lookup and returns null for any other value.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum TripType {
    UNKNOWN(0),
    STATIC(1),
    ENROUTE(2);

    private int value;
    private static final Map lookup = new HashMap();

    static {
        for (TripType t : EnumSet.allOf(TripType.class)) {
            lookup.put(t.getValue(), t);
        }
    }

    private TripType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static TripType fromInt(int i) {
        return (TripType)lookup.get(i);
    }
}
