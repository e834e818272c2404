/*
 * Fuel kinds with fixed int codes 0 to 6, None being 0; fromInt resolves a code via a map built
 * once in the static block and returns null outside that range.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum FuelType{
    None(0),
    Electricity(1),
    Petrol(2),
    Diesel(3),
    Gas(4),
    Steam(5),
    Hydrogen(6);

    private int value;
    private static final Map lookup = new HashMap();

    static {
        for (FuelType f : EnumSet.allOf(FuelType.class)) {
            lookup.put(f.getValue(), f);
        }
    }

    private FuelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static FuelType fromInt(int i) {
        return (FuelType) lookup.get(i);
    }
}
