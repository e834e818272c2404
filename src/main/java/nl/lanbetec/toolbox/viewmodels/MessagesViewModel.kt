/*
 * Backs a list screen that shows either the user's unanswered questions or their triggered
 * messages in one mixed-type `entries` list. onLoad picks the source from amListingQuestions.
 * onChangeListing switches the source and reloads, and the swipe refresh listener reloads with
 * amRefreshing set so the current entries stay visible until the response replaces them. Each
 * response becomes view items: strings are section headers, Int string-resource ids are
 * empty-state rows, and models get a click listener that opens their detail activity. Failures go
 * to onCommError with RETRY_LOAD, which onRetryCommunication routes back to onLoad.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import me.tatarka.bindingcollectionadapter2.OnItemBind
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.MessageActivity
import nl.lanbetec.toolbox.MessagesActivity
import nl.lanbetec.toolbox.QuestionActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.MessageModel
import nl.lanbetec.toolbox.data.QuestionModel
import nl.lanbetec.toolbox.data.processors.MessagesProcessor
import nl.lanbetec.toolbox.data.processors.QuestionsProcessor
import nl.lanbetec.toolbox.databinding.ActivityMessagesBinding

class MessagesViewModel(activity : MessagesActivity) : BaseViewModel<MessagesActivity, ActivityMessagesBinding>(activity) {

    companion object {

        /**
         * This retry code is passed with every load failure, and onRetryCommunication matches it
         * to rerun onLoad.
         */
        const val RETRY_LOAD = 14001

    }

    var amWaiting by BindData(true)

    var amRefreshing by BindData(false)

    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        amRefreshing = true
        onLoad()
    }

    var amListingQuestions by BindData(false)

    var unreadMessages by BindData(0)

    /**
     * Holds String headers, Int string-resource ids, MessageModel and QuestionModel items; an item
     * of any other type matches no branch in entryBinding.
     */
    val entries: ObservableList<Any> = ObservableArrayList<Any>()

    // numbers are the generated binding variable ids of the entry layouts
    val entryBinding = OnItemBind<Any> { itemBinding, position, item ->
        when (item) {
            is String -> itemBinding.set(5, R.layout.part_list_header)
            is Int -> itemBinding.set(10, R.layout.part_list_empty)
            is MessageModel -> itemBinding.set(12, R.layout.part_message_entry)
            is QuestionModel -> itemBinding.set(18, R.layout.part_question_entry)
        }
    }

    fun onLoad() {
        // A pull-to-refresh load does not set the full waiting state and leaves the old entries in
        // place. A normal load clears them first.
        amWaiting = !amRefreshing
        if (!amRefreshing) {
            entries.clear()
        }

        if (amListingQuestions)
            loadQuestions()
        else
            loadMessages()
    }

    private fun loadQuestions() {
        val questionsUrl = "${BuildConfig.SERVER_URL}/api/experiencesampling/user/questions?status=ToBeAnswered"
        SLOAuthRequest
                .get(questionsUrl)
                .toObservable()
                .compose(QuestionsProcessor().toTransformer())
                .asLifecycleRequest()
                .start {
                    it.success {
                        // Questions of TYPE_SCALE_FREE are dropped, so a response holding only
                        // those shows the questions_empty row.
                        val list = it.filter { q -> q.type != QuestionModel.TYPE_SCALE_FREE }
                        for (q in list) {
                            q.listener = { question ->
                                run {
                                    openQuestion(question)
                                }
                            }
                        }
                        entries.clear()
                        if (list.isEmpty()) {
                            // The resource id itself is added as an Int, which entryBinding binds
                            // to part_list_empty.
                            entries += R.string.questions_empty
                        } else {
                            entries.addAll(list)
                        }
                        amWaiting = false
                        amRefreshing = false
                    }
                    // On failure, amWaiting and amRefreshing keep their values, so the loading
                    // state remains until a retry succeeds.
                    it.failure { e -> onCommError(e, RETRY_LOAD) }
                }
    }

    private fun loadMessages() {
        val messagesUrl = "${BuildConfig.SERVER_URL}/api/messaging/user/messages?status=Triggered&includePublic=true"
        SLOAuthRequest
                .get(messagesUrl)
                .toObservable()
                .compose(MessagesProcessor().toTransformer())
                .asLifecycleRequest()
                .start {
                    it.success {
                        // The list is built first and swapped in at the end. For example, 2 unread
                        // and 0 read messages give 5 entries: the unread header, the 2 messages,
                        // the read header and the messages_read_empty id.
                        val newList = ArrayList<Any>()
                        for (m in it) {
                            m.listener = { message ->
                                kotlin.run {
                                    openMessage(message.id)
                                }
                            }
                        }
                        val unread = it.filter { m -> !m.read }
                        val read = it.filter { m -> m.read }
                        // Without an activity, the header is an empty string, which is still bound
                        // as a header row.
                        newList += (activity?.getString(R.string.messages_header_unread) ?: "")
                        if (unread.isEmpty()) {
                            newList += R.string.messages_empty
                        } else {
                            newList.addAll(unread)
                        }
                        newList += (activity?.getString(R.string.messages_header_read) ?: "")
                        if (read.isEmpty()) {
                            newList += R.string.messages_read_empty
                        } else {
                            newList.addAll(read)
                        }
                        entries.clear()
                        entries.addAll(newList)
                        // unreadMessages is only updated in message mode; loading questions leaves
                        // the last count in place.
                        this@MessagesViewModel.unreadMessages = unread.size
                        amWaiting = false
                        amRefreshing = false
                    }
                    it.failure { e -> onCommError(e, RETRY_LOAD) }
                }
    }

    fun openQuestion(question: QuestionModel) {
        asActivity {
            val intent = Intent(this, QuestionActivity::class.java)
            // The extras carry the question's notificationId and type under these keys.
            intent.putExtra("QUESTION_ID", question.notificationId)
            intent.putExtra("QUESTION_TYPE", question.type)
            startActivity(intent)
        }
    }

    fun openMessage(id : Long) {
        asActivity {
            val intent = Intent(this, MessageActivity::class.java)
            // The key "messageId" is the extra that the message screen's activity reads its id
            // from.
            intent.putExtra("messageId", id)
            startActivity(intent)
            // The list finishes after opening a message; MessageViewModel starts MessagesActivity
            // again after a delete.
            finish()
        }
    }

    fun onChangeListing(listQuestions: Boolean) {
        // The listing is switched before onLoad runs, because onLoad reads amListingQuestions to
        // pick the request.
        amListingQuestions = listQuestions
        onLoad()
    }

    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        when (retryCode) {
            // Any other retry code is ignored.
            RETRY_LOAD -> onLoad()
        }
    }
}
