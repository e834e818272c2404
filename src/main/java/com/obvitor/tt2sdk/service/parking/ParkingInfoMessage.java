package com.obvitor.tt2sdk.service.parking;

import com.obvitor.tt2sdk.service.InfoMessage;

public abstract class ParkingInfoMessage extends InfoMessage {

    /**
     * Arguments are passed on by position, and entranceHeight, capacity and freeSpace are all
     * ints. Swapping two of them still compiles but silently mixes up the values.
     */
    public static ParkingInfoMessage create(int priority, long id, long revision,
                                            String name, ParkingLocation location,
                                            ParkingCost cost, ParkingOpeningHours openingHours,
                                            int entranceHeight, int capacity, int freeSpace
    ) {
        return new AutoValue_ParkingInfoMessage(priority,
                id,
                revision,
                name,
                location,
                cost,
                openingHours,
                entranceHeight,
                capacity,
                freeSpace);
    }

    public abstract String getName();

    public abstract ParkingLocation getLocation();

    public abstract ParkingCost getCost();

    public abstract ParkingOpeningHours getOpeningHours();

    public abstract int getCapacity();

    public abstract int getEntranceHeight();

    public abstract int getFreeSpace();

}
