/*
 * Supplies the default behaviour for every request state: reacting to map matches, server replies
 * and timer events, sending updates and cancellations, and deciding when travel time has changed
 * enough to update. Subclasses set their tag in the constructor and override only what differs.
 * Each reply replaces the state object in the shared PriorityContext. Rejection, missing replies,
 * passing the stop line or losing the approach stop the timers and send a cancellation.
 */
package com.obvitor.tt2sdk.priority.state;

import com.obvitor.tt2sdk.controller.MatchPosition;
import com.obvitor.tt2sdk.controller.SegmentMatch;
import com.obvitor.tt2sdk.engine.TrafficLightManager;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.priority.PriorityRejectReason;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;
import com.obvitor.tt2sdk.support.LaneLookup;

import java.util.List;

public abstract class PriorityState implements PriorityStateHandler {

    /**
     * Tag returned by getState and toString; subclass constructors overwrite the INIT set here.
     */
    protected State state;
    protected static final double STOP_LINE_PASSED_METERS = 5.0;
    protected static final double APPROACH_RANGE_METERS = 15.0;

    protected PriorityContext context;

    public PriorityState(PriorityContext context) {
        this.state = State.INIT;
        this.context = context;
    }

    @Override
    public synchronized void onApproachMatches(List<TrafficLightManager.MapMatch> maps, TurnIntention meta) {
        if (context.isFinished()) {
            return;
        }

        // Only the first map of this intersection that yields an approach match is handled; the
        // method returns after it.
        for (TrafficLightManager.MapMatch map : maps) {
            if (!(context.getIntersectionId() == map
                    .getIntersection()
                    .getId() && context.getRegionId() == map
                    .getIntersection()
                    .getRegion())) {
                //not a match for this request
                continue;

            }

            // Losing the match starts the 3-second not-approaching timer instead of ending the
            // request at once.
            if (!map.isMatched()) {
                //notify this request that we are no longer map matched
                context
                        .getLogger()
                        .debug("prio: not matched on ingress. " + context.toString());
                context.scheduleNotApproachingTimeout();
                continue;
            }

            //see if we can retrieve this approachId on this update
            SegmentMatch<Lane> match = LaneLookup.matchForApproach(map.getLanes(), context.getApproachId());

            // No lane in this map carries the stored approach id.
            if (match == null) {
                //request lost
                context
                        .getLogger()
                        .debug("prio: Not map matched to any intersection received for %s", context.toString());
                context.scheduleNotApproachingTimeout();

                continue;
            }

            final Lane lane = match.getSegment();

            //see if we need an update if so send one
            if (needsUpdate(match, map
                    .getIntersection()
                    .getGeneralSpeedLimit())) {
                sendUpdate();
            }

            // A usable match removes every pending not-approaching run.
            context.cancelNotApproachingTask();

            // BEFORE the lane by 5 m or more counts as past the stop line. For example, 4 m keeps
            // the request, while 6 m cancels and finishes it.
            if (match.getMatchPosition() == MatchPosition.BEFORE) {
                //far enough past the stop line: cancel and finish the request
                if (match.getDistanceToSegmentMeters() >= STOP_LINE_PASSED_METERS) {
                    context
                            .getLogger()
                            .debug("prio: passed the stopline. " + match.getDistanceToSegmentMeters() + context.toString());

                    stopUpdates();
                    sendCancellation();
                    context.setFinished(true);
                }
            }

            return;
        }

        // Reached when no map of this intersection produced an approach match.
        context.scheduleNotApproachingTimeout();
    }

    @Override
    public synchronized void onGranted() {
        context.cancelResponseTimeout();
        context
                .getLogger()
                .debug("Prio: GRANTED received for %s", context.toString());
        context.setState(new GrantedState(context));
    }

    @Override
    public synchronized void onNoMovement() {
        // Outside GrantedState a firing green watch only clears the stop-line distance, so a new
        // watch can start later.
        context.setDistanceToStopLine(-1);
    }

