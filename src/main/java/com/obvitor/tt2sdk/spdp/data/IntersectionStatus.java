package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.event.ActionId;
import com.obvitor.tt2sdk.event.EventHistory2;
import com.obvitor.tt2sdk.event.EventType;
import com.obvitor.tt2sdk.event.LocationTrace;
import com.obvitor.tt2sdk.service.warning.LaneStatus;
import com.google.auto.value.AutoValue;

import java.util.List;

@SuppressWarnings("unused")
@AutoValue
public abstract class IntersectionStatus implements DataClass {

    /**
     * Every property must be set before build(). None is marked nullable, so a missing one,
     * primitives included, makes build() throw IllegalStateException.
     */
    @SuppressWarnings("WeakerAccess")
    public static Builder getBuilder() {
        return new AutoValue_IntersectionStatus.Builder();
    }

    public abstract long getId();

    public abstract double getSpeed();

    public abstract long getTime();

    public abstract Point getLocation();

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through.
     */
    public abstract List<LaneStatus> getLanes();

    public abstract boolean isActive();

    public abstract int getPriority();

    public abstract ActionId getStatus();

    public abstract EventType getEventType();

    public abstract String getName();

    public abstract int getCount();

    public abstract long getTimestamp();

    public abstract EventHistory2 getEventHistory();

    public abstract List<LocationTrace> getLocationTraces();


    @SuppressWarnings({"unused", "WeakerAccess"})
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setId(long id);

        public abstract Builder setSpeed(double speed);

        public abstract Builder setTime(long time);

        public abstract Builder setLocation(Point location);

        public abstract Builder setLanes(List<LaneStatus> lanes);

        public abstract Builder setActive(boolean active);

        public abstract Builder setPriority(int priority);

        public abstract Builder setStatus(ActionId status);

        public abstract Builder setEventType(EventType eventType);

        public abstract Builder setName(String name);

        public abstract Builder setCount(int count);

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setEventHistory(EventHistory2 history);

        public abstract Builder setLocationTraces(List<LocationTrace> value);

        public abstract IntersectionStatus build();

    }

}
