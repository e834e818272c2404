/*
 * Holds process-wide app state in one singleton: an event flow, a bus, a Google API wrapper,
 * message state, and flags kept in SharedPreferences. initialise must run before any method that
 * reads preferences or cacheDir, because both are lateinit and throw if read before they are
 * assigned. Session data goes through cleanSession, which wipes listed keys and every
 * cache-prefixed key in a single edit. The object also formats durations and distances with string
 * resources from the context returned by ToolboxApplication.getContext().
 */
package nl.lanbetec.toolbox.core

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import java.text.NumberFormat

import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.ui.MessagesStateHolder
import nl.lanbetec.toolbox.util.logDebug
import nl.lanbetec.toolbox.util.scheduleAsyncToMain
import nl.lanbetec.toolbox.util.ToolboxFlow
import nl.lanbetec.toolbox.util.bus.RxBus

import org.joda.time.Instant
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.PeriodFormatterBuilder

import rx.Completable
import rx.Observable
import rx.lang.kotlin.completableOf
import rx.lang.kotlin.observable

/**
 * Stores app state
 */
object Toolbox {

    val flow: ToolboxFlow = ToolboxFlow()
    val eventBus = RxBus()

    val googleApi = GoogleApiWrapper()
    /**
     * Built on first access, not when the object loads.
     */
    val messagesState by lazy { MessagesStateHolder() }

    const val PREFERENCE_NAME = "LanbetecToolboxPref"

    /**
     * Assigned by initialise; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    lateinit var cacheDir: String
    /**
     * Becomes true only after the SensingLib completable finishes without error, because
     * concatWith runs the flag setter after it.
     */
    var initialised = false

    /**
     * preferences and cacheDir are assigned as soon as this is called, before anyone subscribes.
     * The flag is set only once the returned Completable is subscribed and SensingLib completes.
     */
    fun initialise(activity: Activity): Completable {
        preferences = activity.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        cacheDir = activity.filesDir.absolutePath

        return SensingLib.initialise(activity).concatWith(completableOf { initialised = true })
    }

    fun hasGcmTokenBeenRegistered() =
            preferences.getBoolean(Storage.KEY_GCM_TOKEN_REGISTERED, false)

    /**
     * Returns the default when the key is absent, so the non-null assertion holds unless a null is
     * stored under the key.
     */
    fun getGcmToken() = preferences.getString(Storage.KEY_GCM_TOKEN, "")!!

    /**
     * Three cases. With no stored token and no context, it errors with gcm_fail. With no stored
     * token and a context, it runs a registration call. With a stored key, it reads the value
     * lazily at subscription.
     */
    fun getGcmToken(context: Context?): Observable<String> = if (!preferences.contains(Storage.KEY_GCM_TOKEN)) {
        if (context == null) {
            Observable.error<String>(SensingLibraryCallError("gcm_fail"))
        } else {
            GcmRegisterCall(context).toObservable()
        }
    } else {
        // The key can exist with a null value, so the read can still yield null and lead to the
        // gcm_fail error.
        observable<String> {
            val token = preferences.getString(Storage.KEY_GCM_TOKEN, null)

            if (token != null) {
                // Nothing is emitted to a subscriber that has already unsubscribed.
                if (!it.isUnsubscribed) {
                    it.onNext(token)
                    it.onCompleted()
                }
            } else {
                if (!it.isUnsubscribed) {
                    it.onError(SensingLibraryCallError("gcm_fail"))
                }
            }
        }.scheduleAsyncToMain()
    }

    /**
     * SensingLib is cleaned first. Then every removal goes into one editor, so the preference
     * changes are applied together.
     */
    fun cleanSession() {
        SensingLib.cleanSession()

        // The matching keys are copied before editing begins, so the list does not change while
        // removals are queued.
        val cacheKeys = preferences.all.keys.filter { it.startsWith(Storage.PREFIX_CACHE) }

        val preferenceEditor = preferences.edit()
                .remove(Storage.KEY_GCM_TOKEN)
                .remove(Storage.KEY_LAST_READ_MESSAGE)
                .remove(Storage.KEY_USER_PROPERTIES)
                .remove(Storage.KEY_ACCOUNT_IS_TRIAL)
                .remove(Storage.KEY_WEBUSSEN_TICKET)
                .remove(Storage.KEY_WEBUSSEN_TICKET_CREATED_AT)
                .remove(Storage.KEY_HAS_ANSWERED_SPITSFT_QUERY)
                .remove(Storage.KEY_SPITSFT_COMPLETED)
                .remove(Storage.KEY_SPITSFT_IBAN)
                .remove(Storage.KEY_FTW_IS_STUDENT)
                .remove(Storage.KEY_FTW_PROPERTIES)
                .remove(Storage.KEY_BRIDERS_PREF_MANUAL)
                .remove(Storage.KEY_BRIDERS_LATEST_POPUP)
                .remove(Storage.KEY_HAS_RECEIVED_MESSAGE_ABOUT_INTERESTS)
                .remove(Storage.KEY_GOTSMART_DRIVER_CHARITY)
                .remove(Storage.KEY_GOTSMART_SHOWN_EXTRA_SPLASH)
                .remove(Storage.KEY_DID_ONBOARDING_SURVEY)

        for (key in cacheKeys) {
            preferenceEditor.remove(key)
        }

        // apply updates the in-memory values at once and writes them to disk in the background.
        preferenceEditor.apply()
    }

