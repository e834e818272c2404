package com.obvitor.tt2sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.IviFilter;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.configuration.Configuration;
import com.obvitor.tt2sdk.configuration.FlowSenseCredentialsConfiguration;
import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.credentials.Credentials;
import com.obvitor.tt2sdk.credentials.CredentialsListener;
import com.obvitor.tt2sdk.credentials.CredentialsProvider;
import com.obvitor.tt2sdk.credentials.DefaultCredentialsProvider;
import com.obvitor.tt2sdk.decode.DecodeThread;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.MessageRouter;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.location.Location;
import com.obvitor.tt2sdk.location.LocationListener;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.service.alert.AlertInfoMessage;
import com.obvitor.tt2sdk.service.parking.ParkingInfoMessage;
import com.obvitor.tt2sdk.service.parking.ParkingOpeningHours;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.error.TT2Exception;
import com.obvitor.tt2sdk.handlers.AsnMessageParsersTest;
import com.obvitor.tt2sdk.service.route.Route;
import com.obvitor.tt2sdk.service.route.RouteListener;
import com.obvitor.tt2sdk.service.route.RouteManager;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;
import com.obvitor.tt2sdk.service.sign.SignInfoMessage;
import com.obvitor.tt2sdk.service.sign.SignInfoType;
import com.obvitor.tt2sdk.spdp.data.SpdpData;
import com.obvitor.tt2sdk.spdp.data.SpdpDynamicMessage;
import com.obvitor.tt2sdk.stats.ConnectionState;
import com.obvitor.tt2sdk.stats.PerformanceCounter;
import com.obvitor.tt2sdk.support.BearingCalculator;
import com.obvitor.tt2sdk.service.warning.LaneStatus;
import com.obvitor.tt2sdk.service.warning.WarningInfoMessage;
import com.obvitor.tt2sdk.service.warning.WarningInfoType;
import com.obvitor.tt2sdk.visualisation.WorldviewPolyline;
import com.quavavo.asn1RT.type.Asn1ConstructedOfType;
import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.solsavan.generated.denm_pdu_descriptions.DENM;
import org.solsavan.generated.denm_pdu_descriptions.ManagementContainer;
import org.solsavan.generated.denm_pdu_descriptions.SituationContainer;
import org.solsavan.generated.its_container.DeltaReferencePosition;
import org.solsavan.generated.its_container.ItsPduHeader;
import org.solsavan.generated.its_container.PathPoint;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The engine as the TT2 extension creates it, against the local mosquitto (./start-services.sh).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the SDK runs under any application
public class TT2EngineTest {

    /**
     * The test point; the ASN.1 messages below use the same coordinates scaled by 10^7, such as
     * 522215000 and 68937000.
     */
    private static final double LAT = 52.2215;
    private static final double LON = 6.8937;

    /**
     * Random per instance, so retained messages from earlier runs or other tests sit under other
     * topics and never reach this engine.
     */
    private final String prefix = "tt2test-" + UUID.randomUUID();
    /**
     * Tile path of the test point, joined with slashes so it fits between the topic levels the
     * tests publish under.
     */
    private final String tile = BearingCalculator.tileFor(LAT, LON).join("/");
    private LocationListener locationListener;
    private TT2Engine engine;
    private MqttClient publisher;

    @Before
    public void setUp() throws Exception {
        System.setProperty("tt2sdk.ntp.host", "127.0.0.1");
        // A separate client with its own random id, used only to publish test payloads.
        publisher = new MqttClient("tcp://127.0.0.1:1883", "pub-" + UUID.randomUUID(), new MemoryPersistence());
        publisher.connect();
    }

    @After
    public void tearDown() throws Exception {
        // Null when a test created no engine or already stopped it, as stopDisconnects does.
        if (engine != null) {
            engine.stop();
        }
        publisher.disconnect();
        publisher.close();
    }

