/*
 * Base class for whole-app runs under Robolectric with the shadows named in its Config. A test
 * calls launch() or home(), which keep the Driver in driver. await, recorded and serverProperties
 * use that driver, so they must come after it. close() takes the driver down after every test.
 */
package nl.lanbetec.toolbox.start;

import android.location.Location;
import nl.lanbetec.AppUtils;
import nl.lanbetec.DatabaseManager;
import nl.lanbetec.LocationFix;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;
import nl.lanbetec.toolbox.HomeActivity;
import nl.lanbetec.toolbox.core.SensingLib;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import rx.Observable;

/**
 * A run of the app on the host, against the stand-ins of start-services.sh: each test starts it
 * from the launcher as a new user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.PlayServices.class, Host.Messaging.class, Host.FusedLocation.class})
public abstract class AppRun {
    // Null until launch().
    protected Driver driver;

    @After
    public void close() {
        // Null when the test failed before launching.
        if (driver != null) driver.close();
    }

    protected Driver launch() {
        driver = Driver.launch();
        return driver;
    }

    /** A new user from the launcher to home. */
    protected HomeActivity home() {
        return Flow.toHome(launch());
    }

    /** The first value of observable, run as the app runs its calls. */
    protected <T> T await(Observable<T> observable) {
        // One-element arrays, since the lambdas below may only capture effectively final locals.
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        observable.first().subscribe(value -> result[0] = value, failure -> error[0] = failure, () -> {
            // Completing with neither set means a null value came first, which counts as no value.
            if (result[0] == null && error[0] == null) error[0] = new AssertionError("completed without a value");
        });
        // Polls the main thread until a value or an error has arrived, and fails after the
        // driver's timeout.
        driver.until("a result", () -> result[0] != null || error[0] != null);
        // The error is rethrown wrapped, so any failure of the call stops the test as an
        // assertion.
        if (error[0] != null) throw new AssertionError(error[0]);
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /**
     * What the library's trip detector stores of a stay at Host's place (static, modality unknown)
     * or of a bike ride of metres northwards from there, with eleven fixes along it; then the app
     * has it uploaded, as it does when the trip list changes.
     */
    protected void recorded(TripType type, long start, long end, double metres) {
        boolean stay = type == TripType.STATIC;
        DatabaseManager db = DatabaseManager.peekInstance();
        // Times are in milliseconds, so the computed value is metres per second: 12 m over 2000 ms
        // gives 6.0. Equal start and end make a double division by zero, which gives Infinity or
        // NaN rather than an exception.
        db.insertTrip(start, AppUtils.getTimezoneOffset(), end, metres, type, stay ? ModalityType.UNKNOWN : ModalityType.BIKE,
                stay ? DecisionLevel.NONE : DecisionLevel.AUTOMATIC, ModalityRole.UNKNOWN, TravelObjectiveType.UNKNOWN,
                1000D * metres / (end - start), 0L, null);
        for (int i = 0; i <= 10; i++) {
            // Eleven evenly spaced locations, i from 0 to 10: over 2000 ms they fall every 200 ms,
            // and the latitude rises from Host.LAT by metres / 111200 degrees in ten equal steps.
            long time = start + (end - start) * i / 10;
            Location fix = new Location("fused");
            fix.setLatitude(Host.LAT + metres / 111200 * i / 10);
            fix.setLongitude(Host.LON);
            fix.setAccuracy(10f);
            db.insertLocation(time, AppUtils.getTimezoneOffset(), DataQuality.UNKNOWN, new LocationFix(time, fix), null, 0L, null, null);
        }
        // Awaiting the first value makes the trip call finish before recorded returns.
        await(SensingLib.INSTANCE.getTrips(true, false));
    }

    /** The user's properties as the server has them. */
    protected java.util.Map<String, String> serverProperties() {
        return await(SensingLib.INSTANCE.loadUserProperties(null));
    }
}
