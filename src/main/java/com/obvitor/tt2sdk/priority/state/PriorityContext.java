/*
 * Holds all data of one priority request together with the current state object, and turns Handler
 * timers into state events. States read and change the shared fields and replace themselves
 * through setState. Each timer Runnable looks up the current state only when it fires, calls the
 * matching handler, and, except for the update tick, then tells the sender the state changed.
 * sendRequest stamps each message with the current travel time and a new sequence number.
 */
package com.obvitor.tt2sdk.priority.state;

import android.os.Handler;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.PrioritySender;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.priority.PriorityRejectReason;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;

public class PriorityContext {

    /**
     * Interval between periodic UPDATE messages.
     */
    private static final long PULSE_INTERVAL_MS = 10000;
    /**
     * Grace time after losing the approach before the request is finished.
     */
    private static final long NOT_APPROACHING_MS = 3000;
    /**
     * Wait for a reply before onResponseTimeout runs.
     */
    private static final long UPDATE_DELAY_MS = 1500;
    /**
     * Delay after a green light before GrantedState checks for movement.
     */
    private static final long GREEN_WATCH_MS = 30000;
    /**
     * Goes in whichever id slot does not apply: the connection slot in approach mode, the approach
     * slot in connection mode.
     */
    public static final long UNSET_ID = -1;

    private int requestId;
    private long regionId;
    private long intersectionId;
    private long approachId;
    private long ingressId;
    private double travelTime;
    /**
     * Travel time carried by the last sent message, the baseline needsUpdate compares against.
     */
    private double lastSentLength;
    private int sequenceNumber;
    /**
     * Negative while no green watch is active.
     */
    private double distanceToStopLine;
    private double distanceToLight;
    private Handler handler;
    private long greenStartTime;
    private PriorityStateHandler state;
    private int retryCount;
    private PrioritySender sender;
    private AppLogger logger;
    private PriorityRejectReason rejectReason;
    private TurnIntention turn;
    private boolean finished;
    private LaneInfo connection;
    private boolean cancelSent;
    private Runnable notApproachingTask;
    private Runnable responseTask;
    private Runnable updateTickTask;
    private Runnable greenWatchTask;

    public PriorityContext(PrioritySender sender, Handler handler, AppLogger logger, int requestId, long ingressId, long intersectionId, long regionId) {
        state = null;
        this.approachId = UNSET_ID;
        sequenceNumber = 0;
        this.travelTime = 0.0;
        this.lastSentLength = 0.0;
        this.distanceToStopLine = -1;
        this.distanceToLight = 0;
        // Starting at 1, onResponseTimeout resends at counts 1 and 2 and gives up at 3, so two
        // resends follow the first message.
        this.retryCount = 1;
        this.rejectReason = PriorityRejectReason.UNKNOWN;
        this.turn = TurnIntention.UNKNOWN;
        this.finished = false;
        this.connection = null;
        this.cancelSent = false;

        this.logger = logger;
        this.requestId = requestId;
        this.ingressId = ingressId;
        this.intersectionId = intersectionId;
        this.regionId = regionId;
        this.sender = sender;
        this.handler = handler;

        // Every request starts in INIT.
        this.state = new InitState(this);
    }

    /**
     * Pre-increments and wraps, so the series runs 1, 2, ..., 127, 1, and 0 is never returned.
     */
    private int nextSequenceNumber() {
        if (++sequenceNumber > 127) {
            sequenceNumber = 1;
        }

        return sequenceNumber;
    }

    /**
     * Any pending run is removed before posting, so repeated calls restart the 1.5-second wait
     * rather than stacking timers.
     */
    public void scheduleResponseTimeout() {
        if (responseTask == null) {
            cancelResponseTimeout();
            responseTask = () -> {
                state.onResponseTimeout();
                sender.notifyStateChanged();
            };
        }

        cancelResponseTimeout();
        handler.postDelayed(responseTask, UPDATE_DELAY_MS);
    }

    public void startUpdateTick() {
        if (updateTickTask == null) {
            // Reposts itself before dispatching, so ticks continue every 10 seconds until
            // stopUpdateTick removes the pending post.
            updateTickTask = () -> {
                handler.postDelayed(updateTickTask, PULSE_INTERVAL_MS);
                state.onUpdateTick();
            };
        }

        // Each call posts another run, which is why sendUpdate stops the tick first to keep only
        // one chain pending.
        handler.postDelayed(updateTickTask, PULSE_INTERVAL_MS);
    }


