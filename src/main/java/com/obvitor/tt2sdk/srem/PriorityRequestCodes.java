/*
 * Converts PriorityRequest to codes 1..3 and back; the encoder signals an unlisted constant with
 * -1, while the decoder throws IllegalArgumentException for any code other than 1, 2 or 3,
 * including that -1.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.service.priority.PriorityRequest;

public class PriorityRequestCodes {
    private PriorityRequestCodes() {}

    /**
     * Null throws NullPointerException from the enum switch.
     */
    public static int priorityRequestToCode(PriorityRequest priorityRequest) {
        switch (priorityRequest) {
            case REQUEST:
                return 1;
            case UPDATE:
                return 2;
            case CANCELLATION:
                return 3;
            default:
                return -1;
        }
    }

    public static PriorityRequest priorityRequestFromCode(int code) {
        if (code == 1) {
            return PriorityRequest.REQUEST;
        } else if (code == 2) {
            return PriorityRequest.UPDATE;
        } else if (code == 3) {
            return PriorityRequest.CANCELLATION;
        } else {
            throw new IllegalArgumentException("Invalid code for priority request");
        }
    }
}