    @Override
    public synchronized void onRequested() {
        context.cancelResponseTimeout();
        context
                .getLogger()
                .debug("Prio: Requested received for %s", context.toString());
        context.setState(new RequestedState(context));
    }

    @Override
    public synchronized void onReserviceLocked() {
        context.cancelResponseTimeout();
        context
                .getLogger()
                .debug("Prio: RESERVICE_LOCKED received for %s", context.toString());
        stopUpdates();
        sendCancellation();
        context.setState(new RejectedState(context));
        context.setRejectReason(PriorityRejectReason.RESERVICE_LOCKED);
    }

    @Override
    public synchronized void onRejected() {
        context
                .getLogger()
                .debug("Prio: REJECTED received for %s", context.toString());
        stopUpdates();
        sendCancellation();
        // The reject reason is not changed here, so it keeps its earlier value.
        context.setState(new RejectedState(context));
    }

    @Override
    public synchronized void onMaxPresence() {
        context.cancelResponseTimeout();
        context
                .getLogger()
                .debug("Prio: MAX_PRESENCE received for %s", context.toString());

        stopUpdates();
        sendCancellation();
        context.setState(new RejectedState(context));
        context.setRejectReason(PriorityRejectReason.MAX_PRESENCE);
    }

    @Override
    public synchronized void onUpdateTick() {
        sendUpdate();
    }

    @Override
    public synchronized void onResponseTimeout() {
        context
                .getLogger()
                .debug("prio: message response timeout " + context.toString());
        //We did not receive a response, send again.

        int count = context.getRetryCount();

        if (count < 3) {
            // sendUpdate re-arms the response timeout, so each resend gets another 1.5 seconds.
            sendUpdate();
            context.setRetryCount(count + 1);
        } else {
            context
                    .getLogger()
                    .debug("prio: no resposnse, cancel request " + context.toString());
            stopUpdates();
            sendCancellation();

            context.setRejectReason(PriorityRejectReason.NO_RESPONSE);
            context.setState(new RejectedState(context));
        }
    }

    @Override
    public synchronized void onNotApproachingTimeout() {
        if (context.isFinished()) {
            return;
        }

        // Timers are stopped and the cancellation sent before the request is marked finished.
        stopUpdates();
        sendCancellation();

        context.setFinished(true);
        context
                .getLogger()
                .debug("prio:  handleNotApproachingTimeout() request is finished " + context.toString());
    }

    @Override
    public void sendUpdate() {
        //nothing to update once finished or without a connection or approachId
        if (context.isFinished()) {
            stopUpdates();
            return;
        }

        // With neither a connection nor an approach id there is nothing to address, and timers are
        // left as they are.
        if (context.getConnection() == null && context.getApproachId() == PriorityContext.UNSET_ID) {
            return;
        }

        // Stopping before restarting below keeps one tick chain pending, also when this runs from
        // the tick itself.
        context.stopUpdateTick();

        context
                .getLogger()
                .debug("Prio: sending update for %s %s[%d]  turn[%s]", context.toString(), context.getConnection() != null ? "connectionId" : "approachId", context.getConnection() != null ? context
                        .getConnection()
                        .getConnectionId() : context.getApproachId(), context.getConnection() != null ? LaneLookup.toTurnIntention(context
                        .getConnection()
                        .getManeuver()) : "all");

        context.scheduleResponseTimeout();

        // Connection mode sends the connection id; approach mode sends the approach id.
        if (!context.getSender().isApproachBased()) {
            context.sendRequest(PriorityRequest.UPDATE, context
                    .getConnection()
                    .getConnectionId(), PriorityContext.UNSET_ID);
        } else {
            context.sendRequest(PriorityRequest.UPDATE, PriorityContext.UNSET_ID, context.getApproachId());
        }

        context.startUpdateTick();
    }

    @Override
    public synchronized void onIgnored() {
        // nop
    }

    @Override
    public synchronized void onMatchTimeout() {
        if (context.isFinished()) {
            return;
        }

        // Handled like a lost match: the not-approaching timer decides.
        context.scheduleNotApproachingTimeout();
    }

