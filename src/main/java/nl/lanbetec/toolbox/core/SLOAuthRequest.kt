/*
 * Each instance makes one signed call, with the method fixed by its factory. With withCache set,
 * the callable answers from the preferences while the stored body is younger than the time to
 * live. Otherwise it calls the server and stores the fresh body with the current time. Body and
 * time live under two keys, and clearCache removes both.
 */
package nl.lanbetec.toolbox.core

import nl.lanbetec.toolbox.util.scheduleAsyncToMain
import rx.Observable

/**
 * A request to the app's server, signed with the user's OAuth credentials through the sensing
 * library. The work runs off the main thread and the body is delivered on the main thread; any
 * failure arrives as SensingLibraryCallError with the library's error (HTTPResponseCodeException
 * for an HTTP status) as its cause. withCache keeps the body in the preferences under "cache_" +
 * key for the given time.
 */
class SLOAuthRequest private constructor(private val method: String, private val url: String, private val body: String?) {

    private var cacheKey: String? = null
    private var cacheTime = 0L

    /**
     * Returns this so it chains after a factory. Call it before subscribing, since the cache
     * fields are read when the callable runs.
     */
    fun withCache(key: String, ttlMillis: Long): SLOAuthRequest {
        cacheKey = key
        cacheTime = ttlMillis
        return this
    }

    fun toObservable(): Observable<String> = Observable.fromCallable { cached() ?: fetch() }.scheduleAsyncToMain()

    private fun cached(): String? {
        val key = cacheKey ?: return null
        // Right after the user changed an incentive the incentive lists are fetched anew.
        if (key.contains("incentive") && Toolbox.hasIncentiveCacheBeenDisabled()) return null
        val storedAt = Toolbox.preferences.getLong(timeKey(key), 0L)
        // A body stored 30 s ago with a 60 s time to live is used; at 60 s or more it is fetched
        // again. With no stored time, storedAt is 0 and the entry counts as expired.
        if (System.currentTimeMillis() - storedAt >= cacheTime) return null
        // Can still be null if the body key is missing, and then fetch runs.
        return Toolbox.preferences.getString(Toolbox.Storage.PREFIX_CACHE + key, null)
    }

    private fun fetch(): String {
        val text = try {
            val helper = SensingLib.library.oAuthRequestHelper
            val stream = when (method) {
                "POST" -> helper.post(url, body)
                "PUT" -> helper.put(url, body)
                "DELETE" -> helper.delete(url)
                else -> helper.get(url)
            }
            // A null stream gives an empty body; use closes the reader after reading.
            stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
        } catch (e: Exception) {
            throw SensingLibraryCallError("request_failed", e)
        }
        // Reached only after a successful read, so a failed call never overwrites the cache.
        cacheKey?.let {
            Toolbox.preferences.edit()
                .putString(Toolbox.Storage.PREFIX_CACHE + it, text)
                .putLong(timeKey(it), System.currentTimeMillis())
                .apply()
        }
        return text
    }

    companion object {
        /**
         * The time is stored beside the body, under the body key with ".time" appended.
         */
        private fun timeKey(key: String) = Toolbox.Storage.PREFIX_CACHE + key + ".time"

        fun get(url: String) = SLOAuthRequest("GET", url, null)
        fun post(url: String, body: String?) = SLOAuthRequest("POST", url, body)
        fun put(url: String, body: String) = SLOAuthRequest("PUT", url, body)
        fun delete(url: String) = SLOAuthRequest("DELETE", url, null)

        fun clearCache(key: String) {
            Toolbox.preferences.edit().remove(Toolbox.Storage.PREFIX_CACHE + key).remove(timeKey(key)).apply()
        }
    }
}
