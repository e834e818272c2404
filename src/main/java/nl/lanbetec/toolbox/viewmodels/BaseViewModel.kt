/*
 * Base for the screen view models. It registers a receiver in init that turns comm_error retry
 * broadcasts into onRetryCommunication calls, and unregisters it once the DESTROY lifecycle event
 * arrives. Subclasses pass failures and a retry code to onCommError, and override
 * onRetryCommunication to restart the matching work.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import nl.lanbetec.toolbox.BaseActivity
import nl.lanbetec.toolbox.util.ActivityLifecycleEvent
import nl.lanbetec.toolbox.util.unregisterReceiverSafely

open class BaseViewModel<T: BaseActivity,B: ViewDataBinding>(activity: T): ViewModel<T>(activity) {

  /**
   * The receiver is registered and unregistered on this same application context.
   */
  val context: Context = (activity as ContextWrapper).applicationContext

  val commRetryReceiver = object: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      intent?.let {
        val type = it.getStringExtra("type")
        val code = it.getIntExtra("retryCode", -1)

        // A missing retryCode gives -1 and is ignored, as is a missing or different type. params
        // may be null.
        if(type.equals("comm_error") && code!=-1) {
          onRetryCommunication(code,it.getBundleExtra("params"))
        }
      }
    }
  }

  /**
   * Not exported, so only broadcasts from this app reach the receiver.
   */
  init {
    ContextCompat.registerReceiver(context, commRetryReceiver, IntentFilter("nl.lanbetec.toolbox.intent.DIALOG_OK"), ContextCompat.RECEIVER_NOT_EXPORTED)
  }

  open fun onDestroy() {
    context.unregisterReceiverSafely(commRetryReceiver)
  }

  open fun onRetryCommunication(retryCode: Int, params: Bundle?) {

  }

  /**
   * Does nothing when the activity is gone or is not a BaseActivity.
   */
  fun onCommError(error: Throwable, retryCode: Int, params: Bundle? = null) {
    (activity as? BaseActivity)
            ?.handleCommError(error, retryCode, params)
  }

  /**
   * Runs f only when the activity and its binding exist and the binding casts to B.
   */
  fun withBinding(f: B.() -> Unit) {
    (activity?.binding as? B)?.let(f)
  }

  /**
   * onDestroy runs before the superclass handles DESTROY.
   */
  override fun onActivityLifecycleEvent(event: ActivityLifecycleEvent) {
    if(event==ActivityLifecycleEvent.DESTROY) {
      onDestroy()
    }
    super.onActivityLifecycleEvent(event)
  }

  /**
   * The default keeps the menu shown.
   */
  open fun onPrepareOptionsMenu(menu: Menu): Boolean {
    return true
  }

  open fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

  }

  /**
   * Returning false reports that the item was not handled.
   */
  open fun onOptionsItemSelected(item: MenuItem): Boolean {

    return false
  }
}
