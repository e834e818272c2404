/*
 * Kinds of priority request action: request, update or cancellation.
 */
package com.obvitor.tt2sdk.service.priority;

public enum PriorityRequest {
    REQUEST,
    UPDATE,
    CANCELLATION
}
