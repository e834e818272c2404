/*
 * Waits until the vehicle is map-matched on an approach of this request's intersection, then sends
 * the first priority request and switches to REQUEST_SEND. In approach mode the request names the
 * approach. In connection mode selectManeuver must first find a lane connection, and nothing is
 * sent while none is found. The update tick and the response timeout are started with the request,
 * so retries and periodic updates then run through the PriorityState defaults.
 */
package com.obvitor.tt2sdk.priority.state;

import com.obvitor.tt2sdk.controller.MatchPosition;
import com.obvitor.tt2sdk.controller.SegmentMatch;
import com.obvitor.tt2sdk.engine.TrafficLightManager;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.support.LaneLookup;

import java.util.List;

public class InitState extends PriorityState {

    public InitState(PriorityContext context) {
        super(context);
        this.state = State.INIT;
    }

    @Override
    public synchronized void onApproachMatches(List<TrafficLightManager.MapMatch> maps, TurnIntention turn) {
        if (context.isFinished()) {
            return;
        }

        for (TrafficLightManager.MapMatch map : maps) {
            if (!map.isMatched())
                continue;

            // Maps for other intersections or regions are skipped.
            if (context.getIntersectionId() == map
                    .getIntersection()
                    .getId() && context.getRegionId() == map
                    .getIntersection()
                    .getRegion()) {

                // The approach id is stored even when the position check below fails, so a later
                // pass and the update logic can use it.
                SegmentMatch<Lane> match = LaneLookup.bestMatch(map.getLanes());
                Lane lane = match.getSegment();
                context.setApproachId(lane.getIngressApproachNumber());

                // Sends only when on the lane or at most 15 m after it; for example, AFTER at 12 m
                // sends and AFTER at 20 m waits. needsUpdate is called for its side effect of
                // storing the current travel time that sendRequest puts into the request.
                if (match.getMatchPosition() == MatchPosition.ON || (match.getMatchPosition() == MatchPosition.AFTER && match.getDistanceToSegmentMeters() <= APPROACH_RANGE_METERS)) {
                    //bingo we have a approach or are just on approach
                    needsUpdate(match, map
                            .getIntersection()
                            .getGeneralSpeedLimit());

                    context.getSender().getManeuver(turn);

                    // Approach mode sends the approach id with UNSET_ID for the connection;
                    // connection mode does the reverse.
                    if (context.getSender().isApproachBased()) {
                        startUpdateTimer();

                        context
                                .getLogger()
                                .debug("Prio: sending request for %s approachId=%d", context.toString(), context.getApproachId());

                        // The response timeout is armed before sending, so a lost reply leads to
                        // the retries in onResponseTimeout.
                        context.scheduleResponseTimeout();
                        context.sendRequest(PriorityRequest.REQUEST, PriorityContext.UNSET_ID, context.getApproachId());
                        context.setState(new RequestSendState(context));
                        continue;
                    } else {
                        //Should we send someting for these lanes?
                        selectManeuver(map, turn);

                        // Without a connection this map yields no request; the state stays INIT,
                        // so a later update can try again.
                        if (context.getConnection() == null) {
                            context
                                    .getLogger()
                                    .debug("prio: No request will be send - no valid vim or turn indication found on this approach");
                            continue;
                        }

                        startUpdateTimer();
                        // The stored turn follows the chosen connection's maneuver, which may
                        // differ from the incoming indication when the connection came from the
                        // sender's maneuver.
                        context.setTurn(LaneLookup.toTurnIntention(context
                                .getConnection()
                                .getManeuver()));
                        context
                                .getLogger()
                                .debug("Prio: sending request for %s connectionId=%d maneuver=%s", context.toString(), context
                                        .getConnection()
                                        .getConnectionId(), LaneLookup.toTurnIntention(context
                                .getConnection()
                                .getManeuver()));
                        context.scheduleResponseTimeout();
                        context.sendRequest(PriorityRequest.REQUEST, context
                                .getConnection()
                                .getConnectionId(), PriorityContext.UNSET_ID);

                        context.setState(new RequestSendState(context));
                        continue;
                    }
                }
            }
        }
    }

    /**
     * Sets the context connection, using the sender's maneuver when there is no turn indication
     * and otherwise the indication, and leaves the connection unchanged when neither applies.
     */
    private void selectManeuver(TrafficLightManager.MapMatch map, TurnIntention turnIntention) {
        //check first the active maneuvers and check if we have a match an all target lights
        List<SegmentMatch<Lane>> multimaps = map.getLanes();
        // The first lane match is taken as the current lane; map.getLanes() must not be empty, or
        // get(0) throws.
        Lane best = multimaps
                .get(0)
                .getSegment();

        //first check which interaction type is active
        VehicleIntersectionManeuver vim = context
                .getSender()
                .getManeuver(turnIntention);

        if (vim != null) {
            //we have a technical intersection
            if (turnIntention == TurnIntention.UNKNOWN) {
                //find the connection based on the technical lane
                Lane ingress = LaneLookup.findLane(vim.getIngressLaneId(), map
                        .getIntersection()
                        .getLanes());

                // Once the ingress lane is found, the connection to the maneuver's egress lane is
                // taken even if that lookup returns null.
                if (ingress != null) {
                    context.setConnection(LaneLookup.findConnection(vim.getEgressLaneId(), ingress.getConnectionDataList()));
                    return;
                }
            }
        }

        //align with the turn indication
        if (turnIntention != TurnIntention.UNKNOWN) {
            // The turn is stored even when no matching connection turns up.
            context.setTurn(turnIntention);
            for (LaneInfo lane : best.getConnectionDataList()) {
                context.setConnection(LaneLookup.findConnectionForTurn(map.getIntersection(), best, turnIntention));

                // The search stops at a connection whose maneuver flag at the turn's index is set.
                if (context.getConnection() != null) {
                    //we found an connection where the indication is aligned with the turn
                    if (context
                            .getConnection()
                            .getManeuver()
                            .get(LaneLookup.maneuverIndex(turnIntention)))
                        return;
                }
            }
        }

        //don't make turn predictions if there is no valid vim or indication set
    }
}
