/*
 * Units with int codes 0 to 4, from Point to Medal; fromInt maps a code to its constant through a
 * map filled in the static block and returns null for any other int.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum UnitType {
    Point(0),
    Badge(1),
    Voucher(2),
    Money(3),
    Medal(4);

    private int value;
    private static final Map lookup = new HashMap();

    static {
        for (UnitType u : EnumSet.allOf(UnitType.class)) {
            lookup.put(u.getValue(), u);
        }
    }

    private UnitType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static UnitType fromInt(int i) {
        return (UnitType) lookup.get(i);
    }
}
