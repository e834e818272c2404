/*
 * Immutable facility status; of passes all four fields to AutoValue_SpdpDynamicMessage, which
 * supplies equals, hashCode and toString, so two reports with the same values compare equal.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.google.auto.value.AutoValue;

/**
 * The current status of a parking facility, joined to its static data by identifier.
 */
@AutoValue
public abstract class SpdpDynamicMessage implements DataClass {

    public static SpdpDynamicMessage of(String identifier, boolean open, int capacity, int vacantSpaces) {
        return new AutoValue_SpdpDynamicMessage(identifier, open, capacity, vacantSpaces);
    }

    public abstract String getIdentifier();

    public abstract boolean isOpen();

    public abstract int getCapacity();

    public abstract int getVacantSpaces();
}
