/*
 * Simulates a TT2 engine by publishing a fixed set of sample messages to registered listeners,
 * driven by location updates from the supplied LocationProvider. Each location callback runs
 * publishAll, which advances five independent rotators (sign, parking, traffic light, warning,
 * polyline) and then emits a random performance counter. Each rotator keeps a step counter and a
 * current message as instance state, sends its current message as a one-element list, and swaps to
 * the alternate constant after CYCLE_LIMIT sends. All listener registration and all publishing go
 * through one ListenerRegistry, which routes info messages by their message class.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.TT2Engine;
import com.obvitor.tt2sdk.configuration.DynamicConfiguration;
import com.obvitor.tt2sdk.credentials.FlowSenseTokenListener;
import com.obvitor.tt2sdk.error.ErrorListener;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.routing.InMemoryRouteRepository;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.service.alert.AlertInfoListener;
import com.obvitor.tt2sdk.service.parking.ParkingCost;
import com.obvitor.tt2sdk.service.parking.ParkingInfoListener;
import com.obvitor.tt2sdk.service.parking.ParkingInfoMessage;
import com.obvitor.tt2sdk.service.parking.ParkingLocation;
import com.obvitor.tt2sdk.service.parking.ParkingOpeningHours;
import com.obvitor.tt2sdk.service.priority.PriorityInfoListener;
import com.obvitor.tt2sdk.service.priority.PriorityInfoMessage;
import com.obvitor.tt2sdk.service.route.RouteManager;
import com.obvitor.tt2sdk.service.sign.SignInfoListener;
import com.obvitor.tt2sdk.service.sign.SignInfoMessage;
import com.obvitor.tt2sdk.service.sign.SignInfoType;
import com.obvitor.tt2sdk.service.trafficlight.ReasonForWaiting;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoListener;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightManeuver;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightState;
import com.obvitor.tt2sdk.service.warning.WarningInfoListener;
import com.obvitor.tt2sdk.service.warning.WarningInfoMessage;
import com.obvitor.tt2sdk.service.warning.WarningInfoType;
import com.obvitor.tt2sdk.stats.ConnectionListener;
import com.obvitor.tt2sdk.stats.PerformanceCounter;
import com.obvitor.tt2sdk.stats.PerformanceCounting;
import com.obvitor.tt2sdk.visualisation.GeoPoint;
import com.obvitor.tt2sdk.visualisation.VisualisationListener;
import com.obvitor.tt2sdk.visualisation.WorldviewPolyline;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * TT2 Engine that supplies simulated messages.
 *
 */
public class SimulatedTT2Engine implements TT2Engine {
    /**
     * Passed to setInterval in the constructor; since each location update triggers publishAll,
     * this paces the simulated rounds.
     */
    public static final int INTERVAL_MS = 2000;

    /**
     * Number of consecutive rounds each rotator sends the same message before switching to its
     * alternate; with 3, a rotator sends A, A, A, B, B, B, A and so on.
     */
    private static final int CYCLE_LIMIT = 3;

    /**
     * First sign sent; rotateSign alternates between this and narrowsSign by equals, so the two
     * must stay unequal or the rotation would keep sending the same sign.
     */
    private static final SignInfoMessage maxSpeedSign = SignInfoMessage.create(4, 101, 1,
            SignInfoType.MAX_SPEED,
            0,
            13.8999F, com.obvitor.tt2sdk.geo.Point.ofE7(1, 1), null, null,
            "ivi_test");

    private static final SignInfoMessage narrowsSign = SignInfoMessage.create(4, 102, 1,
            SignInfoType.CARRIAGEWAY_NARROWS_FROM_THE_LEFT,
            0,
            19.4444F, com.obvitor.tt2sdk.geo.Point.ofE7(1, 1), null, null,
            "ivi_test");

    /**
     * Shared by both parking messages, which differ only in id, name and the first two of the
     * trailing numbers.
     */
    private static final ParkingLocation parkingLocation = ParkingLocation.create(45.2535874,
            19.8436901, 130.22);

    private static final ParkingCost parkingCost = ParkingCost.create("", 1);

    private static final ParkingOpeningHours parkingOpeningHours = ParkingOpeningHours.create(8, 0, 0,
            20, 00, 00);

