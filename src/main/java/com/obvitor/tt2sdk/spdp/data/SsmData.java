/*
 * Package-private, immutable implementation of SsmMessage with eight long values, a vehicle role
 * and a priority request state. Only the role and the state are checked for null, and every long
 * is stored as given. equals, hashCode and toString cover all ten fields, so instances with equal
 * fields act as the same key in maps and sets.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.handlers.PriorityRequestState;

@SuppressWarnings("unused")
final class SsmData extends SsmMessage {

    private final long id;
    private final long stationId;
    private final long requestId;
    private final long sequenceNumber;
    private final long connectionId;
    private final long minutesOfYear;
    private final long remainderInSeconds;
    private final long duration;
    private final VehicleRole vehicleRole;
    private final PriorityRequestState prioritizationStatus;

    /**
     * No range checks run here: any long value, negative included, is stored exactly as passed,
     * including minutesOfYear, remainderInSeconds and duration.
     */
    SsmData(long id, long stationId, long requestId, long sequenceNumber, long connectionId, long minutesOfYear,
            long remainderInSeconds, long duration, VehicleRole vehicleRole,
            PriorityRequestState prioritizationStatus) {
        this.id = id;
        this.stationId = stationId;
        this.requestId = requestId;
        this.sequenceNumber = sequenceNumber;
        this.connectionId = connectionId;
        this.minutesOfYear = minutesOfYear;
        this.remainderInSeconds = remainderInSeconds;
        this.duration = duration;
        // The role is checked before the state, so when both are null the message names
        // vehicleRole.
        if (vehicleRole == null) {
            throw new NullPointerException("Null vehicleRole");
        }
        this.vehicleRole = vehicleRole;
        if (prioritizationStatus == null) {
            throw new NullPointerException("Null prioritizationStatus");
        }
        this.prioritizationStatus = prioritizationStatus;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public long getStationId() {
        return stationId;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public long getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public long getConnectionId() {
        return connectionId;
    }

    @Override
    public long getMinutesOfYear() {
        return minutesOfYear;
    }

    @Override
    public long getRemainderInSeconds() {
        return remainderInSeconds;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public VehicleRole getVehicleRole() {
        return vehicleRole;
    }

    @Override
    public PriorityRequestState getPrioritizationStatus() {
        return prioritizationStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any SsmMessage and compares through its getters: the eight longs with == and the
        // two objects with equals, which cannot meet null on this side because the constructor
        // rejected it.
        if (o instanceof SsmMessage) {
            SsmMessage that = (SsmMessage) o;
            return id == that.getId()
                    && stationId == that.getStationId()
                    && requestId == that.getRequestId()
                    && sequenceNumber == that.getSequenceNumber()
                    && connectionId == that.getConnectionId()
                    && minutesOfYear == that.getMinutesOfYear()
                    && remainderInSeconds == that.getRemainderInSeconds()
                    && duration == that.getDuration()
                    && vehicleRole.equals(that.getVehicleRole())
                    && prioritizationStatus.equals(that.getPrioritizationStatus());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // that field's hash; int overflow wraps around as Java defines, so large products are
        // expected.
        int hash = 1;
        hash *= 1000003;
        // A long is folded to an int by XORing its high and low halves: id 0x3_0000_0005 gives 3 ^
        // 5 = 6.
        hash ^= (int) ((id >>> 32) ^ id);
        hash *= 1000003;
        hash ^= (int) ((stationId >>> 32) ^ stationId);
        hash *= 1000003;
        hash ^= (int) ((requestId >>> 32) ^ requestId);
        hash *= 1000003;
        hash ^= (int) ((sequenceNumber >>> 32) ^ sequenceNumber);
        hash *= 1000003;
        hash ^= (int) ((connectionId >>> 32) ^ connectionId);
        hash *= 1000003;
        hash ^= (int) ((minutesOfYear >>> 32) ^ minutesOfYear);
        hash *= 1000003;
        hash ^= (int) ((remainderInSeconds >>> 32) ^ remainderInSeconds);
        hash *= 1000003;
        hash ^= (int) ((duration >>> 32) ^ duration);
        hash *= 1000003;
        // The object hashes enter last; a new field must be added both to equals and to this mix
        // so that equal objects keep equal hashes.
        hash ^= vehicleRole.hashCode();
        hash *= 1000003;
        hash ^= prioritizationStatus.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Prints all ten fields in declaration order under the name SsmData.
        return "SsmData{id=" + id + ", stationId=" + stationId + ", requestId=" + requestId + ", sequenceNumber="
                + sequenceNumber + ", connectionId=" + connectionId + ", minutesOfYear=" + minutesOfYear
                + ", remainderInSeconds=" + remainderInSeconds + ", duration=" + duration + ", vehicleRole="
                + vehicleRole + ", prioritizationStatus=" + prioritizationStatus + "}";
    }

}
