/*
 * Roles a user can have in a trip, as returned by SLTrip.getUserRole, with fixed codes from
 * UNKNOWN 0 to NOT_APPLICABLE 7. fromInt finds the constant through a static map built from all
 * values and yields null for any other int.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ModalityRole {
    UNKNOWN(0),
    DRIVER(1),
    PASSENGER(2),
    PASSENGER_FRONT_SEAT(3),
    PASSENGER_BACK_SEAT(4),
    PASSENGER_FIRST_CLASS(5),
    PASSENGER_SECOND_CLASS(6),
    NOT_APPLICABLE(7);

    private int value;
    private static final Map lookup = new HashMap();

    static {
        for (ModalityRole m : EnumSet.allOf(ModalityRole.class)) {
            lookup.put(m.getValue(), m);
        }
    }

    private ModalityRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ModalityRole fromInt(int i) {
        return (ModalityRole) lookup.get(i);
    }
}
