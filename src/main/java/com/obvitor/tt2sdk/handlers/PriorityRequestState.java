/*
 * Names the states of a priority request. fromCode maps integer codes 0 to 7 onto them, and
 * toPriorityStatus collapses them into the PriorityStatus values REQUESTED, GRANTED and REJECTED.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.service.priority.PriorityStatus;

public enum PriorityRequestState {
  UNKNOWN,
  REQUESTED,
  PROCESSING,
  WATCH_OTHER_TRAFFIC,
  GRANTED,
  REJECTED,
  MAX_PRESENCE,
  RESERVICE_LOCKED;

  static {
    UNKNOWN.code = 0;
    REQUESTED.code = 1;
    PROCESSING.code = 2;
    WATCH_OTHER_TRAFFIC.code = 3;
    GRANTED.code = 4;
    REJECTED.code = 5;
    MAX_PRESENCE.code = 6;
    RESERVICE_LOCKED.code = 7;
  }

  private int code;

  public static PriorityRequestState fromCode(int code) {
    for (var status : values()) {
      if (status.code == code) {
        return status;
      }
    }
    // Any code outside 0 to 7, such as 8 or -1, throws instead of returning UNKNOWN.
    throw new IllegalArgumentException("unexpected value " + code);
  }

  public static PriorityStatus toPriorityStatus(PriorityRequestState state) {
    // REQUESTED and PROCESSING map to REQUESTED, only GRANTED maps to GRANTED, and every other
    // state maps to REJECTED. A null state throws NullPointerException at the switch.
    switch (state) {
      case UNKNOWN:
        return PriorityStatus.REJECTED;
      case REQUESTED:
        return PriorityStatus.REQUESTED;
      case PROCESSING:
        return PriorityStatus.REQUESTED;
      case WATCH_OTHER_TRAFFIC:
        return PriorityStatus.REJECTED;
      case GRANTED:
        return PriorityStatus.GRANTED;
      case REJECTED:
        return PriorityStatus.REJECTED;
      case MAX_PRESENCE:
        return PriorityStatus.REJECTED;
      case RESERVICE_LOCKED:
        return PriorityStatus.REJECTED;
      default:
        return PriorityStatus.REJECTED;
    }
  }
}