    private static final ParkingInfoMessage parkingInfo1 = ParkingInfoMessage.create(9, 201, 1,
            "Parking1",
            parkingLocation,
            parkingCost,
            parkingOpeningHours,
            180, 52, 4);

    private static final ParkingInfoMessage parkingInfo2 = ParkingInfoMessage.create(9, 202, 1,
            "Parking2",
            parkingLocation,
            parkingCost,
            parkingOpeningHours,
            450, 152, 4);


    /**
     * The two maneuvers differ only in the second flag; greenLightInfo uses straightManeuver and
     * redLightInfo uses leftTurnManeuver.
     */
    private static final TrafficLightManeuver straightManeuver = TrafficLightManeuver.create(true, false, false);

    private static final TrafficLightManeuver leftTurnManeuver = TrafficLightManeuver.create(true, true, false);

    /**
     * Alternates with redLightInfo in rotateTrafficLight; besides state and maneuver, the pair
     * differ in id, the second speed value and the two timing values.
     */
    private static final TrafficLightInfoMessage greenLightInfo = TrafficLightInfoMessage.create(6, 301, 1,
            "2.2.0", com.obvitor.tt2sdk.geo.Point.of(0, 0),
            19.4444F,
            13.8999F,
            20,
            TrafficLightState.GREEN,
            straightManeuver,
            30000,
            36000,
            0,
            0, ReasonForWaiting.UNKNOWN, false, false);

    private static final TrafficLightInfoMessage redLightInfo = TrafficLightInfoMessage.create(6, 302, 1,
            "2.2.0", com.obvitor.tt2sdk.geo.Point.of(0, 0),
            19.4444F,
            0f,
            20,
            TrafficLightState.RED,
            leftTurnManeuver,
            15000,
            21000,
            0,
            0, ReasonForWaiting.UNKNOWN, false, false);

    /**
     * Alternates with objectsWarning; the pair differ in id, warning type and the two numbers
     * after the type.
     */
    private static final WarningInfoMessage hazardWarning = WarningInfoMessage.create(2, 401, 1,
            WarningInfoType.HAZARDOUS_DRIVING_CONDITIONS,
            200,
            50,
            com.obvitor.tt2sdk.geo.Point.ofE7(1, 1), null,
            0,
            -1,
            -1,
            -1);

    private static final WarningInfoMessage objectsWarning = WarningInfoMessage.create(2, 402, 1,
            WarningInfoType.OBJECTS_ON_THE_ROAD,
            400,
            30,
            com.obvitor.tt2sdk.geo.Point.ofE7(1, 1), null,
            0,
            -1,
            -1,
            -1);

    /**
     * Arrays.asList infers GeoPoint here from the target type, so Point must be a subtype of
     * GeoPoint; the list is fixed-size.
     */
    private static final List<GeoPoint> routePoints1 = Arrays.asList(
            Point.of(45.25773, 19.843321), Point.of(45.257963, 19.842316), Point.of(45.25827, 19.840825)
    );

    /**
     * The two polylines differ in their points and in the boolean flag; rotatePolyline toggles
     * between them by equals.
     */
    private static final WorldviewPolyline route1 = WorldviewPolyline.create(routePoints1, true);

    private static final List<GeoPoint> routePoints2 = Arrays.asList(
            Point.of(45.256959, 19.841658), Point.of(45.257888, 19.841944), Point.of(45.258688, 19.842271)
    );

    private static final WorldviewPolyline route2 = WorldviewPolyline.create(routePoints2, false);

    /**
     * Single registry owned by this engine; every register and unregister method and every publish
     * goes through it, and getPerformanceCounting hands out wrappers around this same instance.
     */
    private final ListenerRegistry dispatcher = new ListenerRegistry();

    private final LocationProvider locationProvider;

    /**
     * Each rotator's step starts at 0 and its message at the first constant, so the first
     * CYCLE_LIMIT rounds send the first constant before any switch.
     */
    private int signStep = 0;
    private SignInfoMessage signMessage = maxSpeedSign;

    private int parkingStep = 0;
    private ParkingInfoMessage parkingMessage = parkingInfo1;

    private int trafficLightStep = 0;
    private TrafficLightInfoMessage trafficLightMessage = greenLightInfo;

    private int warningStep = 0;
    private WarningInfoMessage warningMessage = hazardWarning;

    private int polylineStep = 0;
    private WorldviewPolyline polyline = route1;