    /**
     * removeCallbacks drops every pending post of that Runnable.
     */
    public void cancelGreenWatch() {
        handler.removeCallbacks(greenWatchTask);
    }

    public void cancelNotApproachingTask() {
        handler.removeCallbacks(notApproachingTask);
    }

    public void cancelResponseTimeout() {
        handler.removeCallbacks(responseTask);
    }

    public void stopUpdateTick() {
        handler.removeCallbacks(updateTickTask);
    }

    /**
     * Pending timers are not touched here; when they fire they reach the new state.
     */
    public void setState(PriorityStateHandler state) {
        logger.debug("Prio: %s new state=%s", toString(), state.getState());
        this.state = state;
    }

    public long getGreenStartTime() {
        return greenStartTime;
    }

    public void setIntersectionId(long intersectionId) {
        this.intersectionId = intersectionId;
    }

    public void setIngressId(long ingressId) {
        this.ingressId = ingressId;
    }

    public PriorityStateHandler getState() {
        return state;
    }

    public Handler getHandler() {
        return handler;
    }

    public long getIntersectionId() {
        return intersectionId;
    }

    public PrioritySender getSender() {
        return sender;
    }

    public long getRegionId() {
        return regionId;
    }

    public PriorityRejectReason getRejectReason() {
        return rejectReason;
    }

    public int getRequestId() {
        return requestId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public AppLogger getLogger() {
        return logger;
    }

    public double getDistanceToStopLine() {
        return distanceToStopLine;
    }

    public long getIngressId() {
        return ingressId;
    }

    public double getTravelTime() {
        return travelTime;
    }

    public synchronized double getLastSentLength() {
        return lastSentLength;
    }

    public TurnIntention getTurn() {
        return turn;
    }

    public boolean isCancelSent() {
        return cancelSent;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public String toString() {
        return String.format("intersection=%d region=%d requestId=%d isFinished=%s turn=%s traveltime=%f ", intersectionId, regionId, requestId, finished, turn.name(), travelTime) + state.toString();
    }

    public void scheduleGreenWatch() {
        if (greenWatchTask == null) {
            cancelGreenWatch();

            greenWatchTask = () -> {
                state.onNoMovement();
                sender.notifyStateChanged();
            };
        }

        // Pending runs are not removed first, so each call adds another run 30 seconds out.
        handler.postDelayed(greenWatchTask, GREEN_WATCH_MS);
    }

    public void scheduleNotApproachingTimeout() {
        if (notApproachingTask == null) {
            cancelNotApproachingTask();
            notApproachingTask = () -> {
                state.onNotApproachingTimeout();
                sender.notifyStateChanged();
            };
        }

        // Each call adds another pending run; cancelNotApproachingTask removes all of them once
        // the approach is matched again.
        handler.postDelayed(notApproachingTask, NOT_APPROACHING_MS);
    }

    public void setGreenStartTime(long greenStartTime) {
        this.greenStartTime = greenStartTime;
    }

    public LaneInfo getConnection() {
        return connection;
    }

    public double getDistanceToLight() {
        return distanceToLight;
    }

    public long getApproachId() {
        return approachId;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setTravelTime(double travelTime) {
        this.travelTime = travelTime;
    }

    public void setApproachId(long approachId) {
        this.approachId = approachId;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setDistanceToStopLine(double distanceToStopLine) {
        this.distanceToStopLine = distanceToStopLine;
    }

    public void setLogger(AppLogger logger) {
        this.logger = logger;
    }

    public void setConnection(LaneInfo connection) {
        this.connection = connection;
    }

    /**
     * The travel time is recorded as last sent before sending, so needsUpdate compares against the
     * value the server last received.
     */
    public void sendRequest(PriorityRequest request, long maneuver, long approach) {
        setLastSentLength(travelTime);
        sender.sendPriorityRequest(ingressId, requestId, nextSequenceNumber(), intersectionId, regionId, travelTime, maneuver, approach, request);
    }

    public void setTurn(TurnIntention turn) {
        this.turn = turn;
    }

    public void setCancelSent(boolean sent) {
        this.cancelSent = sent;
    }

    public void setRejectReason(PriorityRejectReason reason) {
        this.rejectReason = reason;
    }

    public void setDistanceToLight(double distance) {
        this.distanceToLight = distance;
    }

    public synchronized void setLastSentLength(double length) {
        this.lastSentLength = length;
    }
}
