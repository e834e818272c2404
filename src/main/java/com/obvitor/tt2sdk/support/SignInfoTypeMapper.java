/*
 * Static helpers that turn engine values into the integer ids and codes of published info
 * messages: a process-wide id counter, enum ordinals as type codes, a packed intersection
 * reference and an event type chosen from two speeds.
 */
package com.obvitor.tt2sdk.support;

import com.obvitor.tt2sdk.restriction.RestrictionType;
import com.obvitor.tt2sdk.service.priority.PriorityInfoMessageType;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoType;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids and type codes of the info messages the engine publishes.
 */
public final class SignInfoTypeMapper {

    /**
     * Starts at 0, so the first id is 1. incrementAndGet gives concurrent callers distinct ids,
     * and past Integer.MAX_VALUE the value wraps to negative.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private SignInfoTypeMapper() {
    }

    /** A new message id, unique within this process. */
    public static int nextId() {
        return NEXT_ID.incrementAndGet();
    }

    /** The code of a sign's restriction type. */
    public static int toId(RestrictionType type) {
        return type.ordinal();
    }

    /** The code of a priority info message: it reports the state of a signal request. */
    public static int signInfoType() {
        return PriorityInfoMessageType.SSM.ordinal();
    }

    /** The id that joins an intersection id with its road regulator region. */
    public static long intersectionReference(long id, long region) {
        // The region sits above the low 16 bits: region 3 with id 5 gives 3 * 65536 + 5 = 196613.
        // The two parts stay separable only while id is below 65536.
        return (region << 16) + id;
    }

    /**
     * The kind of speed a traffic light message carries: an advice below the limit, the limit
     * itself, or no speed at all.
     */
    public static int getEventType(float targetSpeed, float speedLimit) {
        // With a limit of 13.9, target 0 gives TRAFFIC_SIGNAL, target 8 gives ADVISED_SPEED, and
        // 13.9 or more gives MAX_SPEED. A NaN target fails both tests and also gives MAX_SPEED.
        if (targetSpeed <= 0) {
            return TrafficLightInfoType.TRAFFIC_SIGNAL.ordinal();
        }
        if (targetSpeed < speedLimit) {
            return TrafficLightInfoType.ADVISED_SPEED.ordinal();
        }
        return TrafficLightInfoType.MAX_SPEED.ordinal();
    }
}
