/*
 * Immutable AutoValue pairing a signal group id with its list of timed movement events;
 * Intersection finds a state by this id.
 */
package com.obvitor.tt2sdk.trafficlight.spat;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * The movement events of one signal group, current event first.
 */
@AutoValue
public abstract class State {

    public static State of(long signalGroupId, List<StateTimeSpeed> timeSpeeds) {
        return new AutoValue_State(signalGroupId, timeSpeeds);
    }

    public abstract long getSignalGroupId();

    public abstract List<StateTimeSpeed> getTimeSpeeds();
}