    /**
     * The listener ignores the location value and only triggers publishAll, so no messages are
     * sent until the provider delivers its first update.
     */
    public SimulatedTT2Engine(LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
        // Every location update publishes a new round of simulated messages.
        locationProvider.setLocationListener(location -> {
            publishAll();
        });
        locationProvider.setInterval(INTERVAL_MS);
    }

    /**
     * Advances the step first, and switches only once it exceeds CYCLE_LIMIT, resetting to 1
     * rather than 0 because the current call already counts as the first send of the new message;
     * trace: steps 1, 2, 3 send parkingInfo1, step 4 flips to parkingInfo2 and becomes 1, steps 2
     * and 3 send it again, and the next call flips back.
     */
    private void rotateParking() {
        parkingStep++;
        if (parkingStep > CYCLE_LIMIT) {
            // Toggles by equality with parkingInfo1, so any message not equal to it moves back to
            // parkingInfo1.
            parkingMessage = parkingMessage.equals(parkingInfo1) ? parkingInfo2 : parkingInfo1;
            parkingStep = 1;
        }

        // Listeners get a one-element list that cannot be modified, and the class token selects
        // which registered listeners receive it.
        final List<ParkingInfoMessage> input = Collections.unmodifiableList(Collections.singletonList(parkingMessage));

        dispatcher.notifyInfoMessages(input, ParkingInfoMessage.class);
    }

    /**
     * Creates a new Random each round and fills the counter with 0 followed by four random values,
     * each from 0 up to but excluding its bound, for example 0 to 499 for the first.
     */
    private void publishPerformanceCounter() {
        Random r = new Random();
        dispatcher.notifyPerformanceCounter(
                PerformanceCounter.create(0, r.nextInt(500),
                        r.nextInt(600),
                        r.nextInt(50000),
                        r.nextInt(89799)));
    }

    /**
     * Same step-and-toggle pattern as rotateParking, applied to the sign pair with its own
     * counter; the rotators stay in lockstep only because publishAll calls each exactly once per
     * round.
     */
    private void rotateSign() {
        signStep++;
        if (signStep > CYCLE_LIMIT) {
            signMessage = signMessage.equals(maxSpeedSign) ? narrowsSign : maxSpeedSign;
            signStep = 1;
        }

        final List<SignInfoMessage> input = Collections.unmodifiableList(Collections.singletonList(signMessage));
        dispatcher.notifyInfoMessages(input, SignInfoMessage.class);
    }

    /**
     * Same pattern for the traffic-light pair: the green message is sent for three rounds, then
     * red for three.
     */
    private void rotateTrafficLight() {
        trafficLightStep++;
        if (trafficLightStep > CYCLE_LIMIT) {
            trafficLightMessage = trafficLightMessage.equals(greenLightInfo) ? redLightInfo : greenLightInfo;
            trafficLightStep = 1;
        }

        final List<TrafficLightInfoMessage> input = Collections.unmodifiableList(Collections.singletonList(trafficLightMessage));
        dispatcher.notifyInfoMessages(input, TrafficLightInfoMessage.class);
    }

    /**
     * Same pattern for the warning pair, starting with hazardWarning.
     */
    private void rotateWarning() {
        warningStep++;
        if (warningStep > CYCLE_LIMIT) {
            warningMessage = warningMessage.equals(hazardWarning) ? objectsWarning : hazardWarning;
            warningStep = 1;
        }

        final List<WarningInfoMessage> input = Collections.unmodifiableList(Collections.singletonList(
                warningMessage));
        dispatcher.notifyInfoMessages(input, WarningInfoMessage.class);
    }

    /**
     * Same rotation for the polylines, but published through notifyVisualisationChanged instead of
     * the class-keyed info-message path, so it reaches visualisation listeners.
     */
    private void rotatePolyline() {
        polylineStep++;
        if (polylineStep > CYCLE_LIMIT) {
            polyline = polyline.equals(route1) ? route2 : route1;
            polylineStep = 1;
        }

        final List<WorldviewPolyline> input = Collections.unmodifiableList(Collections.singletonList(
                polyline));
        dispatcher.notifyVisualisationChanged(input);
    }

    @Override
    public String getIdentity() {
        return null;
    }

    @Override
    public void stop() {

    }