    /** A token whose claims grant the given streams under this test's prefix on the local broker. */
    private String token(String... subscribeStreams) {
        // One subscribe claim per stream, with a comma only between entries; for streams a and b
        // the array holds two objects, each carrying this test's prefix.
        StringBuilder claims = new StringBuilder();
        for (String stream : subscribeStreams) {
            claims.append(claims.length() == 0 ? "" : ",").append("{\"action\":\"subscribe\",\"resource\":{\"stream\":\"")
                    .append(stream).append("\",\"prefix\":\"").append(prefix).append("\"}}");
        }
        String json = "{\"claims\":[" + claims + "],\"client-id\":\"tt2-" + UUID.randomUUID()
                + "\",\"endpoint\":\"127.0.0.1:1883\",\"exp\":4102444800,\"test\":true}";
        // Three dot-separated segments; only the middle one carries the claims, encoded as
        // URL-safe Base64 without line breaks.
        return "h." + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP) + ".s";
    }

    private TT2Engine start(String... streams) {
        return start(Configuration.create(VehicleType.CYCLIST, 200, 20, false), streams);
    }

    /**
     * Every call replaces the engine field, so tearDown stops the most recent engine.
     */
    private TT2Engine start(Configuration configuration, String... streams) {
        final String token = token(streams);
        LocationProvider locations = new LocationProvider() {
            @Override public void setInterval(long millis) { }
            // Captures the engine's listener so feedLocation can push fixes directly; feedLocation
            // needs this to have happened first.
            @Override public void setLocationListener(LocationListener listener) { locationListener = listener; }
        };
        CredentialsProvider credentials = new CredentialsProvider() {
            private CredentialsListener listener;
            // Each request answers synchronously with the same token.
            @Override public void requestNewCredentials() { listener.onCredentialsChanged(Credentials.create(token)); }
            @Override public void setCredentialsListener(CredentialsListener l) {
                // Only the first registration triggers a request, so the engine receives
                // credentials as soon as it installs its listener.
                boolean first = listener == null;
                listener = l;
                if (first) requestNewCredentials();
            }
        };
        engine = TT2Api.createEngine(RuntimeEnvironment.getApplication(), configuration, locations, credentials, null);
        return engine;
    }

    private void feedLocation() {
        feedLocation(0);
    }

    /** A fix the given meters south of the test point, heading north. */
    private void feedLocation(double metersSouth) {
        // Meters become degrees of latitude through the equatorial radius: 100 m gives 100 /
        // 6378137 ≈ 1.568e-5 rad ≈ 0.000898°, so the fix lands at about 52.2206.
        double lat = LAT - Math.toDegrees(metersSouth / 6378137.0);
        locationListener.onLocationChanged(Location.create(lat, LON, 0, 5, 0, 4, System.currentTimeMillis()));
    }

    private void publish(String topic, String payload) throws Exception {
        // QoS 1 and retained, so the broker still hands the payload over when the engine
        // subscribes after it was published.
        publisher.publish(prefix + "/" + topic, payload.getBytes(StandardCharsets.UTF_8), 1, true);
    }

    private static <T> T poll(LinkedBlockingQueue<T> queue) throws InterruptedException {
        // Returns null after ten seconds without an item, which the assertions then report as a
        // missing message.
        return queue.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void engineSubscribesByTileAndDeliversAlerts() throws Exception {
        LinkedBlockingQueue<List<AlertInfoMessage>> alerts = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<PerformanceCounter> counters = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<TT2Exception> errors = new LinkedBlockingQueue<>();
        TT2Engine started = start("prio-alerts");
        started.registerAlertInfoListener(alerts::add);
        started.registerErrorListener(errors::add);
        started.getPerformanceCounting().registerPerformanceCounterListener(counters::add);
        feedLocation();
        publish("prio-alerts/" + tile + "/7/a1", "{\"message\":\"Bridge open\",\"until\":4102444800000}");

        // Each list is a snapshot of the current alerts, so empty ones are skipped until one with
        // content arrives or polling times out.
        List<AlertInfoMessage> received = poll(alerts);
        while (received != null && received.isEmpty()) received = poll(alerts); // the fix itself publishes no alerts yet
        assertNotNull("alert published under the tile reaches the listener", received);
        assertEquals("Bridge open", received.get(0).getMessage());
        PerformanceCounter counter = null;
        // Drains the queue and keeps only the latest counter snapshot.
        for (PerformanceCounter c; (c = counters.poll()) != null; ) counter = c;
        assertEquals("an incoming message counts as received", 1, counter.getMessagesReceived());
        // The UTF-8 length of the payload above: 11 characters for the brace and message key, 13
        // for the quoted text, 1 comma, 8 for the until key, 13 digits and the closing brace make
        // 47.
        assertEquals("the payload bytes", 47, counter.getBytesReceived());

        publish("prio-alerts/" + tile + "/7/a3", "not json");
        // A payload that is not JSON is reported through the error listener rather than as an
        // alert.
        assertTrue(poll(errors) instanceof MessageParsingException);

        publish("prio-alerts/" + tile + "/7/a1", ""); // an empty payload deletes the alert
        List<AlertInfoMessage> after = received;
        // Up to 20 rounds of 250 ms, each with a fresh fix, keeping the newest list until the
        // deleted alert has gone.
        for (int i = 0; i < 20 && !after.isEmpty(); i++) {
            Thread.sleep(250);
            feedLocation();
            for (List<AlertInfoMessage> list; (list = alerts.poll()) != null; ) after = list;
        }
        assertTrue(after.isEmpty());
    }

    @Test
    public void stopDisconnects() throws Exception {
        LinkedBlockingQueue<ConnectionState> states = new LinkedBlockingQueue<>();
        TT2Engine started = start("prio-alerts");
        started.registerConnectionStateListener(states::add);
        // A non-blocking poll: the engine is expected to report its current state at registration,
        // already connected because the credentials arrived during start.
        assertEquals(ConnectionState.CONNECTED, states.poll());
        started.stop();
        // Cleared so tearDown does not stop this engine a second time.
        engine = null;
        states.clear();
        started.registerConnectionStateListener(states::add);
        assertEquals(ConnectionState.DISCONNECTED, states.poll());
    }

    @Test
    public void defaultCredentialsConnectWhenTheCountryIsKnownAtStart() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // The shadowed telephony state is set before createEngine so the default credentials
        // provider sees the country from the start.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setNetworkCountryIso("nl"); // a Dutch SIM, before the engine starts
        engine = TT2Api.createEngine(RuntimeEnvironment.getApplication(), Configuration.create(VehicleType.CYCLIST, 200, 20, false),
                new LocationProvider() {
                    @Override public void setInterval(long millis) { }
                    @Override public void setLocationListener(LocationListener listener) { }
                }, new DefaultCredentialsProvider(FlowSenseCredentialsConfiguration.create("tt2test", "1.0", "key", false)), null);
        LinkedBlockingQueue<ConnectionState> states = new LinkedBlockingQueue<>();
        engine.registerConnectionStateListener(states::add);
        // DISCONNECTED reports during set-up are skipped in the loop that follows, each wait
        // bounded by poll's ten seconds.
        ConnectionState state = states.poll();
        while (state == ConnectionState.DISCONNECTED) state = poll(states);
        assertEquals("connected with a token of the token stand-in", ConnectionState.CONNECTED, state);
    }

    @Test
    public void parkingCarriesCapacityAndFreeSpaces() throws Exception {
        LinkedBlockingQueue<List<ParkingInfoMessage>> parkings = new LinkedBlockingQueue<>();
        start("spdp-stat-v1", "spdp-dyn-v1").registerParkingInfoListener(parkings::add);
        feedLocation();
        publish("spdp-stat-v1/" + tile + "/1/p1", "{\"parkingFacilityStaticInformation\":{\"name\":\"Centrum\","
                + "\"identifier\":\"P-1\",\"locationForDisplay\":{\"latitude\":52.222,\"longitude\":6.894},\"tariff\":[]}}");
        // The dynamic stream is keyed by the parking identifier instead of the tile, and
        // lastUpdated is given in seconds.
        publish("spdp-dyn-v1/P-1", "{\"identifier\":\"P-1\",\"status\":{\"lastUpdated\":" + System.currentTimeMillis() / 1000
                + ",\"open\":true,\"parkingCapacity\":120,\"vacantSpaces\":17}}");

        ParkingInfoMessage parking = null;
        // Up to 40 rounds; each advances the main looper by 2.5 s of virtual time so its periodic
        // task runs, then feeds a fix and scans every delivered list for the 17 free spaces
        // published above.
        for (int i = 0; i < 40 && parking == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // the periodic task subscribes per parking
            Thread.sleep(250);
            feedLocation();
            for (List<ParkingInfoMessage> list; (list = parkings.poll()) != null; ) {
                for (ParkingInfoMessage message : list) {
                    if (message.getFreeSpace() == 17) parking = message;
                }
            }
        }
        assertNotNull(parking);
        assertEquals("Centrum", parking.getName());
        assertEquals(120, parking.getCapacity());
    }

    @Test
    public void emptyParkingMessageRemovesThatParkingFromTheRoutersCache() {
        // No broker involved: cache and router are wired by hand and the message goes straight to
        // onMessage.
        AppLogger logger = new AppLogger(null);
        MessageCache cache = new MessageCache(new IviFilter(logger, null), logger);
        MessageRouter router = new MessageRouter(cache, logger, new ErrorHandler(null), new DecodeThread());
        cache.putSpdpStatic(SpdpData.of(1, 1, "P-1", "Centrum", Point.of(LAT, LON), "[]",
                ParkingOpeningHours.create(0, 0, 0, 23, 59, 59)), "P-1");
        cache.putSpdpDynamic(SpdpDynamicMessage.of("P-1", true, 120, 17), "P-1");

        router.onMessage(MessageType.SPDP_STATIC_V1, new byte[0], "P-1", "spdp-stat-v1"); // an empty payload deletes the parking
        assertTrue(cache.getSpdpStaticMessages().isEmpty());
        assertEquals("its dynamic data stays", 1, cache.getSpdpDynamicMessages().size());
    }

    @Test
    public void suppressionStopsStream() throws Exception {
        LinkedBlockingQueue<List<AlertInfoMessage>> alerts = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<List<ParkingInfoMessage>> parkings = new LinkedBlockingQueue<>();
        TT2Engine started = start("suppressions", "prio-alerts", "spdp-stat-v1");
        started.registerAlertInfoListener(alerts::add);
        started.registerParkingInfoListener(parkings::add);
        feedLocation();
        // The quad key is the tile path without slashes, cut to its first 12 characters, and only
        // spdp-stat-v1 is listed as suppressed.
        publish("suppressions/s1", "{\"quads\":[\"" + tile.replace("/", "").substring(0, 12)
                + "\"],\"streams\":[\"spdp-stat-v1\"]}");
        Thread.sleep(1000);
        // The sleeps around the looper advance give the broker time to deliver the suppression
        // before and after the periodic task applies it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500)); // the periodic task applies it
        Thread.sleep(1000);

        publish("spdp-stat-v1/" + tile + "/1/p1", "{\"parkingFacilityStaticInformation\":{\"name\":\"Centrum\","
                + "\"identifier\":\"P-1\",\"locationForDisplay\":{\"latitude\":52.222,\"longitude\":6.894},\"tariff\":[]}}");
        publish("prio-alerts/" + tile + "/a2", "{\"message\":\"Still here\"}");
        assertNotNull("a stream that is not suppressed still flows", poll(alerts));
        Thread.sleep(1000);
        feedLocation();
        // Any parking lists that do arrive must be empty; an empty queue also passes.
        for (List<ParkingInfoMessage> list; (list = parkings.poll()) != null; ) {
            assertTrue("the suppressed parking stream delivers nothing", list.isEmpty());
        }
    }

    @Test
    public void routeIsSelectedForItsManeuver() throws Exception {
        LinkedBlockingQueue<Route> selected = new LinkedBlockingQueue<>();
        TT2Engine started = start(Configuration.create(VehicleType.CYCLIST, 200, 20, false, true), "map");
        Route home = Route.create(UUID.randomUUID(), "Home",
                Collections.singletonList(VehicleIntersectionManeuver.create(1234, 1, 2)));
        RouteManager routes = started.getRouteManager();
        routes.addRoute(home);
        routes.setRouteAutoSelection(true);
        routes.registerRouteListener(new RouteListener() {
            @Override public void activeRouteChanged(Route route, VehicleIntersectionManeuver maneuver) { }
            @Override public void selectedRouteChanged(Route route) { selected.add(route); }
            @Override public void vehicleDeviatedOffSelectedRoute(VehicleIntersectionManeuver maneuver) { }
        });
        started.registerTrafficLightInfoListener(list -> { });
        LinkedBlockingQueue<List<WorldviewPolyline>> polylines = new LinkedBlockingQueue<>();
        started.registerVisualisationListener(polylines::add);
        feedLocation();
        // The MAP payload is UPER-encoded and placed at the test point in 10^-7 degree units.
        publisher.publish(prefix + "/map/" + tile + "/m1",
                AsnMessageParsersTest.uper(AsnMessageParsersTest.mapem(522215000L, 68937000L)), 1, true);
        Thread.sleep(1000);

        // Fixes at 100, 75, 50 and 25 m south, stopping early once a route is selected; the next
        // step, 0, fails the bound.
        for (int metersSouth = 100; metersSouth >= 15 && selected.isEmpty(); metersSouth -= 25) {
            feedLocation(metersSouth); // up the ingress lane of intersection 1234
            Thread.sleep(200);
        }
        assertEquals(home.getRouteId(), poll(selected).getRouteId());
        assertEquals(VehicleIntersectionManeuver.create(1234, 1, 2), routes.getActiveVehicleIntersectionManeuver());
        List<WorldviewPolyline> lanes = null;
        // Keeps the last polyline list delivered.
        for (List<WorldviewPolyline> list; (list = polylines.poll()) != null; ) lanes = list;
        assertEquals("the map's bike lane is drawn", 1, lanes.size());
    }

    @Test
    public void renamingTheSelectedRouteKeepsItSelected() throws Exception {
        RouteManager routes = start("map").getRouteManager();
        Route home = Route.create(UUID.randomUUID(), "Home",
                Collections.singletonList(VehicleIntersectionManeuver.create(1234, 1, 2)));
        routes.addRoute(home);
        routes.setSelectedRoute(home.getRouteId());
        // Same route id with a new name; the selection follows the id.
        routes.updateRoute(Route.create(home.getRouteId(), "Work", home.getVehicleIntersectionManeuvers()));
        assertEquals("Work", routes.getSelectedRoute().getName());
    }

    @Test
    public void subscriptionsComeBackWhenTheConnectionDropsAndReconnects() throws Exception {
        LinkedBlockingQueue<List<AlertInfoMessage>> alerts = new LinkedBlockingQueue<>();
        LinkedBlockingQueue<ConnectionState> states = new LinkedBlockingQueue<>();
        TT2Engine started = start("prio-alerts");
        started.registerAlertInfoListener(alerts::add);
        feedLocation(); // subscribes under the tile
        started.registerConnectionStateListener(states::add);
        // A second client with the engine's client id takes the session over; the engine reconnects by itself.
        Object manager = read(started, "mqttClient");
        // Reflection reads the engine's private mqttClient field and then the field of the same
        // name inside it to learn the client id in use.
        String clientId = ((org.eclipse.paho.client.mqttv3.IMqttAsyncClient) read(manager, "mqttClient")).getClientId();
        // Under MQTT the broker drops an existing session when another client connects with the
        // same client id, which forces the engine off.
        MqttClient other = new MqttClient("tcp://127.0.0.1:1883", clientId, new MemoryPersistence());
        other.connect();
        // Drains CONNECTED reports until a different state arrives or poll times out.
        for (ConnectionState state = poll(states); state == ConnectionState.CONNECTED; state = poll(states)) { } // until dropped
        assertEquals("the engine reconnects", ConnectionState.CONNECTED, poll(states));
        // Force-closed so the engine keeps the client id from here on.
        other.close(true);

        publish("prio-alerts/" + tile + "/7/a4", "{\"message\":\"Bridge open\",\"until\":4102444800000}");
        List<AlertInfoMessage> received = Collections.emptyList();
        // Up to 40 rounds of 250 ms with fresh fixes, keeping the newest list, until the new alert
        // shows that the subscriptions were restored.
        for (int i = 0; i < 40 && received.isEmpty(); i++) {
            Thread.sleep(250);
            feedLocation();
            for (List<AlertInfoMessage> list; (list = alerts.poll()) != null; ) received = list;
        }
        assertEquals("an alert published after the reconnect reaches the listener", 1, received.size());
        assertEquals("Bridge open", received.get(0).getMessage());
    }

    private static Object read(Object owner, String field) throws Exception {
        // getDeclaredField looks only at the runtime class, so the field must be declared there
        // and not inherited.
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(owner);
    }

    // Marks an optional component present and returns it (fields the generated classes give no getter for).
    @SuppressWarnings("unchecked")
    private static <T extends Asn1Type> T field(Asn1Type parent, int index) throws Exception {
        // Marks the component at index as defined, then instantiates it and returns it cast to the
        // caller's type.
        return (T) method(parent.getClass(), "__instantiateTypeByIndex")
                .invoke(parent, method(parent.getClass(), "__setComponentIsDefined").invoke(parent, index) == null ? index : index);
    }

    private static Method method(Class<?> c, String name) throws NoSuchMethodException {
        // Walks from the class up through its superclasses for a declared method taking one int;
        // the first match is made accessible and returned.
        for (; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(name, int.class);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException e) {
                // declared further up
            }
        }
        // Reached when no class in the chain declares the method.
        throw new NoSuchMethodException(name);
    }

    /** Roadworks at the test point, with a trace reaching 200 m south of it. */
    private static DENM roadworks() throws Exception {
        DENM denm = new DENM();
        ItsPduHeader header = field(denm, 0);
        header.setProtocolVersion(2);
        header.setMessageId(1);
        header.setStationId(99);
        // The event position equals the test point scaled by 10^7.
        ManagementContainer management = denm.initDenm().initManagement();
        management.getActionID().getOriginatingStationID().setValue(5);
        management.getActionID().getSequenceNumber().setValue(2);
        management.getDetectionTime().setValue(1000);
        ((Asn1IntegerType) field(management, 2)).setValue(1000);
        management.getEventPosition().setLatitude(522215000);
        management.getEventPosition().setLongitude(68937000);
        management.getEventPosition().getAltitude().setAltitudeValue(0);
        management.getEventPosition().getAltitude().setAltitudeConfidence(0);
        for (int i = 0; i < 3; i++) ((Asn1IntegerType) field(management.getEventPosition().getPositionConfidenceEllipse(), i)).setValue(0);
        ((Asn1IntegerType) field(management, 9)).setValue(5);
        SituationContainer situation = denm.initDenm().initSituation();
        ((Asn1IntegerType) field(situation, 0)).setValue(1);
        situation.getEventType().getCauseCode().setValue(3);
        situation.getEventType().getSubCauseCode().setValue(0);
        Asn1ConstructedOfType trace = AsnMessageParsersTest.add(denm.initDenm().initLocation().getTraces());
        // Four path points, each -4500 in latitude; at 10^-7 degree that is 0.00045°, about 50 m,
        // so the trace ends 18000 units, roughly 200 m, south of the point.
        for (int i = 0; i < 4; i++) {
            DeltaReferencePosition position = ((PathPoint) AsnMessageParsersTest.add(trace)).getPathPosition();
            position.getDeltaLatitude().setValue(-4500); // about 50 m south of the point before
            position.getDeltaLongitude().setValue(0);
            ((Asn1IntegerType) field(position, 2)).setValue(0);
        }
        return denm;
    }

    /** Drives north from metersSouth in 30 m steps to 30 m; returns the first message of the round that lists one, or null. */
    private <T> T firstWhileDrivingNorth(LinkedBlockingQueue<List<T>> messages, int metersSouth) throws InterruptedException {
        T first = null;
        // Steps of 30 m while at least 30 m remain: from 150 that is 150, 120, 90, 60 and 30.
        // Within one round a later non-empty list overwrites first, so the result is the head of
        // the last non-empty list of that round.
        for (; metersSouth >= 30 && first == null; metersSouth -= 30) {
            feedLocation(metersSouth);
            Thread.sleep(200);
            for (List<T> list; (list = messages.poll()) != null; ) {
                if (!list.isEmpty()) first = list.get(0);
            }
        }
        return first;
    }

    @Test
    public void denmOnTheRouteGivesWarning() throws Exception {
        LinkedBlockingQueue<List<WarningInfoMessage>> warnings = new LinkedBlockingQueue<>();
        start("denm").registerWarningInfoListener(warnings::add);
        feedLocation();
        publisher.publish(prefix + "/denm/" + tile + "/d1", AsnMessageParsersTest.uper(roadworks()), 1, true);
        Thread.sleep(1000);

        WarningInfoMessage warning = firstWhileDrivingNorth(warnings, 150); // towards the roadworks
        assertNotNull(warning);
        assertEquals(WarningInfoType.ROADWORKS, warning.getType());
        // The drive starts 150 m south and stops at the first round with a warning, so the
        // distance must lie strictly between 0 and 150 m.
        assertTrue(warning.getDistanceInMeters() > 0 && warning.getDistanceInMeters() < 150);
    }

    @Test
    public void warningWithLaneStatusesGoesThroughAParcel() {
        WarningInfoMessage warning = WarningInfoMessage.create(2, 401, 1, WarningInfoType.ROADWORKS, 200, 50,
                Point.of(LAT, LON), Collections.singletonList(LaneStatus.create(1, true)), 0, -1, -1, -1);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(warning, 0);
        // Rewinds the parcel so reading starts at the written object.
        parcel.setDataPosition(0);
        WarningInfoMessage read = parcel.readParcelable(WarningInfoMessage.class.getClassLoader());
        assertEquals(warning.getLaneStatuses(), read.getLaneStatuses());
    }

    @Test
    public void simulatedEngineReportsSigns() {
        LinkedBlockingQueue<List<SignInfoMessage>> signs = new LinkedBlockingQueue<>();
        TT2Engine simulated = TT2Api.createSimulatedEngine(new LocationProvider() {
            @Override public void setInterval(long millis) { }
            @Override public void setLocationListener(LocationListener listener) { locationListener = listener; }
        });
        simulated.registerSignInfoListener(signs::add);
        assertNull(simulated.getIdentity());
        feedLocation();
        // This poll does not wait, so the sign list must be delivered during feedLocation itself.
        assertEquals(SignInfoType.MAX_SPEED, signs.poll().get(0).getType());
        for (int i = 0; i < 3; i++) feedLocation(); // the sign changes every three rounds
        signs.clear();
        feedLocation();
        assertEquals(SignInfoType.CARRIAGEWAY_NARROWS_FROM_THE_LEFT, signs.poll().get(0).getType());
    }

    @Test
    public void ivimWithSpeedLimitGivesSignInfo() throws Exception {
        LinkedBlockingQueue<List<SignInfoMessage>> signs = new LinkedBlockingQueue<>();
        start("ivi").registerSignInfoListener(signs::add);
        feedLocation();
        // 17986 units of 10^-7 degree is 0.0017986°, about 200 m by the equatorial radius, which
        // is the zone's southern end.
        publisher.publish(prefix + "/ivi/" + tile + "/i1", // zone 1 runs from 200 m south of the test point up to it
                AsnMessageParsersTest.uper(AsnMessageParsersTest.ivim(522215000L - 17986, 68937000L, 50)), 1, true);
        Thread.sleep(1000);

        // From 180 m the fixes fall at 180, 150, 120, 90, 60 and 30 m south.
        SignInfoMessage sign = firstWhileDrivingNorth(signs, 180); // along the zone
        assertNotNull(sign);
        assertEquals(SignInfoType.MAX_SPEED, sign.getType());
        // 50 km/h divided by 3.6 is about 13.889 m/s.
        assertEquals(50 / 3.6, sign.getSpeedImMps(), 0.001);
    }
}
