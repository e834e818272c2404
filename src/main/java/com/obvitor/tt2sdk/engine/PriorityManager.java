/*
 * Tracks traffic-signal priority requests per intersection and drives their PriorityContext state
 * machines from map matches, cached SSM status messages and traffic-light updates. A matched
 * intersection gets a context, built with this manager as sender and the shared handler, plus an
 * SSM subscription for that intersection; contexts call sendPriorityRequest to encode and publish
 * SREM messages. Match and traffic-light events are posted onto one HandlerThread started by
 * setEnabled(true), which also runs a periodic cleanup of intersections whose requests are all
 * finished. After changes, reportable contexts become PriorityInfoMessage objects for the listener
 * registry. configure() must supply topics and configuration before subscriptions or sends happen.
 */
package com.obvitor.tt2sdk.engine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.obvitor.tt2sdk.configuration.DynamicConfiguration;
import com.obvitor.tt2sdk.configuration.EmergencyParameters;
import com.obvitor.tt2sdk.configuration.VehicleRole;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.srem.SremBuilder;
import com.obvitor.tt2sdk.controller.SegmentMatch;
import com.obvitor.tt2sdk.priority.state.PriorityContext;
import com.obvitor.tt2sdk.priority.state.PriorityState;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.spdp.data.SrmMessage;
import com.obvitor.tt2sdk.spdp.data.SsmMessage;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.ApproachInfo;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.ManeuverType;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageBuilder;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;
import com.obvitor.tt2sdk.support.SignInfoTypeMapper;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.service.priority.PriorityInfoMessage;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;
import com.obvitor.tt2sdk.service.priority.PriorityStatus;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoListener;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.solsavan.generated.srem_pdu_descriptions.SREM;

@Singleton
public class PriorityManager implements TrafficLightManager.MatchListener, PrioritySender, TrafficLightInfoListener {

    /**
     * Delay between passes of the self-rescheduling cleanup runnable: 90000 ms, that is 90 s.
     */
    private static final long REPORT_INTERVAL_MS = 90000;
    private final SremBuilder sremBuilder;
    private final AppLogger logger;
    /**
     * Receives the per-intersection SSM subscribe and unsubscribe calls.
     */
    private final MqttClientManager topicSubscriber;
    /**
     * Read by processSsmData for the latest SSM messages; this class only reads from it.
     */
    private final MessageCache ssmRegistry;
    private final ListenerRegistry listenerRegistry;
    /**
     * Supplies the route's active or pending maneuver to getManeuver.
     */
    private final RouteManagerImpl maneuverProvider;
    /**
     * Granted streams; the first SSM entry is the template for per-intersection subscriptions, and
     * the whole list is handed to SremBuilder.publish.
     */
    private List<MessageStream> topics;
    /**
     * Taken from the configuration in configure(). While still null it counts as non-emergency in
     * onMatchUpdated, and the first send replaces it with DEFAULT.
     */
    private VehicleRole vehicleRole;
    private VehicleType vehicleType;
    /**
     * Gate checked by onMatchUpdated; set by configure and by setEnabled.
     */
    private boolean active;
    /**
     * Passed into every SRM built by sendPriorityRequest; null until setIdentity is called.
     */
    private String providedIdentity;
    private DynamicConfiguration dynamicConfiguration;

    /**
     * Bound to handlerThread's looper. It is null until the first setEnabled(true), and after
     * reset() it still points at the quit thread until setEnabled(true) builds a new one.
     */
    private Handler handler;
    /**
     * Created once and reused, so the cleanup cycle always reposts the same instance.
     */
    private Runnable reportRunnable;

    private long lastRequestId = 0L;
    private int requestCounter = 0;
    /**
     * Last id handed out by nextRequestId; 0 only before the first request.
     */
    private int requestIdCounter = 0;
    private int messageCounter = 0;

    /**
     * Package-visible and not final: reset() swaps in a fresh, unstarted thread with the same name
     * and priority.
     */
    HandlerThread handlerThread = new HandlerThread("SRM handling", Process.THREAD_PRIORITY_DEFAULT);

