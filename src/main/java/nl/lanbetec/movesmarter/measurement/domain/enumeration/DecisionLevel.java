/*
 * Int-coded levels used by SLTrip for its modality and vehicle decisions; fromInt maps 0 to 3 back
 * through a static lookup and returns null for any other int.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum DecisionLevel {
    NONE(0),
    MANUAL(1),
    AUTOMATIC(2),
    OVERRIDE(3);

    private int value;
    private static final Map lookup = new HashMap();

    static {
        for (DecisionLevel d : EnumSet.allOf(DecisionLevel.class)) {
            lookup.put(d.getValue(), d);
        }
    }

    private DecisionLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static DecisionLevel fromInt(int i) {
        return (DecisionLevel)lookup.get(i);
    }
}
