/*
 * Each instance holds one url and an optional bitmap: without a bitmap it is a GET, with one it is
 * a POST. The callable runs through scheduleAsyncToMain using the sensing library's OAuth helper,
 * and it yields an ImageResult or fails.
 */
package nl.lanbetec.toolbox.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import nl.lanbetec.movesmarter.measurement.comms.HTTPResponseCodeException
import nl.lanbetec.toolbox.util.scheduleAsyncToMain
import rx.Observable
import java.io.ByteArrayOutputStream

/**
 * A signed image request: GET decodes the image at url (no image, HTTP 404, gives a null bitmap),
 * POST uploads the bitmap as PNG and hands it back. Failures arrive as SensingLibraryCallError.
 */
class SLOAuthImageRequest private constructor(private val url: String, private val upload: Bitmap?) {

    class ImageResult(val bitmap: Bitmap?)

    fun toObservable(): Observable<ImageResult> = Observable.fromCallable {
        try {
            val helper = SensingLib.library.oAuthRequestHelper
            if (upload == null) {
                // use closes the response stream after decoding; a null stream gives a null
                // bitmap.
                ImageResult(helper.get(url)?.use { BitmapFactory.decodeStream(it) })
            } else {
                val png = ByteArrayOutputStream().also { upload.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
                // The response body is closed unread; the result hands back the uploaded bitmap.
                helper.post(url, png, mapOf("Content-Type" to "image/png"))?.close()
                ImageResult(upload)
            }
        } catch (e: HTTPResponseCodeException) {
            // Only a GET answered with 404 becomes an empty result; every other status, and any
            // POST failure, is wrapped. This catch must stay ahead of the Exception catch, or the
            // 404 case would be wrapped too.
            if (upload == null && e.responseCode == 404) ImageResult(null) else throw SensingLibraryCallError("request_failed", e)
        } catch (e: Exception) {
            throw SensingLibraryCallError("request_failed", e)
        }
    }.scheduleAsyncToMain()

    companion object {
        fun get(context: Context?, url: String) = SLOAuthImageRequest(url, null)
        fun post(url: String, bitmap: Bitmap) = SLOAuthImageRequest(url, bitmap)
    }
}