    @Override
    public synchronized void onProcessing() {
        context.cancelResponseTimeout();
        context
                .getLogger()
                .debug("Prio: Processing received for %s", context.toString());
        context.setState(new ProcessingState(context));
    }

    @Override
    public synchronized void onTrafficLights(List<TrafficLightInfoMessage> trafficLights) {
        // nop
    }

    @Override
    public synchronized void onWatchOtherTraffic() {
        context.cancelResponseTimeout();
        context
                .getLogger()
                .debug("Prio: WATCH_OTHER_TRAFFIC received for %s", context.toString());
        // Moves to GrantedState, so getState reports GRANTED.
        context.setState(new GrantedState(context));
    }

    protected void sendCancellation() {
        context.cancelResponseTimeout();
        // The green watch is cleared too, so it cannot fire onNoMovement after the request ends.
        context.cancelGreenWatch();

        if (!context.getSender().isApproachBased()) {
            // In connection mode cancelSent blocks a second CANCELLATION, and nothing is sent
            // without a connection.
            if (context.getConnection() != null && !context.isCancelSent()) {
                context
                        .getLogger()
                        .debug("Prio: sending cancellation for %s connectionId[%d] turn[%s]", context.toString(), context
                                .getConnection()
                                .getConnectionId(), LaneLookup.toTurnIntention(context
                                .getConnection()
                                .getManeuver()));

                context.sendRequest(PriorityRequest.CANCELLATION, context
                        .getConnection()
                        .getConnectionId(), PriorityContext.UNSET_ID);
                context.setCancelSent(true);
            }

            return;
        }

        // In approach mode a cancellation is sent on each call.
        context
                .getLogger()
                .debug("Prio: sending cancellation for %s approachId[%d] ", context.toString(), context.getApproachId());

        context.sendRequest(PriorityRequest.CANCELLATION, PriorityContext.UNSET_ID, context.getApproachId());

        context.setCancelSent(true);
    }

    protected void startUpdateTimer() {
        context.startUpdateTick();
    }

    protected void stopUpdates() {
        context
                .getLogger()
                .debug("Stopping sending updates");

        context.cancelResponseTimeout();
        context.stopUpdateTick();

    }

    @Override
    public String toString() {
        return String.format("state=%s", state.name());
    }

    @Override
    public State getState() {
        return state;
    }

    protected boolean needsUpdate(SegmentMatch<Lane> match, float speed) {
        // Travel time is the distance along the lane divided by the speed limit, and counts only
        // while ON the lane with a positive distance; otherwise it is 0.
        double dist = match.getDistanceAlongSegmentMeters();
        double lastSent = context.getLastSentLength();
        double cur = 0;

        if (match.getMatchPosition() == MatchPosition.ON) {
            if (dist > 0) {
                cur = dist / speed;
            }
        }

        // For example, last 40 and now 36 gives a difference of 4 and 0.11 relative, so an update
        // is needed; last 40 and now 38 gives 2, so none is needed.
        double diff = Math.abs(lastSent - cur);
        // When cur is 0 this gives Infinity, or NaN if diff is 0 as well, and a NaN comparison
        // makes need false.
        double perc = diff / cur;

        boolean need = perc >= 0.1 && diff >= 3.0;

        // Stored whether or not an update is needed, so the next sendRequest carries the new
        // value.
        context.setTravelTime(cur);

        context
                .getLogger()
                .debug("prio: length=%f speed=%f  traveltime=%f lastSent=%f  diffAbs=%f diffPerc=%f needupdate=%s", dist, speed, context.getTravelTime(), lastSent, diff, perc, need);
        return need;
    }

    /**
     * Phases a request passes through, as reported by getState.
     */
    public enum State {
        INIT,
        REQUEST_SEND,
        REQUESTED,
        PROCESSING,
        GRANTED,
        WATCH_OTHER_TRAFFIC,
        REJECTED
    }
}
