/*
 * Read-only view of one priority response, built through of, which forwards all ten values in
 * order to SsmData. The three non-abstract getters are aliases that expose fields under other
 * names: intersection id, ingress id and status.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.handlers.PriorityRequestState;

/**
 * One signal status package of an SSEM: the answer of an intersection to a priority request. The
 * id is the intersection reference ((region << 16) + id), the station id that of the requester.
 */
public abstract class SsmMessage implements DataClass {

    public static SsmMessage of(long id, long stationId, long requestId, long sequenceNumber, long connectionId,
                                long minutesOfYear, long remainderInSeconds, long duration, VehicleRole vehicleRole,
                                PriorityRequestState prioritizationStatus) {
        // Eight of the ten values are longs passed by position, so swapping two of them would
        // still compile.
        return new SsmData(id, stationId, requestId, sequenceNumber, connectionId, minutesOfYear, remainderInSeconds,
                duration, vehicleRole, prioritizationStatus);
    }

    public abstract long getId();

    public abstract long getStationId();

    public abstract long getRequestId();

    public abstract long getSequenceNumber();

    public abstract long getConnectionId();

    public abstract long getMinutesOfYear();

    public abstract long getRemainderInSeconds();

    public abstract long getDuration();

    public abstract VehicleRole getVehicleRole();

    public abstract PriorityRequestState getPrioritizationStatus();

    /**
     * Example: region 1 and intersection 5 give the id (1 << 16) + 5 = 65541.
     */
    public long getIntersectionId() {
        return getId();
    }

    // The requesting station; PriorityManager keeps its own station id as a context's ingress id.
    public long getIngressId() {
        return getStationId();
    }

    public PriorityRequestState getStatus() {
        return getPrioritizationStatus();
    }
}
