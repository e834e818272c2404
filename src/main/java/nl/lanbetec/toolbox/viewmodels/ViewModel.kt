/*
 * Base view model that holds its activity weakly and feeds the activity's lifecycle events into a
 * behavior subject. Requests built by asLifecycleRequest get that subject plus an end event,
 * DESTROY by default. Registration happens once, at construction, and only if the activity is a
 * LifecycleEventEmitter.
 */
package nl.lanbetec.toolbox.viewmodels

import android.app.Activity

import androidx.databinding.BaseObservable

import java.lang.ref.WeakReference

import nl.lanbetec.toolbox.util.ActivityLifecycleEvent
import nl.lanbetec.toolbox.util.LifecycleEventEmitter
import nl.lanbetec.toolbox.util.LifecycleEventListener
import nl.lanbetec.toolbox.util.LifecycleRequest

import rx.Completable
import rx.Observable
import rx.lang.kotlin.BehaviorSubject

open class ViewModel<out T : Activity>(activity: T) : BaseObservable(), LifecycleEventListener {
  /**
   * Weak so this object does not keep the activity alive; activity returns null once it has been
   * collected.
   */
  private val activityRef: WeakReference<T> = WeakReference(activity)
  private val lifecycleSubject = BehaviorSubject<ActivityLifecycleEvent>()

  init {
    bindToLifecycleEmitter()
  }

  val activity: T?
    get() = activityRef.get()

  fun bindToLifecycleEmitter() {
    val activity = activity
    if (activity != null) {
      if (activity is LifecycleEventEmitter) {
        activity.setLifecycleEventListener(this)
      }
    }
  }

  /**
   * Runs f with the activity as both receiver and argument, skipping it when the activity is gone
   * or finishing.
   */
  fun asActivity(f: T.(T) -> Unit) {
    activity?.let {
      if (!it.isFinishing) {
        f(it, it)
      }
    }
  }

  /**
   * Same guard as asActivity, returning r when the block is skipped.
   */
  fun <R> asActivityOr(r: R, f: T.(T) -> R): R {
    activity?.let {
      if (!it.isFinishing) {
        return f(it, it)
      }
    }
    return r
  }

  fun <R : Any> Observable<R>.asLifecycleRequestUntil(event: ActivityLifecycleEvent): LifecycleRequest<R> {
    return LifecycleRequest(this, lifecycleSubject, event)
  }

  fun <R : Any> Observable<R>.asLifecycleRequest(): LifecycleRequest<R> {
    return asLifecycleRequestUntil(ActivityLifecycleEvent.DESTROY)
  }

  fun Completable.asLifecycleRequestUntil(event: ActivityLifecycleEvent): LifecycleRequest<Any> {
    // A Completable emits no items, so it is turned into one placeholder value to fit the
    // Observable-based LifecycleRequest.
    return LifecycleRequest(this.toSingleDefault(Any()).toObservable(), lifecycleSubject, event)
  }

  fun Completable.asLifecycleRequest(): LifecycleRequest<Any> {
    return asLifecycleRequestUntil(ActivityLifecycleEvent.DESTROY)
  }

  @JvmName("lifecycleRequestOf")
  fun <R : Any> asLifecycleRequest(observable: Observable<R>) = observable.asLifecycleRequest()

  @JvmName("lifecycleRequestOf")
  fun asLifecycleRequest(completable: Completable) = completable.asLifecycleRequest()

  override fun onActivityLifecycleEvent(event: ActivityLifecycleEvent) {
    lifecycleSubject.onNext(event)
  }
}
