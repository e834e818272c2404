/*
 * Immutable AutoValue for one timed movement event of a signal group: its phase, timing values,
 * reason for waiting and advised speeds. It also looks up the speed that applies at a given
 * distance before the stop line.
 */
package com.obvitor.tt2sdk.trafficlight.spat;

import com.google.auto.value.AutoValue;
import com.obvitor.tt2sdk.service.trafficlight.ReasonForWaiting;

import java.util.List;

/**
 * One movement event: its phase, when it changes (epoch ms, -1 when unknown), the minimum and
 * maximum time left (ms from the reference time) and the advised speeds.
 */
@AutoValue
public abstract class StateTimeSpeed {

    public static StateTimeSpeed of(long changeTime, long sigmaTime, long minTime, long maxTime, PhaseStateType eventState,
                                    List<AdvisedSpeed> speeds, ReasonForWaiting reasonForWaiting) {
        return new AutoValue_StateTimeSpeed(changeTime, sigmaTime, minTime, maxTime, eventState, speeds, reasonForWaiting);
    }

    public abstract long getChangeTime();

    public abstract long getSigmaTime();

    public abstract long getMinTime();

    public abstract long getMaxTime();

    public abstract PhaseStateType getEventState();

    public abstract List<AdvisedSpeed> getSpeeds();

    public abstract ReasonForWaiting getReasonForWaiting();

    /**
     * The first advised speed whose zone (metres before the stop line, 0 = no zone given) covers
     * the distance, or 0 when none does.
     */
    public float getSpeedAt(double distance) {
        // The first match in list order wins, so zones should run from nearest to farthest. With
        // zones of 100 m at 8 and 300 m at 12, distance 250 gives 12 and distance 50 gives 8; an
        // empty list gives 0.
        for (AdvisedSpeed speed : getSpeeds()) {
            if (speed.getDistance() == 0 || distance <= speed.getDistance()) {
                return speed.getSpeed();
            }
        }
        return 0;
    }
}