    /**
     * Outer key is the intersection id and inner key is the request id from nextRequestId; each
     * value is one PriorityContext. It is touched mainly inside methods synchronized on this
     * instance.
     */
    private HashMap<Long, HashMap<Integer, PriorityContext>> requestsByIntersection = new HashMap<>();
    /**
     * Guards topics for setTopics and the SSM subscribe and unsubscribe loops. In this class it is
     * taken either alone or while the instance monitor is already held, never in the opposite
     * order.
     */
    private final Object lock = new Object();

    @Inject
    PriorityManager(final SremBuilder sremBuilder,
                    final AppLogger logger,
                    final MqttClientManager topicSubscriber,
                    final MessageCache ssmRegistry,
                    final ListenerRegistry listenerRegistry,
                    final RouteManagerImpl maneuverProvider) {
        this.sremBuilder = sremBuilder;
        this.logger = logger;
        this.topicSubscriber = topicSubscriber;
        this.ssmRegistry = ssmRegistry;
        this.listenerRegistry = listenerRegistry;
        this.maneuverProvider = maneuverProvider;
    }

    /**
     * Runs on the handler thread. Finished intersections are dropped and unsubscribed first, so an
     * intersection whose old requests all finished can get a fresh context and subscription in the
     * same pass.
     */
    private synchronized void updateRequests(final long actualIntersectionId,
                                             final List<TrafficLightManager.MapMatch> matches, final TurnIntention turn) {
        removeFinishedRequests();

        for (final TrafficLightManager.MapMatch match : matches) {
            // A context is created only for a matched entry whose id lookup finds no map entry;
            // the new inner map holds just that context, under a request id in 1..255.
            if (!requestsByIntersection.containsKey(match.getIntersection().getId()) && match.isMatched()) {
                final PriorityContext context = new PriorityContext(this, handler,
                        logger,
                        nextRequestId(),
                    actualIntersectionId,
                    match.getIntersection().getId(),
                    match.getIntersection().getRegion());

                final HashMap<Integer, PriorityContext> ingresses = new HashMap<>();
                ingresses.put(context.getRequestId(), context);
                this.requestsByIntersection.put((long) match.getIntersection().getId(), ingresses);
                logger.debug("Prio: created new priority request object %s", context.toString());

                // Paired with the unsubscribe in removeFinishedRequests, which runs once every
                // request of that intersection is finished.
                subscribeSsm((long) match.getIntersection().getId());
            }
        }

        // Every tracked context, including any created just above, receives the full match list
        // and turn, not only the entries for its own intersection.
        for (final Long sequence : this.requestsByIntersection.keySet()) {
            for (final Integer connectionId : this.requestsByIntersection.get(sequence).keySet()) {
                final PriorityContext context = requestsByIntersection.get(sequence).get(connectionId);
                context.getState().onApproachMatches(matches, turn);
            }
        }

        listenerRegistry.notifyInfoMessages(
                collectPriorityMessages(), PriorityInfoMessage.class);
    }

    /**
     * Called from updateRequests and from the periodic runnable. An intersection is removed only
     * when every context under it reports finished, and an empty inner map also counts as all
     * finished. Removal goes through the iterator, so the key set can shrink during the loop
     * without ConcurrentModificationException.
     */
    private synchronized void removeFinishedRequests() {
        for (final Iterator<Long> itIntersectionIds = requestsByIntersection.keySet().iterator(); itIntersectionIds.hasNext(); ) {
            final Long intersectionId = itIntersectionIds.next();
            Boolean allFinished = true;

            for (final Integer ingressConnectionId : requestsByIntersection.get(intersectionId).keySet()) {
                if (!requestsByIntersection.get(intersectionId).get(ingressConnectionId).isFinished()) {
                    allFinished = false;
                }
            }

            if (allFinished) {
                logger.debug("prio: all requests for intersection %d are finished and are deleted.", intersectionId);
                requestsByIntersection.get(intersectionId).clear();
                unsubscribeSsm(intersectionId);
                itIntersectionIds.remove();
            }
        }
    }

