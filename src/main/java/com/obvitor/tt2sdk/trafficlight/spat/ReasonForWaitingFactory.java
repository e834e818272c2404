/*
 * Static lookup from an integer condition code to a ReasonForWaiting constant, chosen by its
 * position in that enum.
 */
package com.obvitor.tt2sdk.trafficlight.spat;

import com.obvitor.tt2sdk.service.trafficlight.ReasonForWaiting;

/**
 * Maps the AddGrpC ExceptionalCondition code of a movement event; ReasonForWaiting lists the
 * conditions in code order.
 */
public final class ReasonForWaitingFactory {

    private ReasonForWaitingFactory() {
    }

    // Unknown codes give UNKNOWN.
    public static ReasonForWaiting fromCode(int code) {
        ReasonForWaiting[] reasons = ReasonForWaiting.values();
        // Codes from 0 up to one less than the number of constants index directly; a negative code
        // or the count itself falls back to UNKNOWN.
        return code >= 0 && code < reasons.length ? reasons[code] : ReasonForWaiting.UNKNOWN;
    }
}
