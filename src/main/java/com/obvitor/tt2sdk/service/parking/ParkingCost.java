/*
 * Parcelable parking cost that pairs a cost string with a protocol version, built through the
 * static create factory.
 */
package com.obvitor.tt2sdk.service.parking;

import android.os.Parcelable;

public abstract class ParkingCost implements Parcelable {

    public static ParkingCost create(String cost, int protocolVersion) {
        return new AutoValue_ParkingCost(cost, protocolVersion);
    }

    public abstract String getCost();

    public abstract int getProtocolVersion();

}
