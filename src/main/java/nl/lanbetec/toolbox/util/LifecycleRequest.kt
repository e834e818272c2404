/*
 * Wraps an Observable so that it stops when a lifecycle stream emits a chosen event. Results reach
 * callers in one of two ways. The deprecated path stores listeners via onSuccess and onError, then
 * calls start(). The newer start takes one Result callback. Both paths subscribe at start and
 * return the Subscription, so callers can also cancel it themselves.
 */
package nl.lanbetec.toolbox.util

import com.github.kittinunf.result.Result

import rx.Observable
import rx.Subscription

class LifecycleRequest<T : Any> internal constructor(private val observable: Observable<T>, private val lifecycle: Observable<ActivityLifecycleEvent>, private val event: ActivityLifecycleEvent) {

    private var successListener: ((T) -> Unit)? = null
    private var errorListener: ((Throwable) -> Unit)? = null

    @Deprecated(message = "Use the new start(callback: (Result<T, Exception>) -> Unit) method for handling callbacks")
    fun onSuccess(callback: (T) -> Unit): LifecycleRequest<T> {
        successListener = callback
        return this
    }

    @Deprecated(message = "Use the new start(callback: (Result<T, Exception>) -> Unit) method for handling callbacks")
    fun onError(callback: (Throwable) -> Unit): LifecycleRequest<T> {
        errorListener = callback
        return this
    }

    @Deprecated(message = "Use the new start(callback: (Result<T, Exception>) -> Unit) method for handling callbacks")
    fun start(): Subscription {
        // Listeners are read once at start, so later onSuccess or onError calls don't affect the
        // returned subscription.
        val success = successListener
        val error = errorListener
        // The first lifecycle event equal to event completes the stream and unsubscribes from the
        // source; earlier, different events are ignored.
        return observable
            .takeUntil(lifecycle.takeFirst { it == event })
            .subscribe(
                { success?.invoke(it) },
                { error?.invoke(it) }
            )
    }

    /**
     * The callback has Result as its receiver, so callers can read the result as either this or
     * it.
     */
    fun start(callback: Result<T, Exception>.(Result<T, Exception>) -> Unit): Subscription {
        return observable
            .takeUntil(lifecycle.takeFirst { it == event })
            .subscribe({ success ->
                val result: Result<T, Exception> = Result.Success(success)
                // The same result is passed as both receiver and argument.
                callback(result, result)
            }, { error ->
                val result: Result<T, Exception> = Result.Failure((error as? Exception) ?: Exception(error))
                callback(result, result)
            })
    }
}
