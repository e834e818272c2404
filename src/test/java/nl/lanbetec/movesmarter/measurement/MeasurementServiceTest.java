/*
 * Starts the SensingModule facade with a server URL and OAuth consumer. It builds the
 * MeasurementService with Robolectric and registers the service's binder for bindService, so the
 * module's binding reaches this instance. start waits for the libraryStarted event before
 * measuring begins. Tests then feed the ride from DatabaseManagerTest straight into the service's
 * trip detector. They check the store, sync passes against the test server, broadcasts whose data
 * path ends in an event name, real-time location posts to a local HTTP server, and the tt2
 * extension. tearDown destroys the service, the CommsManager instance and the store, in that
 * order.
 */
package nl.lanbetec.movesmarter.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import nl.lanbetec.ClientMeasurement;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.DatabaseManagerTest;
import nl.lanbetec.GeoArea;
import nl.lanbetec.SensorListener;
import nl.lanbetec.UserProperty;
import nl.lanbetec.movesmarter.measurement.comms.CommsManager;

/**
 * The measurement service bound as the app binds it (through the facade), with fixes fed to the
 * collector the way the location sensor hands them on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementServiceTest {

    private static final long T0 = System.currentTimeMillis() - 3 * 3600 * 1000L;
    /**
     * Filled by SensingModuleTest.Recorder with one array per listener event and drained by
     * SensingModuleTest.await.
     */
    private final BlockingQueue<Object[]> events = new LinkedBlockingQueue<Object[]>();
    private Application app;
    private SensingModule module;
    private ServiceController<MeasurementService> controller;
    private MeasurementService service;

    private void start(String serverUrl) throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the battery's state, kept by Android as a sticky broadcast
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        module = new SensingModule();
        module.initContext(app);
        Map<String, String> config = new HashMap<String, String>();
        config.put("server_url", serverUrl);
        module.setLibraryConfiguration(config);
        module.setOAuthConsumer("enschede-smart", "enschede-smart-secret", "EnschedeProductie");
        module.addSensingModuleListener(new SensingModuleTest.Recorder(events));
        controller = Robolectric.buildService(MeasurementService.class).create();
        service = controller.get();
        // Must happen before module.start, which binds to the service through this component name.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MeasurementService.class), service.onBind(null));
        module.start();
        // Blocks until the module reports libraryStarted, so startMeasuring runs only against a
        // started library.
        SensingModuleTest.await(events, "libraryStarted");
        module.startMeasuring();
    }

    @After
    public void tearDown() {
        controller.destroy();
        CommsManager.getInstance().destroyInstance();
        DatabaseManager.peekInstance().close();
    }

    private boolean broadcast(String event) {
        // Intents without data are skipped; the event name is taken from the end of the data path.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getData() != null && intent.getData().getPath().endsWith(event)) return true;
        }
        return false;
    }

    @Test
    public void fixesAreStoredAndTripEndIsBroadcast() throws Exception {
        start(SensingModuleTest.SERVER);
        DatabaseManagerTest.feedTrip((SensorListener) service.getTripDetector(), T0);
        DatabaseManager db = DatabaseManager.peekInstance();
        // Compares by count rather than exact number, so some fixes may be dropped or merged.
        assertTrue(db.getLocations(T0, System.currentTimeMillis(), 0).size() > 10);
        assertEquals(1, db.getEnrouteTrips().size());
        assertTrue(broadcast("notifyTripEnded"));
    }

    @Test
    public void syncPassUploadsAndStoresTheServerTrips() throws Exception {
        start(SensingModuleTest.SERVER);
        Map<String, String> details = new HashMap<String, String>();
        details.put("domain", "enschede");
        details.put("group", "Smart2.0");
        // nanoTime keeps the user name unique across runs against the same server.
        String user = "service" + System.nanoTime();
        // The test expects 0 from account creation.
        assertEquals(0, module.createAccountForUser(user, "secret", user + "@example.org", user, details));
        DatabaseManagerTest.feedTrip((SensorListener) service.getTripDetector(), T0);
        DatabaseManager db = DatabaseManager.peekInstance();
        // Asks for a sync up to 100 times, 100 ms apart (about 10 s), until nothing is left to
        // upload.
        for (int i = 0; i < 100 && !db.getTripsToUpload(10).isEmpty(); i++) {
            service.requestSync();
            Thread.sleep(100);
        }
        assertTrue(db.getTripsToUpload(10).isEmpty());
        List trips = db.getEnrouteTrips();
        assertEquals(1, trips.size());
        // After upload the trip carries an id.
        assertNotNull(((ClientMeasurement) trips.get(0)).getId());
    }

    @Test
    public void deviceStateIsBroadcast() throws Exception {
        start(SensingModuleTest.SERVER);
        module.checkDeviceState();
        Object[] state = SensingModuleTest.await(events, "notifyDeviceState");
        // Element 1 of the recorded event holds its argument, which must be an EnumSet.
        assertTrue(state[1] instanceof EnumSet);
        // The broadcast follows the listener call on its own schedule, so the test polls up to 50
        // times, 50 ms apart.
        for (int i = 0; i < 50 && !broadcast("notifyDeviceState"); i++) Thread.sleep(50);
        assertTrue(broadcast("notifyDeviceState"));
    }

    @Test
    public void recreatedServiceBroadcastsADeviceStateChangeOnce() throws Exception {
        start(SensingModuleTest.SERVER);
        controller.destroy();
        // The new controller replaces the old one, so tearDown destroys the recreated service.
        controller = Robolectric.buildService(MeasurementService.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears broadcasts from the first service and its recreation, so only those caused by the
        // permission change below are counted.
        shadowOf(app).clearBroadcastIntents();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        CommsManager.getInstance().updateDeviceState();
        int sent = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.getData() != null && intent.getData().getPath().endsWith("notifyDeviceState")) sent++;
        }
        // The permission change must produce exactly one device-state broadcast, not one per
        // service instance created.
        assertEquals(1, sent);
    }

    @Test
    public void rtlPostsAFixInsideAnArea() throws Exception {
        final BlockingQueue<String> posted = new LinkedBlockingQueue<String>();
        // Port 0 lets the system pick a free loopback port, which the service is given below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // Only bodies posted to the real-time location path are kept. Every request gets a
                // 200 reply with the 2-byte body [].
                if (exchange.getRequestURI().getPath().equals("/api/realtimelocation/location")) posted.add(new String(in.readAllBytes(), "UTF-8"));
            }
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("[]".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Written before start, so the service finds the setting from its first run.
            context.getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE).edit()
                    .putString("client.android.rtl", "always").commit();
            // The area's coordinates 52.0/6.0 and 53.0/7.0 bracket the ride's latitude near 52.2
            // and longitude 6.89.
            DatabaseManager.getInstance(context).replaceRtlAreas(Arrays.asList(new GeoArea(0, 52.0, 6.0, 53.0, 7.0, 0, 0, 0)));
            start("http://127.0.0.1:" + server.getAddress().getPort());
            module.setOAuthCredentials("token", "secret");
            DatabaseManagerTest.feedTrip((SensorListener) service.getTripDetector(), T0);
            String body = posted.poll(10, TimeUnit.SECONDS);
            assertNotNull(body);
            JSONObject location = new JSONObject(body);
            // The posted time is checked against the clock, within 60 s, not against the fix's own
            // time three hours back.
            assertEquals(System.currentTimeMillis() / 1000, location.getLong("time"), 60);
            assertEquals(52.2, location.getJSONObject("reading").getDouble("latitude"), 0.1);
        } finally {
            // Stops the server even when an assertion fails, freeing the port.
            server.stop(0);
        }
    }

    @Test
    public void tt2ExtensionCreatesTheEngine() throws Exception {
        // Written before start so the extension is enabled when the service starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(MeasurementService.class.getName(), Context.MODE_PRIVATE).edit()
                .putString("client.android.tt2", "true").commit();
        start(SensingModuleTest.SERVER);
        // the engine's identity, stored as a user property once the engine exists
        UserProperty identity = null;
        // Polls up to 100 times, 100 ms apart, because the engine is created without the test
        // waiting for it.
        for (int i = 0; i < 100 && identity == null; i++, Thread.sleep(100)) {
            identity = (UserProperty) DatabaseManager.peekInstance().getUserProperties(false).get("user.obvitor.id");
        }
        assertNotNull(identity);
        // The stored identity is 20 characters long.
        assertEquals(20, identity.getValue().length());
    }
}
