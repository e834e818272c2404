/*
 * Runs a single-message screen. onLoad posts a status request with status=1 for the activity's
 * messageId, then fetches that message. It shows the message in `message` and loads its body into
 * the activity's webView. The flatMap chains the two requests, so the fetch starts only after the
 * status post emits. onDelete shows a confirmation dialog, and only the dialog's confirm action
 * calls performDelete, which posts status=2 and returns to MessagesActivity. On failure, each
 * method passes onCommError a lambda that reruns the same method.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.view.View
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.MessageActivity
import nl.lanbetec.toolbox.MessagesActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.MessageModel
import nl.lanbetec.toolbox.data.processors.MessageProcessor
import nl.lanbetec.toolbox.dialogs.GenericDialog

class MessageViewModel(activity : MessageActivity) : ViewModel<MessageActivity>(activity) {

    var amWaiting by BindData(true)

    var message by BindData<MessageModel?>(null)

    fun onLoad() {
        amWaiting = true
        // With no activity attached, the id falls back to 0 and the requests still go out with
        // messageId=0.
        val messageId = activity?.messageId ?: 0

        val markReadUrl = "${BuildConfig.SERVER_URL}/api/messaging/message/status?messageId=" +
                messageId.toString() +
                "&status=1"
        val loadMessageUrl = "${BuildConfig.SERVER_URL}/api/messaging/message/user?messageId=" +
                messageId.toString() +
                "&includeResourceContent=false"
        SLOAuthRequest
                .post(markReadUrl, null)
                .toObservable()
                .flatMap { SLOAuthRequest.get(loadMessageUrl).toObservable() }
                .compose(MessageProcessor().toTransformer())
                .asLifecycleRequest()
                .onSuccess {
                    message = it
                    // The body is loaded as HTML with a null base URL, and the call is skipped
                    // when webView is null.
                    asActivity { _ ->
                        webView?.loadDataWithBaseURL(null, it.body, "text/html", "utf-8", null)
                    }
                    // amWaiting is cleared only on success, so after an error it stays true until
                    // a retry succeeds.
                    amWaiting = false
                }
                .onError {
                    // A retry reruns onLoad in full, so the status post is sent again before the
                    // fetch.
                    asActivity { _ -> onCommError { onLoad() }(it) }
                }
                .start()
    }

    fun onDelete(v : View) {
        asActivity {
            showDialog(GenericDialog.newInstance(
                    getString(R.string.delete_confirm),
                    getString(android.R.string.yes),
                    getString(R.string.error_btn_cancel),
                   { performDelete() }),
                   "dg_delete_confirm")
        }
    }

    fun performDelete() {
        amWaiting = true
        val messageId = activity?.messageId ?: 0
        // This uses the same status endpoint as onLoad, but with status=2.
        val deleteUrl = "${BuildConfig.SERVER_URL}/api/messaging/message/status?messageId=" +
                messageId.toString() +
                "&status=2"
        SLOAuthRequest
                .post(deleteUrl, null)
                .toObservable()
                .asLifecycleRequest()
                .onSuccess {
                    asActivity {
                        // amWaiting is not reset on success because this activity finishes right
                        // after starting the list screen.
                        startActivity(Intent(this, MessagesActivity::class.java))
                        finish()
                    }
                }
                .onError {
                    asActivity { _ -> onCommError { performDelete() }(it) }
                }.start()
    }
}
