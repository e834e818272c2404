/*
 * Enumerated type with thirteen root values, 0 to 12, each paired by array position with an
 * identifier, and marked extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class SpeedLimitType extends Asn1EnumeratedType {
    /**
     * Index i here matches index i in rootIdentifiers, so value 5 maps to "vehicleMaxSpeed" and
     * value 12 maps to "vehiclesWithTrailersNightMaxSpeed". Both arrays must keep the same length
     * and order.
     */
    private static final long[] rootValues = {
        0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L, 12L
    };
    private static final String[] rootIdentifiers = {
        "unknown", "maxSpeedInSchoolZone", "maxSpeedInSchoolZoneWhenChildrenArePresent", "maxSpeedInConstructionZone",
        "vehicleMinSpeed", "vehicleMaxSpeed", "vehicleNightMaxSpeed", "truckMinSpeed", "truckMaxSpeed",
        "truckNightMaxSpeed", "vehiclesWithTrailersMinSpeed", "vehiclesWithTrailersMaxSpeed",
        "vehiclesWithTrailersNightMaxSpeed"
    };

    protected String[] __getRootIdentifierSet() {
        // Returns the shared static array itself, so a change to it would affect every instance;
        // __getRootValueSet does the same with rootValues.
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet() {
        return rootValues;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SpeedLimitType)) {
            return false;
        }
        return super.equals(obj);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public String getTypeName() {
        return "SpeedLimitType";
    }

    public boolean isExtensible() {
        return true;
    }
}
