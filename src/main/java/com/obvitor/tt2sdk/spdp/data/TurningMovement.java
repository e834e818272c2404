/*
 * Immutable value recording an id, vehicle type, request id, time, active flag and turn intention,
 * with AutoValue supplying equals, hashCode and toString.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.google.auto.value.AutoValue;

@SuppressWarnings("WeakerAccess")
@AutoValue
public abstract class TurningMovement implements DataClass {

    /**
     * AutoValue throws NullPointerException if the type or the intention is null.
     */
    public static TurningMovement of(long id, VehicleType type, long requestId, long time, boolean active, TurnIntention intention) {
        return new AutoValue_TurningMovement(id, type, requestId, time, active, intention);
    }

    public abstract long getId();

    public abstract VehicleType getType();

    public abstract long getRequestId();

    public abstract long getTime();

    public abstract boolean isActive();

    public abstract TurnIntention getIntention();

}
