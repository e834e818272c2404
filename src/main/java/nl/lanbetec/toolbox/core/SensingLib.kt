/*
 * Keeps one library instance, and the app's view of it, for the whole process. initialise
 * registers listener and emitter once and waits for the start. After that, await bridges calls
 * that answer through callbacks by pairing a subject fed by listener with the library call;
 * blocking handles synchronous calls. User properties live in memory and as JSON in the
 * preferences; local writes go there first and are then sent to the library. The measuring calls
 * push the state read back from the library into the emitter.
 */
package nl.lanbetec.toolbox.core

import android.app.Activity
import android.graphics.Bitmap
import com.github.kittinunf.result.Result
import nl.lanbetec.movesmarter.measurement.SensingLibraryInterface
import nl.lanbetec.movesmarter.measurement.SensingModule
import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLPeriodType
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.util.PropertyMap
import nl.lanbetec.toolbox.util.scheduleAsyncToMain
import org.joda.time.DateTime
import org.json.JSONObject
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subjects.ReplaySubject
import java.util.Locale

/**
 * Joins the app to the sensing library: blocking library calls run off the main thread, callback
 * results arrive as RxJava results on the main thread, and the SensingLibraryEventEmitter turns the
 * library's events into bus events.
 */
object SensingLib {

    /**
     * Passed with the consumer key and secret to setOAuthConsumer.
     */
    private const val DOMAIN = "EnschedeProductie"

    private var lib: SensingLibraryInterface = SensingModule()
    /**
     * Registered as a second library listener. The measuring calls below also set its assumed
     * states right after each library call.
     */
    private val emitter = SensingLibraryEventEmitter()

    /**
     * Starts at false and replays its latest value to each new subscriber, so one that arrives
     * after the library started still sees true at once.
     */
    private val started = BehaviorSubject.create(false)
    /**
     * These subjects replay nothing: only subscribers present when the listener fires see a
     * result, which is why await subscribes before calling the library.
     */
    private val tripsLoaded = PublishSubject.create<Pair<Boolean, List<SLMeasurement>?>>()
    private val tripMeasurements = PublishSubject.create<Triple<String?, SLMeasurement?, Boolean>>()
    private val statistics = PublishSubject.create<Pair<Long, Array<SLPeriodStatistic>?>>()
    private val propertiesLoaded = PublishSubject.create<Map<String, String>>()
    private val propertiesFailed = PublishSubject.create<Unit>()

    /**
     * Feeds each library callback into the matching subject; initialise registers it on the
     * library.
     */
    private val listener = object : SensingLibraryWrapperListener() {
        override fun libraryStarted() {
            // Only set here, to true, so every initialise after the start completes at once.
            initialised = true
            started.onNext(true)
        }

        override fun statusChanged(isRunning: Boolean, isSuspended: Boolean?, since: Long?, meters: Double?, confidence: String?) {
            // Sensing counts as on only while running and not reported suspended; a null
            // isSuspended is taken as not suspended.
            emitter.setAssumedMeasuringState(isRunning)
            emitter.setAssumedSensingState(isRunning && isSuspended != true)
        }

        override fun tripsLoaded(list: List<SLMeasurement>?, success: Boolean) = tripsLoaded.onNext(success to list)

        override fun tripMeasurementLoaded(id: String?, measurement: SLMeasurement?, success: Boolean) =
            tripMeasurements.onNext(Triple(id, measurement, success))

        override fun periodStatisticsLoaded(requestId: Long, stats: Array<SLPeriodStatistic>?) = statistics.onNext(requestId to stats)

        override fun userPropertiesLoaded(properties: Map<String, String>?) {
            // A null map means loading failed. It ends a waiting loadUserProperties with an error,
            // and the stored properties stay as they were.
            if (properties != null) {
                // Stored before emitting, so a subscriber that reads userProperties already sees
                // the new values.
                storeUserProperties(properties)
                propertiesLoaded.onNext(properties)
            } else {
                propertiesFailed.onNext(Unit)
            }
        }
    }

    /**
     * Private setter; only libraryStarted changes it.
     */
    var initialised = false
        private set

    fun getLibrary(): SensingLibraryInterface = lib