    /**
     * Contexts still in INIT or already finished are left out, so a request is reported only
     * between its first transition and its end. Each message carries the current wall-clock time
     * and the state mapped by toPriorityStatus.
     */
    private List<PriorityInfoMessage> collectPriorityMessages() {
        final List<PriorityInfoMessage> messages = new ArrayList<>();

        for (final Long intersectionId : requestsByIntersection.keySet()) {
            for (final Integer connectionId : requestsByIntersection.get(intersectionId).keySet()) {
                final PriorityContext context = requestsByIntersection.get(intersectionId).get(connectionId);

                if (context.getState().getState() != PriorityState.State.INIT && !context.isFinished()) {

                    final PriorityInfoMessage message = PriorityInfoMessage.create(SignInfoTypeMapper.signInfoType(),
                        context.getIngressId(),
                        System.currentTimeMillis(),
                        SignInfoTypeMapper.intersectionReference(context.getIntersectionId(), context.getRegionId()),
                        toPriorityStatus(context.getState().getState()),
                        context.getTurn(),
                        context.getRejectReason());

                    messages.add(message);
                    logger.debug("Reporting PriorityInfoMessage: " + message.toString());
                }
            }
        }

        return messages;
    }

    /**
     * The runnable reposts itself after each pass, so one call starts a repeating 90 s cycle on
     * the handler thread that stops only when the looper quits. The null check keeps a single
     * runnable instance across calls.
     */
    private void schedulePeriodicCleanup() {
        if (reportRunnable == null) {
            reportRunnable = () -> {
                removeFinishedRequests();
                handler.postDelayed(reportRunnable, REPORT_INTERVAL_MS);
            };
        }

        handler.postDelayed(reportRunnable, REPORT_INTERVAL_MS);
    }

    /**
     * Ids run 1..255 and are never 0: starting from 0, the 255th call returns 255, and on the
     * 256th the counter reaches 256, exceeds 255 and resets to 1.
     */
    private int nextRequestId() {
        this.requestIdCounter += 1;
        if (this.requestIdCounter > 255) {
            this.requestIdCounter = 1;
        }
        return this.requestIdCounter;
    }

    /**
     * Enabling starts the thread, handler and cleanup only while the thread is unstarted.
     * Disabling clears all requests and stops the thread through reset().
     */
    public void setEnabled(final boolean enabled) {
        this.active = enabled;
        if (enabled) {
            // HandlerThread.start() may only be called once per instance, so reset() provides a
            // fresh thread and a repeated enable keeps the running one.
            if (handlerThread.getState() == Thread.State.NEW) {
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
                schedulePeriodicCleanup();
            }
        } else {
            reset();
        }
    }

    /**
     * Matches each cached SSM to a context by intersection id, then request id, then ingress id,
     * and skips any SSM that fails one of the three checks. Its status goes to the matching state
     * callback, with UNKNOWN handled as ignored, and the current report list is returned. It is
     * not synchronized and runs on the caller's thread.
     */
    List<PriorityInfoMessage> processSsmData(TurnIntention turnIntention) {
        if (!ssmRegistry.getSsmMessages().isEmpty()) {
            for (final SsmMessage ssmData : ssmRegistry.getSsmMessages().values()) {
                logger.verbose("prio: SSMData " + ssmData.toString());
                if (requestsByIntersection.containsKey((long) ssmData.getIntersectionId())) {
                    final HashMap<Integer, PriorityContext> ingresses = requestsByIntersection.get((long) ssmData.getIntersectionId());
                    // The SSM request id is narrowed to int to match the inner keys produced by
                    // nextRequestId.
                    if (ingresses.containsKey((int) ssmData.getRequestId())) {
                        final PriorityContext context = ingresses.get((int) ssmData.getRequestId());
                        if (context.getIngressId() == ssmData.getIngressId()) {
                            switch (ssmData.getStatus()) {
                                case UNKNOWN:
                                    context.getState().onIgnored();
                                    break;
                                case REQUESTED:
                                    context.getState().onRequested();
                                    break;
                                case PROCESSING:
                                    context.getState().onProcessing();
                                    break;
                                case WATCH_OTHER_TRAFFIC:
                                    context.getState().onWatchOtherTraffic();
                                    break;
                                case GRANTED:
                                    context.getState().onGranted();
                                    break;
                                case REJECTED:
                                    context.getState().onRejected();
                                    break;
                                case MAX_PRESENCE:
                                    context.getState().onMaxPresence();
                                    break;
                                case RESERVICE_LOCKED:
                                    context.getState().onReserviceLocked();
                                    break;
                            }
                        }
                    }
                }
            }
        }
        return collectPriorityMessages();
    }