    @Override
    public void registerConnectionStateListener(ConnectionListener listener) {
        dispatcher.addConnectionListener(listener);
    }

    @Override
    public void registerErrorListener(ErrorListener listener) {
        dispatcher.addErrorListener(listener);
    }

    /**
     * Info-message listeners are keyed by message class, and the matching unregister method passes
     * the same class token.
     */
    @Override
    public void registerSignInfoListener(SignInfoListener listener) {
        dispatcher.addInfoMessageListener(listener, SignInfoMessage.class);
    }

    @Override
    public void registerParkingInfoListener(ParkingInfoListener listener) {
        dispatcher.addInfoMessageListener(listener, ParkingInfoMessage.class);
    }

    @Override
    public void registerTrafficLightInfoListener(TrafficLightInfoListener listener) {
        dispatcher.addInfoMessageListener(listener, TrafficLightInfoMessage.class);
    }

    @Override
    public void registerWarningInfoListener(WarningInfoListener listener) {
        dispatcher.addInfoMessageListener(listener, WarningInfoMessage.class);
    }

    @Override
    public void registerAlertInfoListener(AlertInfoListener listener) {

    }

    @Override
    public void registerVisualisationListener(VisualisationListener listener) {
        dispatcher.addVisualisationListener(listener);
    }

    /**
     * Each call returns a new wrapper, but all wrappers share this engine's dispatcher, so
     * registrations made through any of them land in the same registry that
     * publishPerformanceCounter notifies.
     */
    @Override
    public PerformanceCounting getPerformanceCounting() {
        return new PerformanceCountingImpl(dispatcher);
    }

    @Override
    public void registerPriorityInfoListener(PriorityInfoListener listener) {
        dispatcher.addInfoMessageListener(listener, PriorityInfoMessage.class);
    }

    @Override
    public void registerFlowSenseTokenListener(FlowSenseTokenListener listener) {

    }

    @Override
    public void unregisterConnectionStateListener(ConnectionListener listener) {
        dispatcher.removeConnectionListener(listener);
    }

    @Override
    public void unregisterErrorListener(ErrorListener listener) {
        dispatcher.removeErrorListener(listener);
    }

    @Override
    public void unregisterSignInfoListener(SignInfoListener listener) {
        dispatcher.removeInfoMessageListener(listener, SignInfoMessage.class);
    }

    @Override
    public void unregisterParkingInfoListener(ParkingInfoListener listener) {
        dispatcher.removeInfoMessageListener(listener, ParkingInfoMessage.class);
    }

    @Override
    public void unregisterTrafficLightInfoListener(TrafficLightInfoListener listener) {
        dispatcher.removeInfoMessageListener(listener, TrafficLightInfoMessage.class);
    }

    @Override
    public void unregisterWarningInfoListener(WarningInfoListener listener) {
        dispatcher.removeInfoMessageListener(listener, WarningInfoMessage.class);
    }

    @Override
    public void unregisterAlertInfoListener(AlertInfoListener listener) {

    }

    @Override
    public void unregisterPriorityInfoListener(PriorityInfoListener listener) {
        dispatcher.removeInfoMessageListener(listener, PriorityInfoMessage.class);
    }

    @Override
    public void unregisterVisualisationListener(VisualisationListener listener) {
        dispatcher.removeVisualisationListener(listener);
    }

    @Override
    public void unregisterFlowSenseTokenListener(FlowSenseTokenListener listener) {

    }

    private DynamicConfiguration configuration;
    @Override
    public void updateDynamicConfiguration(DynamicConfiguration newConfiguration) {
        this.configuration = newConfiguration;
    }

    /**
     * Each call builds a new RouteManagerImpl over a new InMemoryRouteRepository; nothing here
     * keeps the manager between calls.
     */
    @Override
    public RouteManager getRouteManager() {
        return new RouteManagerImpl(new InMemoryRouteRepository());
    }


    /**
     * Runs once per location update, and the call order fixes the order in which listener types
     * are notified within a round: signs, parking, traffic lights, warnings, polyline, then the
     * performance counter. Every rotator advances on every round, so all five switch messages on
     * the same rounds.
     */
    private void publishAll() {
        rotateSign();
        rotateParking();
        rotateTrafficLight();
        rotateWarning();
        rotatePolyline();
        publishPerformanceCounter();
    }
}
