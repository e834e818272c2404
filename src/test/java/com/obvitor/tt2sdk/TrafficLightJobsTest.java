package com.obvitor.tt2sdk;

import static com.obvitor.tt2sdk.handlers.AsnMessageParsersTest.mapem;
import static com.obvitor.tt2sdk.handlers.AsnMessageParsersTest.spatem;
import static com.obvitor.tt2sdk.handlers.AsnMessageParsersTest.ssem;
import static com.obvitor.tt2sdk.handlers.AsnMessageParsersTest.uper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.credentials.Credentials;
import com.obvitor.tt2sdk.credentials.CredentialsListener;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.controller.MatchPosition;
import com.obvitor.tt2sdk.controller.MatchStrategy;
import com.obvitor.tt2sdk.controller.NarrowMatchStrategy;
import com.obvitor.tt2sdk.controller.SegmentMatch;
import com.obvitor.tt2sdk.controller.SegmentWrapper;
import com.obvitor.tt2sdk.controller.WideMatchStrategy;
import com.obvitor.tt2sdk.engine.PrioritySender;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.LaneInfo;
import com.obvitor.tt2sdk.location.Location;
import com.obvitor.tt2sdk.location.LocationListener;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.locationhistory.LocationHistory;
import com.obvitor.tt2sdk.logging.LogHandler;
import com.obvitor.tt2sdk.logging.LogLevel;
import com.obvitor.tt2sdk.priority.state.GrantedState;
import com.obvitor.tt2sdk.priority.state.PriorityContext;
import com.obvitor.tt2sdk.priority.state.PriorityState;
import com.obvitor.tt2sdk.priority.state.RequestedState;
import com.obvitor.tt2sdk.service.priority.PriorityInfoMessage;
import com.obvitor.tt2sdk.service.priority.PriorityRequest;
import com.obvitor.tt2sdk.service.priority.PriorityStatus;
import com.obvitor.tt2sdk.service.trafficlight.ReasonForWaiting;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightManeuver;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightState;
import com.obvitor.tt2sdk.support.BearingCalculator;
import com.quavavo.asn1RT.type.Asn1Type;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.cam_pdu_descriptions.CAM;
import org.solsavan.generated.dsrc.GenericLane;
import org.solsavan.generated.dsrc.IntersectionGeometry;
import org.solsavan.generated.dsrc.NodeXY;
import org.solsavan.generated.dsrc.SignalRequestPackage;
import org.solsavan.generated.mapem_pdu_descriptions.MAPEM;
import org.solsavan.generated.srem_pdu_descriptions.SREM;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The traffic-light SDK's jobs through the engine as the app creates it, against the local mosquitto
 * (./start-services.sh): traffic lights from MAPEM + SPATEM, a priority request answered by an
 * SSEM, and the CAM of a location fix.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrafficLightJobsTest {

    // Intersection 1234 (AsnMessageParsersTest.mapem) stands here; its bike lane runs 10 m to 40 m south of it.
    private static final long REF_LAT_E7 = 522215000;
    /**
     * Both reference values are in 1e-7 degrees, so 522215000 and 68937000 are 52.2215 and 6.8937,
     * the same values that LAT and LON are derived from.
     */
    private static final long REF_LON_E7 = 68937000;
    /**
     * 25 m becomes degrees of latitude on a sphere of radius 6378137 m: 25 / 6378137 ≈ 3.92e-6 rad
     * ≈ 0.000225°, giving about 52.221275.
     */
    private static final double LAT = 52.2215 - Math.toDegrees(25 / 6378137.0); // 15 m before the stop line
    /**
     * This is the reference longitude, so every fix from feedLocation moves only north or south
     * along the bike lane.
     */
    private static final double LON = 6.8937;

    /**
     * Prints only the levels ordered at or after WARN to standard output, so engine warnings and
     * errors appear in the test log.
     */
    private static final LogHandler LOG = new LogHandler() {
        public boolean isLoggable(LogLevel level) { return level.compareTo(LogLevel.WARN) >= 0; }
        public void handleLog(LogLevel level, String message, Throwable t) { System.out.println("TT2 " + level + " " + message + (t != null ? " " + t : "")); }
    };
    /**
     * A fresh random prefix per test instance keeps this run's retained messages apart from any
     * that earlier runs left on the broker.
     */
    private final String prefix = "tt2jobs-" + UUID.randomUUID();
    /**
     * The tile path for the test point, joined with slashes; the MAP and CAM topics below embed
     * it.
     */
    private final String tile = BearingCalculator.tileFor(LAT, LON).join("/");
    /**
     * Set when the engine registers with the LocationProvider built in start; fixes reach the
     * engine only through this listener.
     */
    private LocationListener locationListener;
    private TT2Engine engine;
    private MqttClient broker;
    /**
     * Holds the payloads the engine publishes on the cam and srm streams, filled from the MQTT
     * callback thread.
     */
    private final LinkedBlockingQueue<MqttMessage> sent = new LinkedBlockingQueue<>();
    /**
     * Holds the topics of those same messages, each added just before its payload so both queues
     * stay in step.
     */
    private final LinkedBlockingQueue<String> sentTopics = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        // Points the engine's NTP host setting at the local machine before anything reads it.
        System.setProperty("tt2sdk.ntp.host", "127.0.0.1");
        broker = new MqttClient("tcp://127.0.0.1:1883", "jobs-" + UUID.randomUUID(), new MemoryPersistence());
        broker.connect();
        // Both wildcards use QoS 1 and the same callback, so CAM and SREM messages land in one
        // ordered pair of queues.
        broker.subscribe(new String[] {prefix + "/cam/#", prefix + "/srm/#"}, new int[] {1, 1},
                new org.eclipse.paho.client.mqttv3.IMqttMessageListener[] {this::sent, this::sent}); // what the engine publishes
    }

    private void sent(String topic, MqttMessage message) {
        sentTopics.add(topic);
        sent.add(message);
    }

    @After
    public void tearDown() throws Exception {
        // The engine is still null in tests that never call start.
        if (engine != null) {
            engine.stop();
        }
        broker.disconnect();
        broker.close();
    }

    /** Starts the engine with a token that grants the given "action:stream" claims under this test's prefix. */
    private TT2Engine start(boolean priorityVehicle, String... claims) {
        // Builds one JSON claim object per argument, separated by commas: "subscribe:map" becomes
        // {"action":"subscribe","resource":{"stream":"map","prefix":"tt2jobs-…"}}.
        StringBuilder json = new StringBuilder();
        for (String claim : claims) {
            // Only the first two parts are used, and a claim without a colon throws
            // ArrayIndexOutOfBoundsException at parts[1].
            String[] parts = claim.split(":");
            json.append(json.length() == 0 ? "" : ",").append("{\"action\":\"").append(parts[0])
                    .append("\",\"resource\":{\"stream\":\"").append(parts[1]).append("\",\"prefix\":\"").append(prefix).append("\"}}");
        }
        // Besides the claims, the payload carries a random client id, the local broker endpoint, a
        // fixed exp value and a test flag.
        String payload = "{\"claims\":[" + json + "],\"client-id\":\"tt2-" + UUID.randomUUID()
                + "\",\"endpoint\":\"127.0.0.1:1883\",\"exp\":4102444800,\"test\":true}";
        // Of the three dot-separated parts, only the middle one has content: the payload in
        // URL-safe Base64 with no line wraps.
        String token = "h." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP) + ".s";
        // Interval changes are ignored, and the captured listener is the only path by which fixes
        // reach the engine.
        LocationProvider locations = new LocationProvider() {
            @Override public void setInterval(long millis) { }
            @Override public void setLocationListener(LocationListener listener) { locationListener = listener; }
        };
        CredentialsProvider credentials = new CredentialsProvider() {
            private CredentialsListener listener;
            // Every request is answered synchronously with the same token.
            @Override public void requestNewCredentials() { listener.onCredentialsChanged(Credentials.create(token)); }
            @Override public void setCredentialsListener(CredentialsListener l) {
                // The first registered listener receives credentials at once, so the engine can
                // connect without a separate request; later registrations only replace the
                // listener.
                boolean first = listener == null;
                listener = l;
                if (first) requestNewCredentials();
            }
        };
        // Only priorityVehicle varies between tests; the other configuration values stay the same
        // for every engine.
        engine = TT2Api.createEngine(RuntimeEnvironment.getApplication(),
                Configuration.create(VehicleType.CYCLIST, 200, 20, false, priorityVehicle), locations, credentials, LOG);
        return engine;
    }

    /** Riding north towards the intersection at 4 m/s, going straight on. */
    private void feedLocation(double latitude) {
        // The fix is stamped with the current wall-clock time, so every fix is newer than the one
        // before.
        locationListener.onLocationChanged(Location.create(latitude, LON, 0, 4, 0, 4, System.currentTimeMillis(), TurnIntention.NO_TURN));
    }

    private void publish(String topic, Asn1Type message) throws Exception {
        // Messages are published retained at QoS 1, so one sent before the engine subscribes still
        // reaches it once it does.
        broker.publish(prefix + "/" + topic, uper(message), 1, true);
    }

    /** Feeds fixes until the queue yields an item that passes the filter, for at most 15 s. */
    private <T> T await(LinkedBlockingQueue<T> queue, java.util.function.Predicate<T> filter) throws InterruptedException {
        // The first fix lies 50 m south of the reference, so the fixes that follow at LAT give the
        // history a northward heading.
        feedLocation(LAT - Math.toDegrees(25 / 6378137.0)); // a fix 25 m back: the history keeps fixes over 20 m apart
        // The loop runs for 15 s of wall-clock time, then returns null so the caller's
        // assertNotNull reports the timeout.
        for (long end = System.currentTimeMillis() + 15_000; System.currentTimeMillis() < end; ) {
            // Each pass feeds another fix at LAT, which keeps the engine's position fresh while
            // messages arrive.
            feedLocation(LAT);
            // Waits up to 300 ms for a first item, then drains the rest without waiting; items
            // that fail the filter are dropped, so a later call never sees them.
            for (T item = queue.poll(300, TimeUnit.MILLISECONDS); item != null; item = queue.poll()) {
                if (filter.test(item)) return item;
            }
        }
        return null;
    }

    @Test
    public void mapAndSpatGiveTrafficLightStateAndTimeToChange() throws Exception {
        LinkedBlockingQueue<List<TrafficLightInfoMessage>> lights = new LinkedBlockingQueue<>();
        // Only the map and spat streams are claimed; the listener receives the whole list of
        // lights on each update.
        start(false, "subscribe:map", "subscribe:spat").registerTrafficLightInfoListener(lights::add);
        // The SPATEM timings and the later time-to-change assertion are both measured from this
        // instant.
        long now = System.currentTimeMillis();
        // The MAP topic holds the fix's tile and the intersection id, while the SPAT topic below
        // holds only the id.
        publish("map/" + tile + "/1234", mapem(REF_LAT_E7, REF_LON_E7));
        // Event state 6, with the change likely 10 s after now.
        publish("spat/1234", spatem(now, 6));

        List<TrafficLightInfoMessage> received = await(lights, list -> !list.isEmpty());
        assertNotNull("MAPEM + SPATEM under the fix's tile give traffic light info", received);
        TrafficLightInfoMessage light = received.get(0);
        assertEquals(2, light.SignalGroupId());
        assertEquals(TrafficLightState.GREEN, light.getTrafficLightState());
        // The expected time left is 10 s minus the time spent since the SPATEM was built, within
        // 1.5 s.
        assertEquals(10_000 - (System.currentTimeMillis() - now), light.getTimeToChangeInMillis(), 1500);
        // The fix lies 25 m south of the reference and the lane's first node lies 10 m south,
        // leaving 15 m.
        assertEquals(15, light.getDistanceInMeters(), 1);
        assertEquals("the SPATEM's advice within its 100 m", 5.0f, light.getSpeedAdviceInMps(), 0.01f);
    }

    @Test
    public void priorityRequestIsSentAndGrantedBySsem() throws Exception {
        LinkedBlockingQueue<List<PriorityInfoMessage>> priorities = new LinkedBlockingQueue<>();
        // A priority vehicle with rights to subscribe to map and ssm and to publish srm; no spat
        // stream is claimed.
        start(true, "subscribe:map", "subscribe:ssm", "publish:srm").registerPriorityInfoListener(priorities::add);
        publish("map/" + tile + "/1234", mapem(REF_LAT_E7, REF_LON_E7));

        // Takes the first message published; the topic check below confirms it came on the srm
        // stream.
        MqttMessage message = await(sent, m -> true);
        assertNotNull("a priority vehicle on the approach sends an SREM", message);
        SREM srem = new SREM();
        ETSI_APIFactory.newDecoder().decode(message.getPayload(), srem);
        // Reads the first request package of the SREM.
        SignalRequestPackage request = (SignalRequestPackage) srem.getSrm().getRequests().getAsn1TypeList().get(0);
        assertEquals(1234, request.getRequest().getId().getIdValue());
        assertEquals(1, request.getRequest().getInBoundLane().getLane()); // the straight-on connection
        // The requester's station id is kept so the SSEM can address this engine's request.
        long station = srem.getSrm().getRequestor().getId().getStationID();
        // The topic is the prefix, then srm, then the intersection id.
        assertEquals(prefix + "/srm/1234", sentTopics.poll());

        // The SSEM echoes the station and request id with status 4, which the parser test maps to
        // GRANTED.
        publish("ssm/1234", ssem(station, request.getRequest().getRequestId().longValue(), 4));
        // The filter skips earlier listener updates whose first entry is not yet granted.
        List<PriorityInfoMessage> granted = await(priorities,
                list -> !list.isEmpty() && list.get(0).getPriorityStatus() == PriorityStatus.GRANTED);
        assertNotNull("the SSEM's granted status reaches the listener", granted);
        assertEquals(TurnIntention.NO_TURN, granted.get(0).getTurnIntention());
    }

    @Test
    public void locationFixPublishesCamWithStationAndPosition() throws Exception {
        start(false, "publish:cam");
        // Only one fix is fed and there is no await, so the CAM must follow from this fix alone
        // within 10 s.
        feedLocation(LAT);

        MqttMessage message = sent.poll(10, TimeUnit.SECONDS);
        assertNotNull("a fix publishes a CAM under its tile", message);
        CAM cam = new CAM();
        ETSI_APIFactory.newDecoder().decode(message.getPayload(), cam);
        // The topic ends in the tile and in the CAM header's station id, read back from the
        // decoded message.
        assertEquals(prefix + "/cam/" + tile + "/" + cam.getHeader().getStationId().longValue(), sentTopics.poll());
        // The reference position is the fix's latitude in degrees times 1e7, truncated to a long.
        assertEquals((long) (LAT * 1e7), cam.getCam().getCamParameters().getBasicContainer().getReferencePosition().getLatitude());
        assertEquals((long) (LON * 1e7), cam.getCam().getCamParameters().getBasicContainer().getReferencePosition().getLongitude());
        assertEquals(2, cam.getCam().getCamParameters().getBasicContainer().getStationType().longValue()); // cyclist
    }

    @Test
    public void spatIsSubscribedWhenALaterFixMatchesTheSameIntersectionsIngressLane() throws Exception {
        LinkedBlockingQueue<List<TrafficLightInfoMessage>> lights = new LinkedBlockingQueue<>();
        start(false, "subscribe:map", "subscribe:spat").registerTrafficLightInfoListener(lights::add);
        MAPEM map = mapem(REF_LAT_E7, REF_LON_E7); // lane 3 becomes a bike lane (no ingress) 3 m east, running north from 40 m to 10 m south
        // The MAPEM's single intersection.
        IntersectionGeometry geometry = (IntersectionGeometry) map.getMap().getIntersections().getAsn1TypeList().get(0);
        // Index 1 is lane 3, because mapem adds bike lane 1 before it.
        GenericLane lane3 = (GenericLane) geometry.getLaneSet().getAsn1TypeList().get(1);
        lane3.getLaneAttributes().getSharedWith().setBinaryStringValue("0000000100");
        NodeXY first = (NodeXY) lane3.getNodeList().getNodes().getAsn1TypeList().get(0);
        // Deltas are in centimetres: 300 and -4000 put lane 3's first node 3 m east and 40 m
        // south; the second node's +3000 on the next line brings it back to 10 m south, so the
        // lane runs north.
        first.getDelta().getXy6().getX().setValue(300);
        first.getDelta().getXy6().getY().setValue(-4000);
        ((NodeXY) lane3.getNodeList().getNodes().getAsn1TypeList().get(1)).getDelta().getXy6().getY().setValue(3000);
        // Both messages go out as retained messages before any fix is fed.
        publish("map/" + tile + "/1234", map);
        publish("spat/1234", spatem(System.currentTimeMillis(), 6));

        // 3 m east becomes degrees of longitude, scaled by 1 / cos(latitude) because meridians
        // converge: 3 / 6378137 / 0.6125 ≈ 7.7e-7 rad ≈ 0.000044° at 52.22°.
        double east = LON + Math.toDegrees(3 / (6378137.0 * Math.cos(Math.toRadians(LAT))));
        for (int i = 0; i < 10; i++) { // up lane 3 first: the intersection is matched, but not on an ingress lane
            // Alternating between 38 and 12 m south keeps every fix inside lane 3's span from 40 m
            // to 10 m south.
            double metersSouth = i % 2 == 0 ? 38 : 12;
            locationListener.onLocationChanged(Location.create(52.2215 - Math.toDegrees(metersSouth / 6378137.0), east, 0, 4, 0, 4,
                    System.currentTimeMillis(), TurnIntention.NO_TURN));
            // The 300 ms pause between fixes gives the engine time to process each one.
            Thread.sleep(300);
        }
        // await then moves the fixes back to LAT on lane 1, where the SPaT of the intersection
        // matched earlier must now arrive.
        assertNotNull("on lane 1 the SPaT of the same intersection is subscribed", await(lights, list -> !list.isEmpty()));
    }

    @Test
    public void fixJustBeyondEitherEndOfALaneMatchesIt() {
        // A two-point lane from the test point to 100 m due north of it.
        Polyline lane = Polyline.create(Arrays.asList(Point.of(LAT, LON), Point.of(BearingCalculator.offsetLatitude(LAT, 100), LON)),
                Polyline.Direction.ASCENDING, 3); // 100 m north from the test point
        // The lambda implements SegmentWrapper by returning the one polyline.
        List<SegmentWrapper<Polyline>> lanes = Collections.singletonList(() -> lane);
        for (MatchStrategy strategy : new MatchStrategy[] {new NarrowMatchStrategy(), new WideMatchStrategy()}) {
            // headingNorth(-10) puts the latest fix 10 m south of the lane's start while heading
            // towards it, so both strategies must report BEFORE.
            SegmentMatch<SegmentWrapper<Polyline>> before = strategy.match(lanes, headingNorth(-10)).get(0);
            assertEquals(MatchPosition.BEFORE, before.getMatchPosition());
            assertEquals("measured to the lane's start", 10, before.getDistanceToSegmentMeters(), 0.1);
        }
        // Only the wide strategy is checked for a fix 10 m past the far end.
        SegmentMatch<SegmentWrapper<Polyline>> after = new WideMatchStrategy().match(lanes, headingNorth(110)).get(0);
        assertEquals(MatchPosition.AFTER, after.getMatchPosition());
        assertEquals("an AFTER match lies the lane's length along it", 100, after.getDistanceAlongSegmentMeters(), 0.1);
    }

    /** Two fixes heading north, 25 m apart, the last the given meters north of the test point. */
    private static LocationHistory headingNorth(double metersNorth) {
        // Double-brace initialization: an anonymous LocationHistory subclass fills its own
        // locations list and latest field.
        return new LocationHistory() {{
            // The earlier fix lies 25 m further south, so the bearing from it to latest points
            // north.
            locations.add(Location.create(BearingCalculator.offsetLatitude(LAT, metersNorth - 25), LON, 0, 4, 0, 4, 0));
            // latest is also appended to locations, which makes it the newest entry of the
            // history.
            latest = Location.create(BearingCalculator.offsetLatitude(LAT, metersNorth), LON, 0, 4, 0, 4, 0);
            locations.add(latest);
        }};
    }

    /** A request at intersection 1234 for the straight-on connection, timed on the main looper; records the requests it sends. */
    private PriorityContext request(List<PriorityRequest> requests) {
        // A java.lang.reflect.Proxy implements PrioritySender without any transport behind it.
        PrioritySender sender = (PrioritySender) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PrioritySender.class}, (proxy, method, args) -> {
                    // The ninth argument of sendPriorityRequest is the PriorityRequest, recorded
                    // here for the assertions.
                    if (method.getName().equals("sendPriorityRequest")) requests.add((PriorityRequest) args[8]);
                    // Methods returning boolean get false and every other method gets null.
                    return method.getReturnType() == boolean.class ? false : null;
                });
        // The handler posts to the main looper, so the state's timers run only when a test
        // advances that looper's clock.
        PriorityContext context = new PriorityContext(sender, new Handler(Looper.getMainLooper()), new AppLogger(LOG), 1, 1, 1234, 0);
        BitSet straight = new BitSet();
        // Bit 0 is the straight-on maneuver this connection allows.
        straight.set(0);
        context.setConnection(LaneInfo.create(1, 1, straight));
        return context;
    }

    @Test
    public void grantedRequestStaysGrantedWhileTheLightIsRed() {
        List<PriorityRequest> requests = new ArrayList<>();
        PriorityContext context = request(requests);
        // The context starts directly in the granted state, without any request having been sent.
        context.setState(new GrantedState(context));
        // One red light with 20000 ms until it changes.
        context.getState().onTrafficLights(Collections.singletonList(TrafficLightInfoMessage.create(6, 1, 1, "2.2.0",
                Point.of(0, 0), 5f, 0f, 15, TrafficLightState.RED, TrafficLightManeuver.create(true, false, false),
                20000, 0, 0, 0, ReasonForWaiting.UNKNOWN, false, false)));
        // idleFor advances Robolectric's main looper clock by 31 s and runs every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // past the 30 s green watch
        assertEquals(PriorityState.State.GRANTED, context.getState().getState());
        // The proxy recorded no sendPriorityRequest call.
        assertTrue("no cancellation is sent", requests.isEmpty());
    }

    @Test
    public void secondUpdateBeforeAReplyRestartsTheResponseTimeout() {
        PriorityContext context = request(new ArrayList<>());
        context.setState(new RequestedState(context));
        // Both updates are sent while still REQUESTED, with no reply in between.
        context.getState().sendUpdate();
        context.getState().sendUpdate(); // e.g. the travel time changed before a reply came
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200)); // two 1.5 s timeouts: two resends, no reject yet
        assertEquals(PriorityState.State.REQUESTED, context.getState().getState());
    }
}
