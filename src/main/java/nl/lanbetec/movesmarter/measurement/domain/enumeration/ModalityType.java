/*
 * Travel modalities with power-of-two codes from FOOT 1 to ELECTRICSCOOTER 2^29, plus UNKNOWN 0,
 * so several can share one int mask, e.g. BIKE and TRAIN give 258. fromInt resolves only single
 * values: a combined mask like 258 is no key and returns null.
 */
package nl.lanbetec.movesmarter.measurement.domain.enumeration;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ModalityType {
    // values are bit flags
    UNKNOWN(0),
    FOOT(1),
    BIKE(2),
    CAR(4),
    BUS(8),
    TRAM(16),
    METRO(32),
    LIGHTRAIL(64),
    FERRY(128),
    TRAIN(256),
    TAXI(512),
    PLANE(1024),
    BOAT(2048),
    MOTOR(4096),
    MOPED(8192),
    ICE_SKATES(16384),
    INLINE_SKATES(32768),
    ANIMAL(65536),
    WHEELCHAIR(131072),
    ELECTRICBIKE(262144),
    ELECTRICCAR(524288),
    FUELPOWERED(1048576),
    ELECTRICPOWERED(2097152),
    HUMANPOWERED(4194304),
    ANIMALPOWERED(8388608),
    PUBLICTRANSPORT(16777216),
    PRIVATETRANSPORT(33554432),
    OTHER(67108864),
    HORSE(134217728),
    CARRIAGE(268435456),
    /**
     * At bit 29 this is the highest flag; one more at bit 30 still fits a positive int, but bit 31
     * would be negative.
     */
    ELECTRICSCOOTER(536870912);

    private int value;
    private static final Map lookup = new HashMap();

    static {
        for (ModalityType m : EnumSet.allOf(ModalityType.class)) {
            lookup.put(m.getValue(), m);
        }
    }

    private ModalityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ModalityType fromInt(int i) {
        return (ModalityType) lookup.get(i);
    }
}
