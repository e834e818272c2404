/*
 * Immutable value holding an event's action id, type and subtype, a cancellation flag, location
 * traces, an optional history, a position, lane statuses and timing values. Callers fill it
 * through the Builder and read it through the getters. AutoValue supplies the implementing class,
 * with equals, hashCode and toString over all fourteen properties.
 */
package com.obvitor.tt2sdk.spdp.data;

import androidx.annotation.Nullable;

import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.event.ActionId;
import com.obvitor.tt2sdk.event.EventHistory;
import com.obvitor.tt2sdk.event.EventType;
import com.obvitor.tt2sdk.event.LocationTrace;
import com.obvitor.tt2sdk.service.warning.LaneStatus;
import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * A decoded DENM: the event, where it is and the traces leading to it.
 */
@SuppressWarnings("unused")
@AutoValue
public abstract class IntersectionStatus implements DataClass {

    /**
     * Every property except the event history and the source must be set before build().
     */
    public static Builder getBuilder() {
        // Each call returns a new, empty builder whose setters return that same builder for
        // chaining.
        return new AutoValue_IntersectionStatus.Builder();
    }

    public abstract ActionId getActionId();

    public abstract EventType getEventType();

    public abstract int getEventSubType();

    public abstract boolean isCancellation();

    public abstract List<LocationTrace> getLocationTraces();

    /**
     * Null is accepted here and for the source; the setters of the other object properties throw
     * NullPointerException when given null.
     */
    @Nullable
    public abstract EventHistory getEventHistory();

    /**
     * A plain double, so it must be set even when the history is null.
     */
    public abstract double getEventHistoryLength();

    public abstract int getWarningInfoType();

    public abstract Point getEventPosition();

    public abstract List<LaneStatus> getLaneStatuses();

    public abstract long getClosedLanes();

    public abstract long getEventValidity();

    public abstract long getEventDuration();

    @Nullable
    public abstract String getSource();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder actionId(ActionId actionId);

        public abstract Builder eventType(EventType eventType);

        public abstract Builder eventSubType(int eventSubType);

        public abstract Builder cancellation(boolean cancellation);

        public abstract Builder locationTraces(List<LocationTrace> locationTraces);

        public abstract Builder eventHistory(@Nullable EventHistory eventHistory);

        public abstract Builder eventHistoryLength(double eventHistoryLength);

        public abstract Builder warningInfoType(int warningInfoType);

        public abstract Builder eventPosition(Point eventPosition);

        public abstract Builder laneStatuses(List<LaneStatus> laneStatuses);

        public abstract Builder closedLanes(long closedLanes);

        public abstract Builder eventValidity(long eventValidity);

        public abstract Builder eventDuration(long eventDuration);

        public abstract Builder source(@Nullable String source);

        /**
         * Throws IllegalStateException naming each required property still unset, primitives
         * included.
         */
        public abstract IntersectionStatus build();
    }
}
