/*
 * Static searches over MAP lane data: picking the best segment match for a lane, finding a lane or
 * connection by id, and converting between turn intentions and maneuver bit indexes.
 * findConnectionForTurn and toTurnIntention both go through maneuverIndex, so the bit numbering is
 * kept in one switch.
 */
package com.obvitor.tt2sdk.support;

import com.obvitor.tt2sdk.controller.SegmentMatch;
import com.obvitor.tt2sdk.controller.SegmentMatchScoreComparator;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.location.TurnIntention;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;

/**
 * Lookups on MAP lanes and their connections. Maneuver bits follow DSRC AllowedManeuvers: bit 0
 * straight, bit 1 left, bit 2 right.
 */
public final class LaneLookup {

    private LaneLookup() {
    }

    /** The highest-scoring match, or null for an empty list. */
    public static SegmentMatch<Lane> bestMatch(List<SegmentMatch<Lane>> matches) {
        // SegmentMatchScoreComparator decides which match counts as best; Collections.min returns
        // the one it orders first.
        return matches.isEmpty() ? null : Collections.min(matches, new SegmentMatchScoreComparator<>());
    }

    /** The highest-scoring match on a lane of the given ingress approach, or null. */
    public static SegmentMatch<Lane> matchForApproach(List<SegmentMatch<Lane>> matches, long approachId) {
        SegmentMatch<Lane> best = null;
        for (SegmentMatch<Lane> match : matches) {
            // The strict > keeps the earlier match on a tie; for example, two matches scoring 0.8
            // return the first one.
            if (match.getSegment().getIngressApproachNumber() == approachId && (best == null || match.getScore() > best.getScore())) {
                best = match;
            }
        }
        return best;
    }

    public static Lane findLane(long laneId, List<Lane> lanes) {
        // Linear scan; with duplicate ids the first lane in list order wins.
        for (Lane lane : lanes) {
            if (lane.getId() == laneId) {
                return lane;
            }
        }
        return null;
    }

    /** The connection that leads to the given egress lane, or null. */
    public static LaneInfo findConnection(long egressLaneId, List<LaneInfo> connections) {
        for (LaneInfo connection : connections) {
            if (connection.getLaneId() == egressLaneId) {
                return connection;
            }
        }
        return null;
    }

    /** The first connection of the ingress lane that allows the turn, or null. */
    public static LaneInfo findConnectionForTurn(IntersectionMap map, Lane ingress, TurnIntention turn) {
        // For UNKNOWN the index is -1; the index >= 0 check then skips every connection, avoiding
        // BitSet.get(-1), which throws, and the method returns null.
        int index = maneuverIndex(turn);
        for (LaneInfo connection : ingress.getConnectionDataList()) {
            if (index >= 0 && connection.getManeuver().get(index)) {
                return connection;
            }
        }
        return null;
    }

    /** Straight wins over left, left over right; UNKNOWN when none of the three is allowed. */
    public static TurnIntention toTurnIntention(BitSet maneuvers) {
        // Example: a BitSet with bits 1 and 2 set (left and right) returns LEFT_TURN.
        for (TurnIntention turn : new TurnIntention[]{TurnIntention.NO_TURN, TurnIntention.LEFT_TURN, TurnIntention.RIGHT_TURN}) {
            if (maneuvers.get(maneuverIndex(turn))) {
                return turn;
            }
        }
        return TurnIntention.UNKNOWN;
    }

    /** The maneuver bit of a turn, -1 for UNKNOWN. */
    public static int maneuverIndex(TurnIntention turn) {
        // A null turn makes the switch throw NullPointerException.
        switch (turn) {
            case NO_TURN:
                return 0;
            case LEFT_TURN:
                return 1;
            case RIGHT_TURN:
                return 2;
            default:
                return -1;
        }
    }
}