    /**
     * Turns a millisecond duration into at most limit units, largest first. Each printed unit
     * looks like "[n] label" and units are joined by ":" for the steps below. For example, 2 hours
     * 5 minutes gives "[2] <hours>:[5] <minutes>", and with the default empty prefix and suffix
     * the result is "2 <hours>, 5 <minutes>".
     */
    fun formatDuration(duration: Long,
                       limit: Int = 2,
                       shortText: Boolean = false,
                       shortestText: Boolean = false,
                       numberPrefix: String = "",
                       numberSuffix: String = "",
                       numberFormat: NumberFormat? = null): String {
        // Returns an empty result when no context is available.
        val context = ToolboxApplication.getContext() ?: return ""

        val formatter = PeriodFormatterBuilder()
                .appendPrefix("[")
                .appendYears()
                .appendSuffix("]")
                .appendSuffix(spacedString(context, when {
                    // shortestText wins over shortText when both are set; the same order applies
                    // to every unit below.
                    shortestText -> R.string.travel_time_suffix_year_shortest
                    shortText -> R.string.travel_time_suffix_year_short
                    else -> R.string.travel_time_suffix_year
                }), spacedString(context, when {
                    shortestText -> R.string.travel_time_suffix_years_shortest
                    shortText -> R.string.travel_time_suffix_years_short
                    else -> R.string.travel_time_suffix_years
                }))
                .appendSeparatorIfFieldsBefore(":")
                .appendPrefix("[")
                .appendDays()
                .appendSuffix("]")
                .appendSuffix(spacedString(context, when {
                    shortestText -> R.string.travel_time_suffix_day_shortest
                    shortText -> R.string.travel_time_suffix_day_short
                    else -> R.string.travel_time_suffix_day
                }), spacedString(context, when {
                    shortestText -> R.string.travel_time_suffix_days_shortest
                    shortText -> R.string.travel_time_suffix_days_short
                    else -> R.string.travel_time_suffix_days
                }))
                .appendSeparatorIfFieldsBefore(":")
                .appendPrefix("[")
                .appendHours()
                .appendSuffix("]")
                .appendSuffix(spacedString(context, when {
                    shortestText -> R.string.travel_time_suffix_hour_shortest
                    shortText -> R.string.travel_time_suffix_hour_short
                    else -> R.string.travel_time_suffix_hour
                }), spacedString(context, when {
                    shortestText -> R.string.travel_time_suffix_hours_shortest
                    shortText -> R.string.travel_time_suffix_hours_short
                    else -> R.string.travel_time_suffix_hours
                }))
                .appendSeparatorIfFieldsBefore(":")
                .appendPrefix("[")
                .appendMinutes()
                .appendSuffix("]")
                .appendSuffix(spacedString(context, when {
                    shortestText -> R.string.travel_time_suffix_minute_shortest
                    shortText -> R.string.travel_time_suffix_minute_short
                    else -> R.string.travel_time_suffix_minute
                }), spacedString(context, when {
                    shortestText -> R.string.travel_time_suffix_minutes_shortest
                    shortText -> R.string.travel_time_suffix_minutes_short
                    else -> R.string.travel_time_suffix_minutes
                }))
                .appendSeparatorIfFieldsBefore(":")
                .toFormatter()

        try {
            // dayTime covers days down to millis but not years, so the year field is never
            // printed. Seconds and millis are in the period but have no printer here. Trailing
            // empty segments are dropped by cutting after the last non-empty one, and if every
            // segment is empty the list becomes empty.
            val filtered = formatter.print(Period(duration, PeriodType.dayTime(), ISOChronology.getInstanceUTC()))
                    .split(":".toRegex())
                    .toTypedArray()
                    .let { array ->
                        val lastIndex: Int = array.indexOfLast { it.isNotEmpty() }

                        if (lastIndex >= 0) {
                            array.take(lastIndex + 1)
                        } else {
                            emptyList()
                        }
                    }
                    .filterIndexed { index, item ->
                        index == 0 || !item.startsWith("0")
                    }
                    .let { list ->
                        if (numberFormat != null) {
                            // Needs the bracketed digits, one space, then a word. spacedString
                            // supplies that space, and only the first word of the label is
                            // captured.
                            val regex = Regex("""\[(\d+)] (\w+)""")

                            list.map {
                                regex.replace(it) { matchResult ->
                                    val value: Long = matchResult.groups[1]?.value?.toLong() ?: 0
                                    val formattedValue: String = numberFormat.format(value)
                                    val label: String = matchResult.groups[2]?.value ?: ""

                                    "[$formattedValue] $label"
                                }
                            }
                        } else {
                            list
                        }
                    }

            // The limit keeps the largest units. For example, days, hours and minutes with a limit
            // of 2 drop the minutes. The bracket replacement runs after joining, so it changes
            // every bracket in the text, including any inside resource strings.
            return filtered.take(limit)
                    .joinToString(", ")
                    .replace("[", numberPrefix)
                    .replace("]", numberSuffix)
        } catch (e: Exception) {
            // Any formatting failure is only logged, and the method then falls through to the
            // empty result.
            logDebug(e.toString())
        }

        return ""
    }

