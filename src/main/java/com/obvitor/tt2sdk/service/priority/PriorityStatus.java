/*
 * Status values of a priority request, parcelled by constant name.
 */
package com.obvitor.tt2sdk.service.priority;

public enum PriorityStatus {
    CREATED,
    REQUEST_SEND,
    REQUESTED,
    PROCESSING,
    REJECTED,
    GRANTED,
    WATCH_OTHER_TRAFFIC,
    CANCELLED
}
