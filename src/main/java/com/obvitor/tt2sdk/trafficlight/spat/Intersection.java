/*
 * Immutable AutoValue holding an intersection id and the signal states of its groups, with a
 * lookup of a state by signal group id.
 */
package com.obvitor.tt2sdk.trafficlight.spat;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * The signal states of one intersection of a SPAT message.
 */
@AutoValue
public abstract class Intersection {

    public static Intersection of(long id, List<State> states) {
        return new AutoValue_Intersection(id, states);
    }

    public abstract long getId();

    public abstract List<State> getStates();

    // Returns the first state of the signal group, or null if the message has none for it.
    public State getStateById(long signalGroupId) {
        // Linear scan in list order, so with duplicate group ids the earlier state wins; callers
        // must check for null.
        for (State state : getStates()) {
            if (state.getSignalGroupId() == signalGroupId) {
                return state;
            }
        }
        return null;
    }
}