    /**
     * Rebuilds and hands over the full report list, not only the entry that changed.
     */
    @Override
    public void notifyStateChanged() {
        listenerRegistry.notifyInfoMessages(collectPriorityMessages(), PriorityInfoMessage.class);
    }

    @Override
    public DynamicConfiguration getConfiguration() {
        return dynamicConfiguration;
    }

    @Override
    public String getIdentity() {
        return providedIdentity;
    }

    // Emergency vehicles request by approach (SremBuilder sends it as their inbound access point).
    @Override
    public boolean isApproachBased() {
        return vehicleRole == VehicleRole.EMERGENCY;
    }

    public VehicleRole getVehicleRole() {
        return vehicleRole;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * quit() stops the looper and drops pending posts, including the cleanup runnable. The
     * replacement thread is left unstarted so that the next setEnabled(true) starts it.
     */
    public synchronized void reset() {
        requestsByIntersection.clear();
        handlerThread.quit();
        handlerThread.interrupt();
        handlerThread = new HandlerThread("SRM handling", Process.THREAD_PRIORITY_DEFAULT);
    }

    /**
     * Null or empty lists are dropped here, so handleTrafficLights can read element 0. Posting
     * requires the handler, which exists only after setEnabled(true).
     */
    @Override
    public void onMessagesUpdated(List<TrafficLightInfoMessage> messages) {
        if (messages != null && !messages.isEmpty()) {
            handler.post(() -> handleTrafficLights(messages));
        }
    }

    public void setTopics(List<MessageStream> topics) {
        synchronized (lock) {
            this.topics = topics;
        }
    }

    private static TurnIntention turnIntentionFromBits(BitSet bits) {
        if (bits.get(0)) return TurnIntention.NO_TURN;
        if (bits.get(1)) return TurnIntention.LEFT_TURN;
        if (bits.get(2)) return TurnIntention.RIGHT_TURN;
        return TurnIntention.UNKNOWN;
    }

    /**
     * The vehicle role is read from dynamicConfiguration, so that argument must be non-null. This
     * does not start the handler thread; only setEnabled(true) does.
     */
    void configure(final List<MessageStream> topics,
                   final VehicleType vehicleType,
                   final DynamicConfiguration dynamicConfiguration,
                   final boolean active) {
        this.topics = topics;
        this.vehicleType = vehicleType;
        this.vehicleRole = dynamicConfiguration.getVehicleRole();
        this.active = active;
        this.dynamicConfiguration = dynamicConfiguration;
    }

    /**
     * Any state without its own case maps to CANCELLED.
     */
    private PriorityStatus toPriorityStatus(PriorityState.State state) {
        switch (state) {
            case INIT:
                return PriorityStatus.CREATED;
            case REQUEST_SEND:
                return PriorityStatus.REQUEST_SEND;
            case REQUESTED:
                return PriorityStatus.REQUESTED;
            case PROCESSING:
                return PriorityStatus.PROCESSING;
            case GRANTED:
                return PriorityStatus.GRANTED;
            case WATCH_OTHER_TRAFFIC:
                return PriorityStatus.WATCH_OTHER_TRAFFIC;
            case REJECTED:
                return PriorityStatus.REJECTED;
            default:
                return PriorityStatus.CANCELLED;
        }
    }

    private int turnIntentionToIndex(TurnIntention turnIntention) {
        switch (turnIntention) {
            case NO_TURN:
                return 0;
            case LEFT_TURN:
                return 1;
            case RIGHT_TURN:
                return 2;
        }
        return -1;
    }

    /**
     * Only the first SSM stream in topics is used, with the intersection id as decimal text, e.g.
     * 1234 gives "1234". With no SSM stream nothing is subscribed, and topics must be set before
     * this runs.
     */
    private void subscribeSsm(final long intersectionId) {
        synchronized (lock) {
            for (MessageStream topic : topics) {
                if (topic.getType() == MessageType.SSM) {
                    logger.debug("prio: Subscribing to SSM topic: " + Long.toString(intersectionId));
                    topicSubscriber.subscribe(
                            MessageBuilder.build(topic, Long.toString(intersectionId)));
                    break;
                }
            }
        }
    }

    @Override
    public List<MessageStream> getTopics() {
        return topics;
    }

    /**
     * The id of the first message is used as the intersection for the whole list; contexts of
     * other intersections are not touched.
     */
    private synchronized void handleTrafficLights(final List<TrafficLightInfoMessage> messages) {
        final Long intersectionId = messages.get(0).getId();
        if (requestsByIntersection.containsKey(intersectionId)) {
            for (final Integer connectionId : requestsByIntersection.get(intersectionId).keySet()) {
                final PriorityContext context = requestsByIntersection.get(intersectionId).get(connectionId);
                context.getState().onTrafficLights(messages);
            }
        }
    }

    /**
     * Emergency vehicles create and update requests only while the lightbar or siren is in use;
     * every other role needs only the active flag. The work is posted so updateRequests runs on
     * the handler thread.
     */
    @Override
    public void onMatchUpdated(final long intersectionId, final List<TrafficLightManager.MapMatch> matches, final TurnIntention turn) {
        if (active && (isLightbarActive() || vehicleRole != VehicleRole.EMERGENCY)) {
            this.handler.post(() -> updateRequests(intersectionId, matches, turn));
        }
    }

    private boolean anyApproachActive(List<SegmentMatch<ApproachInfo>> approachMatches) {
        for (SegmentMatch<ApproachInfo> match : approachMatches) {
            if (match.getSegment().isActive()) {
                return true;
            }
        }
        return false;
    }

    private LaneInfo findLane(final IntersectionMap intersectionMap,
                              final ApproachInfo activeApproach,
                              final TurnIntention turn) {
        if (!activeApproach.isActive()) {
            return null;
        }
        final List<ApproachInfo> approaches = new ArrayList<>();
        for (final ApproachInfo approach : intersectionMap.getApproaches()) {
            if (!approach.isActive()) {
                continue;
            }
            if (approach.getApproachId() != activeApproach.getApproachId()) {
                continue;
            }
            approaches.add(approach);
        }
        for (ApproachInfo laneApproach : approaches) {
            final List<LaneInfo> lanes = laneApproach.getLanes();
            for (LaneInfo lane : lanes) {
                final BitSet bits = lane.getManeuverBits();
                if (bits == null) {
                    continue;
                }
                if (turnIntentionFromBits(bits) == turn) {
                    return lane;
                }
            }
        }
        return null;
    }

    /**
     * Builds the same topic string as subscribeSsm for the same id, so it removes exactly the
     * subscription made there.
     */
    private void unsubscribeSsm(final long intersectionId) {
        synchronized (lock) {
            for (MessageStream topic : topics) {
                if (topic.getType() == MessageType.SSM) {
                    logger.debug("prio: unsubscribing to SSM topic: " + Long.toString(intersectionId));
                    topicSubscriber.unsubscribe(
                            MessageBuilder.build(topic, Long.toString(intersectionId)));
                    break;
                }
            }
        }
    }

    /**
     * Every context of every tracked intersection gets a match timeout, whatever id is passed, and
     * then listeners get the refreshed report list.
     */
    @Override
    public synchronized void onNoMatch(long actualIntersectionId) {
        // Notify by timeout
        for (final Long intersectionId : requestsByIntersection.keySet()) {
            for (final Integer connectionId : requestsByIntersection.get(intersectionId).keySet()) {
                final PriorityContext context = requestsByIntersection.get(intersectionId).get(connectionId);
                context.getState().onMatchTimeout();
            }
        }

        listenerRegistry.notifyInfoMessages(
                collectPriorityMessages(), PriorityInfoMessage.class);
    }

    /**
     * messageCounter cycles through 1..127 on every send. requestCounter cycles through 1..255
     * only for REQUEST sends, e.g. from 255 the next REQUEST gives 1.
     */
    private void updateCounters(PriorityRequest priorityRequest) {
        this.messageCounter++;
        if (this.messageCounter > 127) {
            this.messageCounter = 1;
        }
        // Increase request counter of request
        if (priorityRequest == PriorityRequest.REQUEST) {
            this.requestCounter++;
            if (this.requestCounter > 255) {
                this.requestCounter = 1;
            }
        }
    }

    /**
     * True only for the emergency role with a configuration whose role attribute, cast to
     * EmergencyParameters, is non-null and reports the lightbar or siren in use; every other case
     * gives false.
     */
    @Override
    public boolean isLightbarActive() {
        if (vehicleRole == VehicleRole.EMERGENCY) {
            if (dynamicConfiguration != null) {
                final EmergencyParameters emergencyParameters = (EmergencyParameters) dynamicConfiguration.getVehicleRoleAttribute();
                if (emergencyParameters != null) {
                    return emergencyParameters.getLightbarSirenInUse();
                }
            }
        }
        return false;
    }

    /**
     * Straight maps to NO_TURN, both left variants (plain and on red) to LEFT_TURN, both right
     * variants to RIGHT_TURN, and anything else to UNKNOWN.
     */
    TurnIntention maneuverToTurnIntention(final ManeuverType maneuverType) {
        switch (maneuverType) {
            case MANEUVER_STRAIGHT_ALLOWED:
                return TurnIntention.NO_TURN;
            case MANEUVER_LEFT_ALLOWED:
            case MANEUVER_LEFT_TURN_ON_RED_ALLOWED:
                return TurnIntention.LEFT_TURN;
            case MANEUVER_RIGHT_ALLOWED:
            case MANEUVER_RIGHT_TURN_ON_RED_ALLOWED:
                return TurnIntention.RIGHT_TURN;
            default:
                return TurnIntention.UNKNOWN;
        }
    }

    @Override
    public VehicleType getVehicleType() {
        return vehicleType;
    }

    /**
     * A known turn intention yields null. Only for UNKNOWN does it return the route's active
     * maneuver, falling back to the pending one, and either may be null.
     */
    @Override
    public VehicleIntersectionManeuver getManeuver(final TurnIntention turnIntention) {
        if (turnIntention != TurnIntention.UNKNOWN) {
            return null;
        }
        VehicleIntersectionManeuver activeManeuver = maneuverProvider.getActiveVehicleIntersectionManeuver();
        if (activeManeuver == null) {
            activeManeuver = maneuverProvider.getPendingManeuver();
        }
        return activeManeuver;
    }

    /**
     * Builds the request payload, advances the counters, encodes it as a SREM and publishes it
     * under the id built from the intersection and its region. A missing role is set to DEFAULT
     * here and stays in the field for later calls.
     */
    @Override
    public void sendPriorityRequest(final long actualIntersectionId,
                               final int laneId,
                               final int laneType,
                               final long intersectionId,
                               final long regionId,
                               final double turnHeading,
                               final long shortConnectionId,
                               final long connectionId,
                               final PriorityRequest priorityRequest) {

        if (vehicleRole == null) {
            vehicleRole = VehicleRole.DEFAULT;
        }

        final SrmMessage srmData = sremBuilder.createRequest(actualIntersectionId, vehicleType, vehicleRole, priorityRequest, providedIdentity);

        this.lastRequestId = actualIntersectionId;
        updateCounters(priorityRequest);
        final SREM srem = sremBuilder.buildSrem(srmData,
                regionId,
                intersectionId,
                turnHeading,
                shortConnectionId,
                laneId,
                laneType,
                dynamicConfiguration,
                connectionId);

        logger.verbose("Prio: Prepared SRM message: %1$s", srem.toString());

        sremBuilder.publish(srem, IntersectionMap.buildId(intersectionId, regionId), topics);
        logger.verbose("prio: SRM message sent type=%s requestId=%d seq=%d intersection=%d region=%d connectionId=%d= approachid=%d",
            priorityRequest.name(), laneId, laneType, intersectionId, regionId, shortConnectionId, connectionId);
    }

    public void setVehicleType(VehicleType vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setIdentity(String identity) {
        this.providedIdentity = identity;
    }
}