    val library: SensingLibraryInterface
        @JvmName("library") get() = lib

    /**
     * Sets the library up for this app and starts it; completes once the library reports that it
     * has started.
     */
    fun initialise(activity: Activity): Completable = Completable.defer {
        // Because of Completable.defer, this is checked at subscription rather than when
        // initialise is called.
        if (initialised) {
            Completable.complete()
        } else {
            lib.initContext(activity.applicationContext)
            lib.initActivity(activity)
            lib.setLibraryConfiguration(mapOf("server_url" to BuildConfig.SERVER_URL))
            lib.setOAuthConsumer(BuildConfig.OAUTH_CONSUMER_KEY, BuildConfig.OAUTH_CONSUMER_SECRET, DOMAIN)
            // Listeners are removed before being added, so repeated attempts before the start
            // never register one twice and double every event.
            if (!started.value) {
                lib.removeSensingModuleListener(listener)
                lib.removeSensingModuleListener(emitter)
                lib.addSensingModuleListener(listener)
                lib.addSensingModuleListener(emitter)
            }
            // started is subscribed before lib.start() runs, and it replays its value, so a start
            // reported during that call is still seen. The first true completes the Completable.
            await(started.filter { it }) { lib.start() }.toCompletable()
        }
    }

    /** Subscribes to the callback results first, then starts the call, and ends with the first match. */
    private fun <T> await(results: Observable<T>, call: () -> Unit): Observable<T> =
        Observable.create<T> { subscriber ->
            results.first().unsafeSubscribe(subscriber)
            // The call runs on the subscribing thread once the subscription to results exists, so
            // a callback fired inside call() is not lost. first() ends the subscription after one
            // item, and observeOn delivers it on the main thread.
            call()
        }.observeOn(AndroidSchedulers.mainThread())

    /** Runs a blocking library call off the main thread. */
    private fun <T> blocking(call: () -> T): Observable<T> = Observable.fromCallable(call).scheduleAsyncToMain()

    fun cleanSession() {
        // Also drops the in-memory property copy, so the next read of userProperties parses the
        // copy in the preferences.
        lib.clearCookies()
        cachedProperties = null
    }

    fun postEvent(property: String, action: String, data: String) {
        lib.addEvent(property, action, data)
    }

    // Account

    val amLoggedIn: Boolean
        /**
         * Read from the library on every access.
         */
        @JvmName("amLoggedIn") get() = lib.hasOAuthCredentials()

    fun getAmLoggedIn() = amLoggedIn

    /**
     * Needs both credentials and the stored trial flag; the flag alone does not count.
     */
    val amLoggedInWithTrial: Boolean
        get() = amLoggedIn && Toolbox.preferences.getBoolean(Toolbox.Storage.KEY_ACCOUNT_IS_TRIAL, false)

    fun login(domain: String, username: String, password: String): Completable = blocking {
        // The device locale's language goes along with the credentials. Refused or bad parameters
        // give login_failed, and any other code gives login_error_ plus the code, so a result of 7
        // gives login_error_7.
        when (val result = lib.login(username, password, Locale.getDefault().language)) {
            SensingLibraryInterface.AUTH_RESULT_OK -> Unit
            SensingLibraryInterface.AUTH_RESULT_REQUEST_REFUSED,
            SensingLibraryInterface.AUTH_RESULT_PARAMETER_ERROR -> throw SensingLibraryCallError("login_failed")
            else -> throw SensingLibraryCallError("login_error_$result")
        }
    }.toCompletable()

    /** Logs in with the account of token, which is created when the server does not know it yet. */
    fun loginWithToken(domain: String, group: String, token: String, email: String?): Observable<Int> = blocking {
        // Domain and group go as account details. Any result but AUTH_RESULT_OK fails with
        // login_error_ plus the code; otherwise the OK code is emitted.
        val result = lib.createAccountForToken(token, email, null, mapOf("domain" to domain, "group" to group))
        if (result != SensingLibraryInterface.AUTH_RESULT_OK) throw SensingLibraryCallError("login_error_$result")
        result
    }

