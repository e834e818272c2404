/*
 * Runs the sensing library's parts on Robolectric against the DatabaseManager, which each test
 * takes from getInstance and tearDown closes. Trips and locations are written through the store
 * and read back as measurements. Rewards come from server-shaped JSON. The trip detector is driven
 * with a timed sequence of fixes, the power collector with a battery broadcast, and the location
 * sensor with a fused provider that refuses updates until permission is granted. feedTrip is
 * public and static and builds the same ride for other test classes.
 */
package nl.lanbetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;
import nl.lanbetec.toolbox.start.Host;

/**
 * The sensing library's store on Robolectric's SQLite: trips with locations, rewards from server
 * JSON, the collector's trip detection and the upload JSON.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseManagerTest {

    /**
     * Fixed three hours before the class loads, so the 50-minute ride of feedTrip ends well before
     * the current time.
     */
    private static final long T0 = System.currentTimeMillis() - 3 * 3600 * 1000L;
    private Context context;
    private DatabaseManager db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        db = DatabaseManager.getInstance(context);
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * The fix's timestamp and the Location's time are the same value; accuracy is fixed at 10 m.
     */
    private static LocationFix fix(long time, double lat, double lon) {
        Location l = new Location("fused");
        l.setTime(time);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(10f);
        return new LocationFix(time, l);
    }

    private long storeTrip() {
        // A bike trip starting at T0 and ending ten minutes later over 5000 m, followed below by
        // fixes at both ends.
        db.insertTrip(T0, 3600000L, T0 + 600000L, 5000D, TripType.ENROUTE, ModalityType.BIKE, DecisionLevel.AUTOMATIC,
                ModalityRole.UNKNOWN, TravelObjectiveType.UNKNOWN, 8.3D, 0L, "Y1");
        db.insertLocation(T0, 3600000L, DataQuality.UNKNOWN, fix(T0, 52.22, 6.89), null, 0L, null, null);
        return db.insertLocation(T0 + 600000L, 3600000L, DataQuality.UNKNOWN, fix(T0 + 600000L, 52.25, 6.90), null, 0L, null, null);
    }

    @Test
    public void tripWithLocationsIsStoredAndReadBack() {
        storeTrip();
        List trips = db.getEnrouteTrips();
        assertEquals(1, trips.size());
        ClientMeasurement trip = (ClientMeasurement) trips.get(0);
        assertEquals(T0, trip.getTimestamp());
        assertEquals(ModalityType.BIKE, ((Trip) trip.getReading()).getRawModality());
        assertEquals(5000D, ((Trip) trip.getReading()).getDistance(), 0.01);
        List locations = db.getLocations(T0, T0 + 600000L, 0);
        assertEquals(2, locations.size());
        // The first element is the later fix at 52.25, so this time-range query returns the newest
        // location first.
        assertEquals(52.25, ((GeoPoint) ((LocationMessage) locations.get(0)).getReading()).getLatitude(), 1e-9);
    }

    @Test
    public void incentivesAndAwardsFromServerJsonAreStoredAndReadBack() throws Exception {
        // Ids tie the records together: the incentive points to provider 7 and point type 3, and
        // the award points to incentive 11 and point type 3.
        JSONObject json = new JSONObject("{"
                + "\"pointTypes\":[{\"id\":3,\"name\":\"Points\",\"description\":\"km points\"}],"
                + "\"incentiveProviders\":[{\"id\":7,\"name\":\"City\"}],"
                + "\"incentives\":[{\"id\":11,\"name\":\"Cycle to work\",\"startDate\":1700000000,\"endDate\":1900000000,"
                + "\"provider\":{\"id\":7,\"name\":\"City\"},"
                + "\"reward\":{\"unitType\":0,\"units\":10,\"pointType\":{\"id\":3,\"name\":\"Points\"}}}],"
                + "\"awards\":[{\"id\":21,\"unitType\":0,\"units\":5,\"timestamp\":1700000100,\"reason\":\"ride\","
                + "\"incentive\":{\"id\":11},\"pointType\":{\"id\":3}}]}");
        Rewards rewards = new Rewards(json);
        db.setIncentives(rewards);
        db.storeAwards(rewards);

        // Getting one incentive back shows its window between startDate and endDate contains the
        // current time as the store reads those fields.
        List incentives = db.getActiveIncentives();
        assertEquals(1, incentives.size());
        SLIncentive incentive = (SLIncentive) incentives.get(0);
        assertEquals("Cycle to work", incentive.getName());
        assertEquals("City", incentive.getProvider().getName());
        assertEquals(10D, incentive.getReward().getUnits(), 0.01);
        assertEquals("Points", incentive.getReward().getPointType().getName());

        List awards = db.getAwards();
        assertEquals(1, awards.size());
        SLAward award = (SLAward) awards.get(0);
        // unitType 0 in the JSON is read as UnitType.Point.
        assertEquals(UnitType.Point, award.getUnitType());
        assertEquals(5D, award.getUnits(), 0.01);
        assertEquals(11L, award.getIncentive().getId());
    }

    @Test
    public void collectorTurnsStaticMovingStaticFixesIntoOneTrip() {
        SharedPreferences prefs = context.getSharedPreferences("collector", Context.MODE_PRIVATE);
        rideThroughCollector(prefs);

        List trips = db.getEnrouteTrips();
        assertEquals(1, trips.size());
        ClientMeasurement trip = (ClientMeasurement) trips.get(0);
        // The moving phase covers 30 × 0.0015 = 0.045 degrees of latitude, about 5 km. The 3000 m
        // threshold leaves room for how the detector measures distance.
        assertTrue(((Trip) trip.getReading()).getDistance() > 3000);
        // The trip starts once movement starts, after the 15 stationary minutes, not at the first
        // fix.
        assertTrue(trip.getTimestamp() >= T0 + 15 * 60000L);
    }

    @Test
    public void collectorOutsideTheGeoRegionStoresEachFixOnce() {
        SharedPreferences prefs = context.getSharedPreferences("collector", Context.MODE_PRIVATE);
        // a region around Amsterdam, far from the ride in Enschede
        prefs.edit().putString("client.android.georegionparams", "52.3,4.8;52.4,4.8;52.4,5.0;52.3,5.0").commit();
        rideThroughCollector(prefs);

        // 15 + 30 + 20 = 65 fixes were fed, and each must appear exactly once.
        assertEquals(65, db.getLocations(false, 1000).size());
    }

    /** Starts a trip detector with the given settings and feeds it the ride of {@link #feedTrip}. */
    private void rideThroughCollector(SharedPreferences prefs) {
        Sensors sensors = new Sensors(context, (LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        TripDetector collector = new TripDetector();
        collector.init(context, null, null, sensors, db, prefs, new SystemClock(), new HandlerScheduler(), new LogAdapter(), null);
        // The detector is made active before start is called.
        collector.setActive(true);
        collector.start();
        feedTrip(collector, T0);
    }

    /** 15 minutes at home, 15 minutes cycling north (about 5 km), 20 minutes at work. */
    public static void feedTrip(SensorListener collector, long start) {
        long t = start;
        for (int i = 0; i < 15; i++, t += 60000L) collector.onSensorUpdate(t, fix(t, 52.2200, 6.8900));
        // The first moving fix is already one step north. After 30 steps at 30-second intervals it
        // reaches 52.265, where the final stationary phase stays.
        for (int i = 1; i <= 30; i++, t += 30000L) collector.onSensorUpdate(t, fix(t, 52.2200 + i * 0.0015, 6.8900));
        for (int i = 0; i < 20; i++, t += 60000L) collector.onSensorUpdate(t, fix(t, 52.2650, 6.8900));
    }

    @Test
    public void powerCollectorStoresTheBatteryState() {
        new PowerCollector(new Sensors(context, (LocationManager) context.getSystemService(Context.LOCATION_SERVICE)), db).start();
        context.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC));
        // Idling the main looper delivers the broadcast to the collector's receiver before the
        // store is read.
        shadowOf(Looper.getMainLooper()).idle();
        List power = db.getPowerEvents(false, 10);
        assertEquals(1, power.size());
        BatteryState state = (BatteryState) ((TimedMeasurement) power.get(0)).getReading();
        assertEquals(80, state.getPercentage());
        // The level 80 is stored as is; AC charging is stored as source 2.
        assertEquals(2, state.getSource());
    }

    /** The host's fused provider on a device where the app does not yet hold the location permission. */
    @Implements(LocationServices.class)
    public static class FusedLocationWithoutPermission extends Host.FusedLocation {
        /**
         * Replaces the static factory on LocationServices. Every client it returns wraps the
         * host's fused client.
         */
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            FusedLocationProviderClient client = Host.FusedLocation.getFusedLocationProviderClient(context);
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        // The permission is checked again on each requestLocationUpdates call, so
                        // a later grant takes effect without building a new client.
                        if (method.getName().equals("requestLocationUpdates")
                                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            throw new SecurityException("no location permission");
                        }
                        // Every other method, and requestLocationUpdates once permission is held,
                        // goes straight to the wrapped client.
                        return method.invoke(client, args);
                    });
        }
    }

    @Test
    @Config(shadows = {Host.PlayServices.class, FusedLocationWithoutPermission.class})
    public void locationSensorSubscribesOnceThePermissionIsGranted() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(250000000L);
        // Play services must appear installed on the device, with a package info carrying a long
        // version code.
        shadowOf(context.getPackageManager()).installPackage(gms);
        LocationSensor sensor = new LocationSensor(context, null);
        List fixes = new ArrayList();
        sensor.addListener((time, value) -> fixes.add(value), false);
        // This first start runs without permission, so the wrapped client throws SecurityException
        // for the update request.
        sensor.start();
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // After the grant, a second start must subscribe for updates.
        sensor.start();
        Host.fix(context, 52.22, 6.89);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one fix reaches the listener.
        assertEquals(1, fixes.size());
    }

    @Test
    public void jsonSerializerWritesTripAndLocationsForUpload() throws Exception {
        storeTrip();
        ClientMeasurement trip = (ClientMeasurement) db.getTripsToUpload(10).get(0);
        JSONObject json = JsonSerializer.toJson(trip);
        // Times are written in whole seconds: T0 / 1000.
        assertEquals(T0 / 1000, json.getLong("time"));
        // 600 matches the ten minutes between T0 and T0 + 600000 passed to insertTrip.
        assertEquals(600L, json.getLong("validity"));
        JSONObject reading = json.getJSONObject("reading");
        assertEquals(ModalityType.BIKE.getValue(), reading.getInt("tripModality"));
        assertEquals(5000D, reading.getDouble("totalDistance"), 0.01);

        List locations = db.getLocations(false, 10);
        assertEquals(2, locations.size());
        JSONObject location = JsonSerializer.toJson(locations.get(0));
        assertEquals(T0 / 1000, location.getLong("time"));
        // Unlike the time-range query, this upload list starts with the earlier fix at 52.22.
        assertEquals(52.22, location.getJSONObject("reading").getDouble("latitude"), 1e-9);
    }
}
