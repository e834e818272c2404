/*
 * Kinds of speed limit; IntersectionMap.getVehicleMaxSpeed searches for VEHICLE_MAX_SPEED.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

public enum SpeedLimitType {
    VEHICLE_MAX_SPEED;
}
