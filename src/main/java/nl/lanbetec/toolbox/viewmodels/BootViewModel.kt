/*
 * Runs the boot sequence. performInit initialises Toolbox, and then didInit waits for the required
 * animation. If logged in, didInit loads the user properties, counts the login and calls
 * onBootedLoggedIn; otherwise it calls onBootedNotLoggedIn. Any failed step reports to onCommError
 * with RETRY_INIT, and initialised decides whether a retry resumes at performInit or at didInit.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Bundle

import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success

import nl.lanbetec.toolbox.BootActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.databinding.ActivityBootBinding

import rx.Completable
import rx.CompletableSubscriber

class BootViewModel(activity: BootActivity): BaseViewModel<BootActivity, ActivityBootBinding>(activity) {

  /**
   * Must match the check in onRetryCommunication, which restarts performInit or didInit.
   */
  val RETRY_INIT = 1

  /**
   * Each boot step sets this bound flag to true.
   */
  var amWaiting by BindData(false)
  var finishedAnimations = false
  /**
   * Recorded only on the first didInit that finds the animations unfinished.
   */
  var startedTime = 0L
  /**
   * Lets a retry skip Toolbox.initialise once it has succeeded.
   */
  private var initialised = false

  fun performInit() {

    // Returns without work when the activity is gone.
    val activity = activity ?: return

    amWaiting = true

    // Initialisation failures are routed to onCommError; a retry runs performInit again.
    asLifecycleRequest(Toolbox.initialise(activity)).start {
      it.success {
        initialised = true
        didInit()
      }
      it.failure {
        onCommError(it, RETRY_INIT)
      }
    }
  }

  fun didInit() {

    amWaiting = true

    // awaitRequiredAnimation sets finishedAnimations before it completes, so the recursive didInit
    // call gets past this check.
    if(!finishedAnimations) {

      if(startedTime == 0L) {
        startedTime = System.currentTimeMillis()
      }

      asLifecycleRequest(awaitRequiredAnimation()).start {
        it.success {
          didInit()
        }
        it.failure {
          it.printStackTrace()
        }
      }
      return
    }

    if(SensingLib.amLoggedIn) {

      asLifecycleRequest(SensingLib.loadUserProperties()).start {
        it.success {

          // The login count is updated only after the user properties have loaded.
          SensingLib.updateLoginCount()

          activity?.onBootedLoggedIn()
        }
        it.failure {
          onCommError(it, RETRY_INIT)
        }
      }
    } else {
      activity?.onBootedNotLoggedIn()
    }
  }

  override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
    if(retryCode == RETRY_INIT) {

      // If loadUserProperties fails after a successful initialise, a retry reruns only didInit.
      if(initialised) {
        didInit()
      } else {
        performInit()
      }
    }
  }

  /**
   * Sets the flag and completes at once, on subscription.
   */
  fun awaitRequiredAnimation(): Completable {
    return Completable.create { subscriber ->
      finishedAnimations = true
      subscriber.onCompleted()
    }
  }

  private fun awaitRequiredAnimationLambda(subscriber: CompletableSubscriber) {

    asActivity {
      finishedAnimations = true
      subscriber.onCompleted()
    }
  }
}