    /**
     * Same as the full overload with no address, city or group code; map only widens the type to
     * Int?.
     */
    fun register(domain: String, group: String, username: String, email: String, password: String): Observable<Int?> =
        register(domain, group, username, email, password, null, null, null).map { it }

    /**
     * Emits AUTH_RESULT_OK, or AUTH_RESULT_VALIDATION_REQUIRED (3) when the account must still be
     * validated; a refused registration fails with "register_failed".
     */
    fun register(domain: String, group: String, username: String, email: String, password: String,
                 address: String?, city: String?, groupCode: String?): Observable<Int> = blocking {
        // Only non-null optional fields are added: with city alone, details holds domain, group
        // and city.
        val details = mutableMapOf("domain" to domain, "group" to group)
        address?.let { details["address"] = it }
        city?.let { details["city"] = it }
        groupCode?.let { details["group_code"] = it }
        registerResult(lib.createAccountForUser(username, password, email, username, details))
    }

    /** Turns the trial account the user is logged in with into an account of their own. */
    fun registerWithTrial(username: String, email: String, password: String): Observable<Int?> = blocking<Int?> {
        // The password travels in the details map, and the result goes through the same checks as
        // register.
        registerResult(lib.renameAccount(username, email, mapOf("password" to password)))
    }

    /**
     * OK and VALIDATION_REQUIRED pass through as the emitted value. Duplicate username, refused
     * and parameter errors give register_failed, and any other code gives register_error_ plus the
     * code.
     */
    private fun registerResult(result: Int): Int = when (result) {
        SensingLibraryInterface.AUTH_RESULT_OK, SensingLibraryInterface.AUTH_RESULT_VALIDATION_REQUIRED -> result
        SensingLibraryInterface.AUTH_RESULT_DUPLICATE_USERNAME,
        SensingLibraryInterface.AUTH_RESULT_REQUEST_REFUSED,
        SensingLibraryInterface.AUTH_RESULT_PARAMETER_ERROR -> throw SensingLibraryCallError("register_failed")
        else -> throw SensingLibraryCallError("register_error_$result")
    }

    fun forgotPassword(domain: String, email: String): Observable<Int> = blocking {
        // An unknown email gives email_unknown; any other code except OK gives
        // forgot_password_error_ plus the code.
        when (val result = lib.forgotPassword(email, email)) {
            SensingLibraryInterface.AUTH_RESULT_OK -> result
            SensingLibraryInterface.AUTH_RESULT_UNKNOWN_EMAIL -> throw SensingLibraryCallError("email_unknown")
            else -> throw SensingLibraryCallError("forgot_password_error_$result")
        }
    }

    fun logout() = lib.logout()

    /** Blocks; 0 means the account was deleted. */
    fun deleteCurrentUser(): Int = lib.deleteCurrentUser()

    /**
     * Only the exact string "true" counts; a missing property reads as not accepted.
     */
    fun didAcceptTerms(): Boolean = userProperties["user.terms_accepted"] == "true"

    /**
     * Sent as "true" or "false" through updateUserProperty.
     */
    fun didAcceptTerms(accepted: Boolean) = updateUserProperty("user.terms_accepted", accepted.toString())

    /** The push token; setting it registers it with the server as a user property. */
    var gcmToken: String?
        get() = Toolbox.preferences.getString(Toolbox.Storage.KEY_GCM_TOKEN, null)
        /**
         * Named assignGcmToken on the JVM so it does not clash with setGcmToken(String) below.
         */
        @JvmName("assignGcmToken") set(value) {
            // A null token is ignored: nothing is sent or stored.
            if (value == null) return
            // The property is updated first, then the token and the registered flag are written in
            // one preferences edit.
            updateUserProperty("user.push_token", value)
            Toolbox.preferences.edit()
                .putString(Toolbox.Storage.KEY_GCM_TOKEN, value)
                .putBoolean(Toolbox.Storage.KEY_GCM_TOKEN_REGISTERED, true)
                .apply()
        }

    fun setGcmToken(token: String) {
        gcmToken = token
    }

    fun updateLoginCount() {
        // Counts up from the stored property: 4 becomes 5. A missing or non-numeric value counts
        // as 0, so the first login stores 1.
        val count = userProperties["user.login_count"]?.toIntOrNull() ?: 0
        updateUserProperty("user.login_count", (count + 1).toString())
    }

