/*
 * Priority info message for one intersection: intersection id, status, turn intention and reject
 * reason, on top of priority, id and revision. create builds an AutoValue_PriorityInfoMessage,
 * whose base throws NullPointerException if any of the three enum arguments is null.
 */
package com.obvitor.tt2sdk.service.priority;

import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.InfoMessage;

public abstract class PriorityInfoMessage extends InfoMessage {

    public static PriorityInfoMessage create(int priority, long id, long revision, long intersectionId,
                                             PriorityStatus priorityStatus, TurnIntention turnIntention,
                                             PriorityRejectReason rejectReason) {
        return new AutoValue_PriorityInfoMessage(priority, id, revision, intersectionId,
                priorityStatus, turnIntention, rejectReason);
    }

    public abstract long getIntersectionId();

    public abstract PriorityStatus getPriorityStatus();

    public abstract TurnIntention getTurnIntention();

    public abstract PriorityRejectReason getRejectReason();

}
