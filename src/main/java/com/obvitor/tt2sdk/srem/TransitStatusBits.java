/*
 * Maps a TransitStatus to an 8-bit BitSet with at most one bit set: bit 0 for LOADING through bit
 * 5 for AT_STOP_LINE, and an empty set for any other status.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.configuration.TransitStatus;

import java.util.BitSet;

public class TransitStatusBits {

    private TransitStatusBits() {};

    public static BitSet toBitSet(TransitStatus transitStatus) {
        BitSet bitSet = new BitSet(8);

        // A null status throws NullPointerException; the default branch comes first but still
        // matches only values not listed.
        switch (transitStatus) {
            default:
                break;
            case LOADING:
                bitSet.set(0);
                break;
            case AN_ADA_USE:
                bitSet.set(1);
                break;
            case A_BIKE_LOAD:
                bitSet.set(2);
                break;
            case DOOR_OPEN:
                bitSet.set(3);
                break;
            case CHARGING:
                bitSet.set(4);
                break;
            case AT_STOP_LINE:
                bitSet.set(5);
                break;
        }

        return bitSet;
    }

}