    // User properties

    private var cachedProperties: Map<String, String>? = null

    private fun storeUserProperties(properties: Map<String, String>) {
        // The in-memory copy and the JSON copy in the preferences are written together here.
        cachedProperties = properties
        Toolbox.preferences.edit().putString(Toolbox.Storage.KEY_USER_PROPERTIES, JSONObject(properties).toString()).apply()
    }

    /** The last loaded user properties, kept in the preferences until the session is cleaned. */
    val userProperties: Map<String, String>
        /**
         * Reads the in-memory copy first. Failing that, it parses the JSON in the preferences into
         * a map and keeps it in memory, and with nothing stored it gives an empty map. Values are
         * read back as strings.
         */
        @JvmName("userProperties") get() = cachedProperties ?: Toolbox.preferences.getString(Toolbox.Storage.KEY_USER_PROPERTIES, null)
            ?.let { stored -> JSONObject(stored).let { json -> json.keys().asSequence().associateWith { json.getString(it) } } }
            ?.also { cachedProperties = it }
            ?: emptyMap()

    fun getUserProperties() = userProperties

    /** Loads the user properties from the server; fails when one of required is missing. */
    @JvmOverloads
    fun loadUserProperties(required: Array<String>? = null): Observable<Map<String, String>> =
        await(propertiesLoaded.mergeWith(propertiesFailed.map<Map<String, String>> {
            // The failure signal becomes an error in the merged stream, so the wait ends on
            // whichever of success or failure comes first. subscribeOn then puts the subscription,
            // and so the library call inside await, on the io scheduler.
            throw SensingLibraryCallError("user_properties_failed")
        })) { lib.getUserProperties(true) }
            .subscribeOn(Schedulers.io())
            .map { properties ->
                required?.firstOrNull { !properties.containsKey(it) }?.let {
                    // The first missing required key names the cause. With
                    // REQUIRED_USER_PROPERTIES and no user.userName in the answer, the cause is
                    // IllegalStateException("user.userName"). A null required skips the check.
                    throw SensingLibraryCallError("user_property_missing", IllegalStateException(it))
                }
                properties
            }

    fun updateUserProperty(key: String, value: String) {
        // Written locally before the library call, so userProperties shows the new value at once;
        // plus replaces an existing key.
        storeUserProperties(userProperties + (key to value))
        lib.addUserProperties(mapOf(key to value))
    }

    val propertyMap: PropertyMap
        /**
         * Each read wraps the current properties in a new PropertyMap.
         */
        @JvmName("propertyMap") get() = PropertyMap(userProperties)

    fun getPropertyMap() = propertyMap

    // Measuring

    val isMeasuring: Boolean
        @JvmName("measuring") get() = lib.isMeasuring

    fun isMeasuring() = isMeasuring

    /**
     * Measuring and not suspended; a null suspendedState counts as not suspended.
     */
    val isSensing: Boolean
        get() = isMeasuring && lib.suspendedState?.isSuspended != true

    fun startMeasuring(manual: Boolean = true) {
        // manual defaults to true, which picks the manual start.
        if (manual) lib.startMeasuringManually() else lib.startMeasuring()
        // The emitter gets the state read back from the library after the call, not the state that
        // was asked for.
        emitter.setAssumedMeasuringState(lib.isMeasuring)
        emitter.setAssumedSensingState(isSensing)
    }

    fun stopMeasuring() {
        lib.stopMeasuring()
        emitter.setAssumedMeasuringState(lib.isMeasuring)
        emitter.setAssumedSensingState(isSensing)
    }

    fun suspendSensingForTimeout(timeout: Long) {
        // Only the sensing state can change here, so only that one is updated.
        lib.suspendSensingForTimeout(timeout)
        emitter.setAssumedSensingState(isSensing)
    }

    fun resumeSensing() {
        lib.resumeSensing()
        emitter.setAssumedSensingState(isSensing)
    }

    // Data

