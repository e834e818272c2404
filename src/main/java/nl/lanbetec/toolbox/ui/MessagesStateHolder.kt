/*
 * Live message state that loads the user's triggered and public messages from the server whenever
 * it gains an observer. onActive marks the current value as loading, subscribes to the request and
 * posts either the mapped state or an empty default state on failure. onInactive cancels that
 * subscription.
 */
package nl.lanbetec.toolbox.ui

import androidx.lifecycle.LiveData
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.processors.MessagesProcessor
import nl.lanbetec.toolbox.util.subscribeForResult
import rx.Observable
import rx.Subscription

class MessagesStateHolder : LiveData<MessagesState>(MessagesState()) {
    private var subscription: Subscription? = null

    fun refresh() {
        // Reloads only while observed; without observers the next onActive loads anyway.
        if (this.hasActiveObservers()) {
            onActive()
        }
    }

    override fun onActive() {
        subscription = loadMessages().subscribeForResult { result ->
            result.success { state -> this.postValue(state) }
            result.failure { this.postValue(MessagesState()) }
        }
    }

    override fun onInactive() {
        super.onInactive()
        subscription?.unsubscribe()
        subscription = null
    }

    private fun loadMessages(): Observable<MessagesState> {
        // Set synchronously, so observers see loading before the request finishes; the state
        // posted afterwards has loading false by default.
        value = value?.copy(loading = true)

        val url = "${BuildConfig.SERVER_URL}/api/messaging/user/messages?status=Triggered&includePublic=true"
        val request = SLOAuthRequest.get(url)
        // The processor turns the response into a message list; for example three messages with
        // one read give unreadMessages 2.
        return request.toObservable()
            .compose(MessagesProcessor().toTransformer())
            .map { MessagesState(messages = it, unreadMessages = it.count { message -> !message.read }) }
    }
}
