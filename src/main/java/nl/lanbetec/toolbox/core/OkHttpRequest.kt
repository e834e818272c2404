/*
 * Wraps one HTTP request as an RxJava Observable source. Factory methods fix the method, URL and
 * body, and withCache can allow cached responses. toObservable runs call through
 * scheduleAsyncToMain, and asText and asBitmap map the bytes. All instances share one lazily built
 * client with a 10 MiB disk cache in Toolbox.cacheDir, and each subscription executes the request
 * again.
 */
package nl.lanbetec.toolbox.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import nl.lanbetec.toolbox.util.scheduleAsyncToMain
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import rx.Observable
import rx.Subscriber
import java.io.File
import java.io.IOException
import kotlin.text.Charsets

class OkHttpRequest private constructor(
    private val method: String,
    private val url: String,
    private val requestBody: RequestBody? = null
) : Observable.OnSubscribe<ByteArray?> {

    /**
     * By default false, so requests bypass the cache with FORCE_NETWORK.
     */
    private var useCache: Boolean = false

    /**
     * Changes this instance and returns it for chaining, so the setting applies to every later
     * subscription.
     */
    fun withCache(useCache: Boolean = true): OkHttpRequest {
        this.useCache = useCache
        return this
    }

    @Throws(IOException::class)
    override fun call(subscriber: Subscriber<in ByteArray?>) {
        val request = Request.Builder()
            .url(url)
            .method(method, requestBody)
        if (!useCache) {
            request.cacheControl(CacheControl.FORCE_NETWORK)
        }
        val response = client.newCall(request.build()).execute()
        val data = response.body()
        // Only a successful status with a body emits bytes; any other response becomes an
        // IOException.
        if (response.isSuccessful && data != null) {
            // Nothing is emitted to a subscriber that has unsubscribed, but the request has
            // already run by then.
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(data.bytes())
                subscriber.onCompleted()
            }
        } else if (!subscriber.isUnsubscribed) {
            // The error message carries the status message and the response body read as text.
            subscriber.onError(IOException("Unexpected code ${response.message()}: ${data?.string()}"))
        }
    }

    fun toObservable(): Observable<ByteArray?> = Observable.create(this).scheduleAsyncToMain()

    fun asText(): Observable<String> =
        toObservable().map { String(it!!, Charsets.UTF_8) }.scheduleAsyncToMain()

    fun asBitmap(): Observable<Bitmap> =
        toObservable().map { BitmapFactory.decodeByteArray(it, 0, it!!.size) }
            .scheduleAsyncToMain()

    companion object {
        // Lazy, so Toolbox.cacheDir is read only when the first request is made.
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .cache(Cache(File(Toolbox.cacheDir), 10 * 1024 * 1024))
                .build()
        }

        fun get(url: String): OkHttpRequest {
            return OkHttpRequest("GET", url)
        }

        fun post(url: String, requestBody: RequestBody): OkHttpRequest {
            return OkHttpRequest("POST", url, requestBody)
        }

        fun put(url: String, requestBody: RequestBody): OkHttpRequest {
            return OkHttpRequest("PUT", url, requestBody)
        }

        // The body is optional for DELETE and defaults to null.
        fun delete(url: String, requestBody: RequestBody? = null): OkHttpRequest {
            return OkHttpRequest("DELETE", url, requestBody)
        }
    }

}