    /**
     * The user's trips, newest first; refresh has the library fetch them from the server first.
     * Each call emits one list.
     */
    fun getTrips(refresh: Boolean, singleDate: Boolean): Observable<List<SLMeasurement>> =
        await(tripsLoaded) { lib.getTrips(refresh) }
            .subscribeOn(Schedulers.io())
            .map { (success, trips) ->
                if (!success || trips == null) throw SensingLibraryCallError("trips_failed")
                // Sorted newest first by timestamp: trips at 300, 100 and 200 come out as 300,
                // 200, 100. A failure or a null list gives trips_failed.
                trips.sortedByDescending { it.timestamp }
            }

    /**
     * The id is matched as a string, so only the callback for this trip answers. A failed or null
     * measurement gives trip_failed.
     */
    fun getTripDetails(tripId: Long): Observable<SLMeasurement> =
        await(tripMeasurements.filter { it.first == tripId.toString() }) { lib.getTripDetails(tripId.toString()) }
            .subscribeOn(Schedulers.io())
            .map { it.second?.takeIf { _ -> it.third } ?: throw SensingLibraryCallError("trip_failed") }

    fun getPeriodStatistics(type: SLPeriodType, rebateAsCurrency: Boolean, from: DateTime, to: DateTime): Observable<Array<SLPeriodStatistic>> =
        Observable.create<Array<SLPeriodStatistic>> { subscriber ->
            // The request id is known only when the call returns, so results are kept until then.
            val results = ReplaySubject.create<Pair<Long, Array<SLPeriodStatistic>?>>()
            // Copies every statistics result from now on into results. Adding the subscription to
            // subscriber stops the copying when the subscriber unsubscribes.
            subscriber.add(statistics.subscribe(results))
            // Blocks on the subscribing thread, and the callback may fire before it returns.
            val requestId = lib.getPeriodStatistics(type, rebateAsCurrency, from.millis, to.millis)
            // Picks this id's result from the replay: if the library answered request 5 before
            // returning 5, the buffered pair still matches. A null array gives statistics_failed.
            results.first { it.first == requestId }
                .map { it.second ?: throw SensingLibraryCallError("statistics_failed") }
                .unsafeSubscribe(subscriber)
        }.scheduleAsyncToMain()

    /** Loads the image at url (a path is taken on the app's server) and hands the result to cb. */
    fun loadImage(url: String?, cb: Result<Bitmap, Exception>.() -> Unit) {
        // A leading slash puts the server in front, so "/img/a.png" becomes SERVER_URL followed by
        // "/img/a.png"; other urls are used as given.
        val fullUrl = if (url != null && url.startsWith("/")) BuildConfig.SERVER_URL + url else url ?: ""
        SLOAuthImageRequest.get(null, fullUrl).toObservable().subscribe({
            // A GET that found nothing arrives as a null bitmap and reaches cb as a failure with
            // no_image.
            val bitmap = it.bitmap
            (if (bitmap != null) Result.Success(bitmap) else Result.Failure(SensingLibraryCallError("no_image"))).cb()
        }, {
            // Throwables that are not Exceptions are wrapped, so cb always receives an Exception.
            Result.Failure((it as? Exception) ?: Exception(it)).cb()
        })
    }

    /**
     * The modality values the user may pick, from user property client.modalities.allowed (a
     * comma separated list); without it every modality is allowed.
     */
    val modalitiesAllowed: Collection<Int>
        get() = userProperties["client.modalities.allowed"]?.split(",")?.mapNotNull { it.trim().toIntOrNull() }
            ?: ModalityType.values().map { it.value }

    /**
     * Server labels for modalities in the app's language (user properties
     * client.modalities.<value>.label.<lang>), keyed by modality value.
     */
    val modalityTranslations: HashMap<Int, String>
        get() {
            // The language code comes from the modality_lang string, or "en" when no context is
            // available.
            val lang = ToolboxApplication.getContext()?.getString(R.string.modality_lang) ?: "en"
            val labels = HashMap<Int, String>()
            for (modality in ModalityType.values()) {
                // Only modalities with a label for that language get an entry. For lang "nl" and
                // modality value 2, the key read is client.modalities.2.label.nl.
                userProperties["client.modalities.${modality.value}.label.$lang"]?.let { labels[modality.value] = it }
            }
            return labels
        }
}
