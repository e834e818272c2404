package nl.lanbetec.toolbox.start;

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
    protected Driver driver;

    @After
    public void close() {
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
        Object[] result = new Object[1];
        Throwable[] error = new Throwable[1];
        observable.first().subscribe(value -> result[0] = value, failure -> error[0] = failure, () -> {
            if (result[0] == null && error[0] == null) error[0] = new AssertionError("completed without a value");
        });
        driver.until("a result", () -> result[0] != null || error[0] != null);
        if (error[0] != null) throw new AssertionError(error[0]);
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /** The user's properties as the server has them. */
    protected java.util.Map<String, String> serverProperties() {
        return await(SensingLib.INSTANCE.loadUserProperties(null));
    }
}
