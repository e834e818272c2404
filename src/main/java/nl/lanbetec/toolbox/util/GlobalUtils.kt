/*
 * Provides RxJava helpers and a bitmap recolor. The scheduling helpers run work on a new thread
 * and deliver results on the Android main thread. subscribeForResult turns an Observable's items
 * and errors into Result callbacks. maskWithColor builds a recolored copy of a bitmap, weighted by
 * each pixel's brightness.
 */
package nl.lanbetec.toolbox.util

import android.graphics.Bitmap
import android.graphics.Color

import androidx.annotation.ColorInt

import com.github.kittinunf.result.Result

import rx.Completable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Each subscription gets its own new thread, and emissions are delivered on the main thread.
 */
inline fun <T> Observable<T>.scheduleAsyncToMain(): Observable<T> =
    this.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

inline fun Completable.scheduleAsyncToMain(): Completable =
    this.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

inline fun <T : Any> Observable<T>.subscribeForResult(crossinline callback: (Result<T, Exception>) -> Unit): Subscription {
    // A non-Exception Throwable, such as an Error, is wrapped in an Exception so it fits
    // Result.Failure.
    return this.subscribe({ success ->
        callback(Result.Success(success))
    }, { error ->
        callback(Result.Failure((error as? Exception) ?: Exception(error)))
    })
}

// No-op in this build
inline fun runInDebug(f: () -> Unit) {
}

// No-op in this build
inline fun logDebug(text: String) {
}

/**
 * @param colorId the color to mask the bitmap with
 */
fun Bitmap.maskWithColor(@ColorInt colorId: Int): Bitmap {
    // The copy uses the source's config, or ARGB_8888 when the source reports none.
    val returnedBitmap = Bitmap.createBitmap(width, height, this.config ?: Bitmap.Config.ARGB_8888)
    val size = width * height
    val map = IntArray(size)
    this.getPixels(map, 0, width, 0, 0, width, height)
    for (i in 0 until size) {
        // Weighted brightness from 0 to 255, with green counting most.
        val gray = Color.red(map[i]) * 0.3 + Color.green(map[i]) * 0.59 + Color.blue(map[i]) * 0.11
        // Dark pixels take the mask color and bright pixels stay light: gray 0 gives alpha 1 and
        // the exact mask color, while gray 255 gives alpha 0 and white. Each channel works out to
        // mask*(1-gray/255)+gray, which stays at or below 255.
        val alpha = 1 - gray / 255.0
        val backPercentage = 255 * (1 - alpha)

        // The pixel keeps its original alpha; only its RGB changes.
        map[i] = Color.argb(
            Color.alpha(map[i]),
            (Color.red(colorId) * alpha + backPercentage).toInt(),
            (Color.green(colorId) * alpha + backPercentage).toInt(),
            (Color.blue(colorId) * alpha + backPercentage).toInt()
        )
    }
    returnedBitmap.setPixels(map, 0, width, 0, 0, width, height)
    return returnedBitmap
}
