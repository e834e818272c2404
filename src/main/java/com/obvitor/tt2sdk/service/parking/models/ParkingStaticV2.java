/*
 * Root wrapper holding a single ParkingFacilityInformation, the top of the static parking model
 * tree.
 */
package com.obvitor.tt2sdk.service.parking.models;

public class ParkingStaticV2 {

    private ParkingFacilityInformation parkingFacilityInformation;

    public ParkingFacilityInformation getParkingFacilityInformation() {
        return parkingFacilityInformation;
    }

}
