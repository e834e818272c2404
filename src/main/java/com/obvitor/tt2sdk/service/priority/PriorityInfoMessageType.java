/*
 * Two message types, SSM and SRM, used for priority info messages.
 */
package com.obvitor.tt2sdk.service.priority;

public enum PriorityInfoMessageType {
    SSM,
    SRM
}
