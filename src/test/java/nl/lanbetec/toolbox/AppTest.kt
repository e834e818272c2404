package nl.lanbetec.toolbox

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import nl.lanbetec.DatabaseManager
import nl.lanbetec.movesmarter.measurement.MeasurementService
import nl.lanbetec.movesmarter.measurement.SensingLibraryListener
import nl.lanbetec.movesmarter.measurement.SensingModule
import nl.lanbetec.movesmarter.measurement.comms.CommsManager
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Test host for the app against the server stand-in (127.0.0.1:8180, start-services.sh): binds the
 * measurement service as the system would, boots the library and waits on the main looper.
 */
object AppTest {

    /** Runs the main looper until done() holds (20 s at most). */
    fun until(done: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    fun <T> await(observable: Observable<T>): T {
        var result: Result<T>? = null
        observable.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        until { result != null }
        return result!!.getOrThrow()
    }

    /**
     * A fresh SensingLib and library for this test's application: Robolectric keeps a process's
     * singletons from one test to the next.
     */
    fun boot(): Activity {
        CommsManager.getInstance()?.destroyInstance()
        DatabaseManager.peekInstance()?.close()
        fun field(name: String) = SensingLib::class.java.getDeclaredField(name).apply { isAccessible = true }
        // the last test's library may still answer a request (its user's properties); that must not reach this test
        for (name in listOf("listener", "emitter")) SensingLib.library.removeSensingModuleListener(field(name).get(SensingLib) as SensingLibraryListener)
        field("lib").set(SensingLib, SensingModule())
        field("initialised").setBoolean(SensingLib, false)
        field("cachedProperties").set(SensingLib, null)
        @Suppress("UNCHECKED_CAST")
        (field("started").get(SensingLib) as BehaviorSubject<Boolean>).onNext(false)
        Toolbox.initialised = false

        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MeasurementService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MeasurementService::class.java), service.onBind(Intent()))
        // the push token Firebase would have handed to the app
        app.getSharedPreferences(Toolbox.PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString("gcm_token", "test-token").apply()

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        await(Toolbox.initialise(activity).toSingleDefault(true).toObservable())
        return activity
    }

    /** Registers a new account (logged in afterwards) and returns its name; the password is "secret". */
    fun newUser(): String {
        val name = "app" + System.nanoTime()
        await(SensingLib.register("EnschedeProductie", "Smart2.0", name, "$name@example.org", "secret"))
        await(SensingLib.loadUserProperties())
        return name
    }

    inline fun <reified T : Activity> start(intent: Intent? = null): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The activity that from started, built and running. */
    inline fun <reified T : Activity> next(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == T::class.java.name) { "started ${intent.component}" }
        return start(intent)
    }
}