    /**
     * The leading space separates the number from its label in the output and matches the single
     * space the regex expects.
     */
    private fun spacedString(context: Context, res: Int) =
            " ${context.getString(res)}"

    /**
     * Below 1000, the whole distance is printed with the small unit. From 1000 up to but not
     * including 100000, it is divided by 1000 and shown with one decimal, so 1534 gives "1.5".
     * Above that it is floored, so 250000 prints "250.0", because a Double is converted with
     * toString.
     */
    fun formatDistance(distance: Double): String {
        val context = ToolboxApplication.getContext() ?: return ""

        return when {
            // String.format uses the default locale, so the decimal separator follows the device
            // setting.
            distance < 1000.0 ->
                "%1\$.0f ${context.getString(R.string.distance_unit)}".format(distance)
            distance < 100.0 * 1000.0 ->
                "%1\$.1f ${context.getString(R.string.distance_unit_large)}".format(distance / 1000.0)
            else ->
                "${Math.floor(distance / 1000.0)} ${context.getString(R.string.distance_unit_large)}"
        }
    }

    /**
     * Checks only whether the key exists, not the stored value.
     */
    fun hasAskedPermission() =
            preferences.contains(Storage.KEY_HAS_ASKED_PERMISSIONS)

    fun setHasAskedPermissions() =
            preferences.edit().putBoolean(Storage.KEY_HAS_ASKED_PERMISSIONS, true).apply()

    /**
     * Stores the current time in epoch milliseconds. hasIncentiveCacheBeenDisabled measures its
     * window from this value.
     */
    fun disableIncentiveCacheFor15Minutes() =
            preferences.edit().putLong(Storage.KEY_INCENTIVE_CACHE_DISABLED_AT, Instant.now().millis).apply()

    /**
     * A stored 0 means never disabled. Otherwise the result is true for 900000 ms (15 × 60 × 1000)
     * after the stored time, with the end excluded.
     */
    fun hasIncentiveCacheBeenDisabled() =
            preferences.getLong(Storage.KEY_INCENTIVE_CACHE_DISABLED_AT, 0).let { disabledAt ->
                disabledAt != 0L && Instant.now().millis < disabledAt + 1000 * 60 * 15
            }

    /**
     * Preference key names. cleanSession removes all of them except KEY_GCM_TOKEN_REGISTERED,
     * KEY_HAS_ASKED_PERMISSIONS and KEY_INCENTIVE_CACHE_DISABLED_AT, so those three survive a
     * session clean.
     */
    object Storage {
        const val KEY_GCM_TOKEN = "gcm_token"
        const val KEY_GCM_TOKEN_REGISTERED = "gcm_token_registered"
        const val KEY_HAS_ASKED_PERMISSIONS = "has_asked_permissions"
        const val KEY_HAS_ANSWERED_SPITSFT_QUERY = "spitsft_pref_manual"
        const val KEY_SPITSFT_COMPLETED = "spitsft_pref_completed"
        const val KEY_SPITSFT_IBAN = "spitsft_iban"
        const val KEY_USER_PROPERTIES = "userProperties"
        const val KEY_WEBUSSEN_TICKET = "webussen_ticket"
        const val KEY_WEBUSSEN_TICKET_CREATED_AT = "webussen_ticket_created_at"
        const val KEY_FTW_IS_STUDENT = "ftwIsStudent"
        const val KEY_FTW_PROPERTIES = "ftwProperties"
        const val KEY_BRIDERS_PREF_MANUAL = "briders_pref_manual"
        const val KEY_BRIDERS_LATEST_POPUP = "briders_latest_popup"
        const val KEY_INCENTIVE_CACHE_DISABLED_AT = "incentive_cache_disabled_at"
        const val KEY_HAS_RECEIVED_MESSAGE_ABOUT_INTERESTS = "did_message_interests_first_time"
        const val KEY_LAST_READ_MESSAGE = "last_read_message"
        const val KEY_GOTSMART_DRIVER_CHARITY = "gotsmart_set_charity"
        const val KEY_GOTSMART_SHOWN_EXTRA_SPLASH = "gotsmart_shown_extra_splash"
        const val KEY_ACCOUNT_IS_TRIAL = "account_is_trial"
        const val KEY_DID_ONBOARDING_SURVEY = "didOnboardingSurvey"

        /**
         * cleanSession deletes any key that starts with this prefix, so new cache entries should
         * use it if they must not outlive a session.
         */
        const val PREFIX_CACHE = "cache_"
    }

}
