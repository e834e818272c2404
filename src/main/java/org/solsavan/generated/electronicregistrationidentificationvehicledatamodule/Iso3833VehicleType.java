/*
 * Defines an integer type held to 0 to 255, not extensible, of which 41 values, 0 to 40, carry
 * names such as passengerCar or motorCycle. The named numbers and identifiers are two parallel
 * arrays, while the range check and the bound getters decide which integers are valid at all, so a
 * value such as 100 is in range yet has no name.
 */
package org.solsavan.generated.electronicregistrationidentificationvehicledatamodule;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Iso3833VehicleType extends Asn1IntegerType {

    /**
     * Matched with identifiers by position: 11 is "bus" and 40 is "motorCycle"; adding a name
     * means appending to both arrays at the same index.
     */
    private static final long namedNumbers[] = {
            0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L,
            9L, 10L, 11L, 12L, 13L, 14L, 15L, 16L, 17L,
            18L, 19L, 20L, 21L, 22L, 23L, 24L, 25L, 26L,
            27L, 28L, 29L, 30L, 31L, 32L, 33L, 34L, 35L,
            36L, 37L, 38L, 39L, 40L
    };

    private static final String identifiers[] = {
            "passengerCar", "saloon", "convertibleSaloon", "pullmanSaloon", "stationWagon",
            "truckStationWagon", "coupe", "convertible", "multipurposePassengerCar", "forwardControlPassengerCar",
            "specialPassengerCar", "bus", "minibus", "urbanBus", "interurbanCoach",
            "longDistanceCoach", "articulatedBus", "trolleyBus", "specialBus", "commercialVehicle",
            "specialCommercialVehicle", "specialVehicle", "trailingTowingVehicle", "semiTrailerTowingVehicle", "trailer",
            "busTrailer", "generalPurposeTrailer", "caravan", "specialTrailer", "semiTrailer",
            "busSemiTrailer", "generalPurposeSemiTrailer", "specialSemiTrailer", "roadTrain", "passengerRoadTrain",
            "articulatedRoadTrain", "doubleRoadTrain", "compositeRoadTrain", "specialRoadTrain", "moped",
            "motorCycle"
    };

    protected String[] __getIdentifierSet() {
        return identifiers;
    }

    protected long[] __getNamedNumberSet() {
        return namedNumbers;
    }

    /**
     * Must agree with getLowerBound and getUpperBound; because __isPerConstraintExtensible returns
     * false, there is no extension beyond 0 to 255 for a value such as 256 to fall into.
     */
    protected boolean __isInRootValueSet() {
        long longValue = longValue();
        return 0L <= longValue && longValue <= 255L;
    }

    /**
     * Rejects any object that is not an Iso3833VehicleType or subclass before the inherited
     * comparison runs.
     */
    public boolean equals(Object o) {
        if (!(o instanceof Iso3833VehicleType))
            return false;
        else
            return super.equals(o);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    public long getLowerBound() {
        return 0L;
    }

    public String getTypeName() {
        return "Iso3833VehicleType";
    }

    public long getUpperBound() {
        return 255L;
    }

    public boolean isLowerBoundDefined() {
        return true;
    }

    public boolean isUpperBoundDefined() {
        return true;
    }
    public Iso3833VehicleType()
    {

    }

}
