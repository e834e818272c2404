/*
 * Package-private, immutable implementation of SrmMessage holding a station id, vehicle type and
 * role, priority request and identity. The constructor rejects null for the four reference fields,
 * and equals, hashCode and toString use all five fields.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;

@SuppressWarnings("unused")
final class SrmData extends SrmMessage {

    private final long stationId;
    private final VehicleType vehicleType;
    private final VehicleRole vehicleRole;
    private final PriorityRequest priorityRequestType;
    private final String identity;

    /**
     * Null checks run in field order, so the first null argument decides the exception message;
     * stationId is primitive and is stored as given, zero or negative included.
     */
    SrmData(long stationId, VehicleType vehicleType, VehicleRole vehicleRole, PriorityRequest priorityRequestType,
            String identity) {
        this.stationId = stationId;
        if (vehicleType == null) {
            throw new NullPointerException("Null vehicleType");
        }
        this.vehicleType = vehicleType;
        if (vehicleRole == null) {
            throw new NullPointerException("Null vehicleRole");
        }
        this.vehicleRole = vehicleRole;
        if (priorityRequestType == null) {
            throw new NullPointerException("Null priorityRequestType");
        }
        this.priorityRequestType = priorityRequestType;
        if (identity == null) {
            throw new NullPointerException("Null identity");
        }
        this.identity = identity;
    }

    @Override
    public long getStationId() {
        return stationId;
    }

    @Override
    public VehicleType getVehicleType() {
        return vehicleType;
    }

    @Override
    public VehicleRole getVehicleRole() {
        return vehicleRole;
    }

    @Override
    public PriorityRequest getPriorityRequestType() {
        return priorityRequestType;
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any SrmMessage through its getters, so an instance of another
        // implementation with equal values counts as equal from this side; the reverse direction
        // depends on that implementation's own equals.
        if (o instanceof SrmMessage) {
            SrmMessage that = (SrmMessage) o;
            return stationId == that.getStationId()
                    && vehicleType.equals(that.getVehicleType())
                    && vehicleRole.equals(that.getVehicleRole())
                    && priorityRequestType.equals(that.getPriorityRequestType())
                    && identity.equals(that.getIdentity());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and mixes in each field by multiplying by 1000003, then XORing; stationId's
        // two 32-bit halves are XORed first, so stationId 5 contributes 5 and 0x2_0000_0000
        // contributes 2.
        int hash = 1;
        hash *= 1000003;
        hash ^= (int) ((stationId >>> 32) ^ stationId);
        hash *= 1000003;
        hash ^= vehicleType.hashCode();
        hash *= 1000003;
        hash ^= vehicleRole.hashCode();
        hash *= 1000003;
        hash ^= priorityRequestType.hashCode();
        hash *= 1000003;
        hash ^= identity.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order under the name SrmData.
        return "SrmData{stationId=" + stationId + ", vehicleType=" + vehicleType + ", vehicleRole=" + vehicleRole
                + ", priorityRequestType=" + priorityRequestType + ", identity=" + identity + "}";
    }

}
