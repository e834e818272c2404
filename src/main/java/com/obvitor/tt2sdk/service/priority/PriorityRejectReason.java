/*
 * Reasons a priority request is rejected, parcelled by constant name.
 */
package com.obvitor.tt2sdk.service.priority;

public enum PriorityRejectReason {
    UNKNOWN,

    MAX_PRESENCE,

    NO_RESPONSE,

    RESERVICE_LOCKED
}
