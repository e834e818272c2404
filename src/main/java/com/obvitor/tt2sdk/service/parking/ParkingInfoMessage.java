/*
 * Parking info message that carries a name, location, cost, opening hours, entrance height,
 * capacity and free space, along with the priority, id and revision passed to create. create is
 * the entry point and returns a new AutoValue_ParkingInfoMessage built from those values.
 */
package com.obvitor.tt2sdk.service.parking;

import com.obvitor.tt2sdk.service.InfoMessage;

public abstract class ParkingInfoMessage extends InfoMessage {

    /**
     * The value class takes capacity, freeSpace and entranceHeight in that order.
     */
    public static ParkingInfoMessage create(int priority, long id, long revision,
                                            String name, ParkingLocation location,
                                            ParkingCost cost, ParkingOpeningHours openingHours,
                                            int entranceHeight, int capacity, int freeSpace
    ) {
        // The last three ints are reordered here: callers pass entranceHeight first, but it goes
        // last. For example, create(..., 4, 200, 35) stores capacity 200, freeSpace 35 and
        // entranceHeight 4, so changing either argument order without the other mixes up these
        // values.
        return new AutoValue_ParkingInfoMessage(priority,
                id,
                revision,
                name,
                location,
                cost,
                openingHours,
                capacity,
                freeSpace,
                entranceHeight);
    }

    public abstract String getName();

    public abstract ParkingLocation getLocation();

    public abstract ParkingCost getCost();

    public abstract ParkingOpeningHours getOpeningHours();

    public abstract int getCapacity();

    public abstract int getEntranceHeight();

    public abstract int getFreeSpace();

}
