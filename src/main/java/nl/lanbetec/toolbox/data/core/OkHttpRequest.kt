/*
 * Wraps one HTTP call as an RxJava OnSubscribe that emits the response body as bytes. The
 * companion factories fix the method, URL and body. withCache is called before subscribing, and
 * toObservable, asText or asBitmap then build the observable. Every instance shares one lazily
 * built client with a disk cache. Each subscription runs call again, which sends the request and
 * emits once before completing, or emits an error.
 */
package nl.lanbetec.toolbox.data.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.util.scheduleAsyncToMain
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import rx.Observable
import rx.Subscriber

class OkHttpRequest private constructor(private val method: String,
                                        private val url: String,
                                        private val requestBody: RequestBody?) : Observable.OnSubscribe<ByteArray> {
    /**
     * Defaults to false, which forces a network fetch. call reads this value at subscription time,
     * so withCache must run before subscribing.
     */
    private var useCache: Boolean = false

    fun withCache(useCache: Boolean = true): OkHttpRequest {
        this.useCache = useCache
        return this
    }

    override fun call(subscriber: Subscriber<in ByteArray>) {
        val request = Request.Builder()
                .url(url)
                .method(method, requestBody)
        if (!useCache) {
            // FORCE_NETWORK bypasses the cached response. When useCache is true, the normal HTTP
            // cache rules decide.
            request.cacheControl(CacheControl.FORCE_NETWORK)
        }

        // execute is synchronous and blocks whichever thread runs this subscription.
        val response = client.newCall(request.build()).execute()

        val body = response.body()
        if (response.isSuccessful && body != null) {
            // The body is only read and delivered while the subscriber is still subscribed.
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(body.bytes())
                subscriber.onCompleted()
            }
        } else if (!subscriber.isUnsubscribed) {
            // Covers non-success status codes and a missing body. The message joins the status
            // message with the body text, which becomes "null" when there is no body.
            subscriber.onError(IOException("Unexpected code " + response.message() + ": " + body?.string()))
        }
    }

    fun toObservable(): Observable<ByteArray> = Observable.create(this).scheduleAsyncToMain()

    /**
     * Kotlin's String(ByteArray) decodes the bytes as UTF-8.
     */
    fun asText(): Observable<String> = toObservable().map { bytes -> String(bytes) }.scheduleAsyncToMain()
    fun asBitmap(): Observable<Bitmap> = toObservable().map { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size) }.scheduleAsyncToMain()

    companion object {
        // Built on first use and shared by all requests. The cache limit is 10 * 1024 * 1024 =
        // 10,485,760 bytes.
        private val client: OkHttpClient  by lazy {
            OkHttpClient.Builder()
                    .cache(Cache(File(Toolbox.cacheDir), 10 * 1024 * 1024.toLong()))
                    .build()
        }

        fun get(url: String): OkHttpRequest {
            return OkHttpRequest("GET", url, null)
        }

        fun post(url: String, requestBody: RequestBody): OkHttpRequest {
            return OkHttpRequest("POST", url, requestBody)
        }

        fun put(url: String, requestBody: RequestBody): OkHttpRequest {
            return OkHttpRequest("PUT", url, requestBody)
        }

        // DELETE is the only factory whose body may be left out.
        fun delete(url: String, requestBody: RequestBody? = null): OkHttpRequest {
            return OkHttpRequest("DELETE", url, requestBody)
        }
    }
}
