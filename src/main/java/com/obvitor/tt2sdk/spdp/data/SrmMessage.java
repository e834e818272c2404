/*
 * Abstract view of a request message with station id, vehicle type and role, priority request and
 * identity. The factory returns a SrmData, whose constructor throws NullPointerException for any
 * null reference argument.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class SrmMessage implements DataClass {

    public static SrmMessage of(long stationId, VehicleType vehicleType, VehicleRole vehicleRole, PriorityRequest priorityRequestType, String identity) {
        return new SrmData(stationId, vehicleType, vehicleRole, priorityRequestType, identity);
    }

    public abstract long getStationId();

    public abstract VehicleType getVehicleType();

    public abstract VehicleRole getVehicleRole();

    public abstract PriorityRequest getPriorityRequestType();

    public abstract String getIdentity();

}
