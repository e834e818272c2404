/*
 * Drives a group detail screen for one incentive, covering ranked member progress, the incentive's
 * trips, the group chat and the push-notification setting. onInitialise stores the user, incentive
 * and state, then starts the loader for the chosen page. Each loader runs an observable through
 * asLifecycleRequest, fills bound fields or observable lists on success, and reports failures
 * through onCommError with a retry code. onRetryCommunication maps that code back to the same
 * loader. Every chat path funnels its results through messagesPostProcessing, which keeps the
 * shared messages list newest first and rebuilds chatEntries from it.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success

import java.util.Locale

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.GroupDetailActivity
import nl.lanbetec.toolbox.IncentiveActivity
import nl.lanbetec.toolbox.IncentivesActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.TripDetailActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.data.MemberModel
import nl.lanbetec.toolbox.data.TargetUnit
import nl.lanbetec.toolbox.data.TripModel
import nl.lanbetec.toolbox.data.UserMessageModel
import nl.lanbetec.toolbox.data.core.OkHttpRequest
import nl.lanbetec.toolbox.data.processors.GroupProgressProcessor
import nl.lanbetec.toolbox.data.processors.MembersProcessor
import nl.lanbetec.toolbox.data.processors.UserMessagesProcessor
import nl.lanbetec.toolbox.data.sqldb.UserMessagesFromDatabase
import nl.lanbetec.toolbox.dialogs.GenericDialog
import nl.lanbetec.toolbox.util.IdOrResource
import nl.lanbetec.toolbox.util.logDebug

import org.joda.time.DateTime

import rx.Observable

class GroupDetailViewModel(activity: GroupDetailActivity) : BaseViewModel<GroupDetailActivity, ViewDataBinding>(activity) {

    /**
     * Retry codes passed to onCommError. onRetryCommunication routes each one back to the loader
     * that failed, so every code needs a matching branch there.
     */
    companion object {
        val RETRY_LOAD_TRIPS = 12001
        val RETRY_LOAD_SETTINGS = 12002
        val RETRY_SET_RECEIVE_PUSH = 12003
        val RETRY_LEAVE_GROUP = 12004
        val RETRY_LOAD_CHAT = 12005
        val RETRY_SEND_CHAT_MESSAGE = 12006
        val RETRY_GET_RANKINGS = 12007
    }

    /**
     * Id of the newest message held, taken from the head of messages. Every "messages/since"
     * request asks only for messages after it, and it stays 0 until the first batch is processed.
     */
    var latestMessageId = 0L

    var userId = 0L
    /**
     * Lowercased labels from onInitialise, used as chat date headers for the current and previous
     * day.
     */
    var today = ""
    var yesterday = ""

    var amWaiting by BindData(false)
    var incentive by BindData<IncentiveModel?>(null)
    var subHeading by BindData("")

    val tripItems: ObservableList<TripModel> = ObservableArrayList<TripModel>()
    val tripItemBinding = ItemBinding.of<TripModel>(14, R.layout.part_trip_entry)

    val memberItems: ObservableList<MemberModel> = ObservableArrayList<MemberModel>()
    val rankingItems: ObservableList<RankingDisplayModel> = ObservableArrayList<RankingDisplayModel>()
    val rankingItemBinding = ItemBinding.of<RankingDisplayModel>(14, R.layout.part_list_group_ranking)


    var receivePush by BindData(false)
    var waitOnReceivePush by BindData(false)
    /**
     * Ignores toggles while a POST is in flight. It also ignores events that match the current
     * value, so setting receivePush from onLoadSettings does not echo back as a request.
     */
    val receivePushToggle = CompoundButton.OnCheckedChangeListener { _, isOn ->
        if(!waitOnReceivePush) {
            if(receivePush != isOn) {
                onSetReceivePush(isOn)
            }
        }
    }

    /**
     * Every message loaded so far, newest first. Fresh messages are put at the front and older
     * history is added at the back.
     */
    val messages = ArrayList<UserMessageModel>()
    /**
     * Holds UserMessageModel rows and String date headers, rebuilt by messagesPostProcessing.
     */
    val chatEntries: ObservableList<Any> = ObservableArrayList<Any>()
    /**
     * Picks the row layout per item: the user's own messages, messages from others, or a date
     * header string. Items of any other type are left unbound.
     */
    val chatEntryBinding = OnItemBind<Any> { itemBinding, position, item: Any ->
        if(item is UserMessageModel) {
            if(item.sender.id == userId) {
                itemBinding.set(14, R.layout.part_group_message_self)
            } else {
                itemBinding.set(14, R.layout.part_group_message_other)
            }
        } else if(item is String) {
            itemBinding.set(5, R.layout.part_header_chat)
        }
    }
    val senders = ArrayList<UserMessageModel.SenderModel>()
    var chatInput by BindData("")
    var waitOnChatSubmit by BindData(false)

    /**
     * Consumes the send action even while a submit is pending, so the keyboard does not treat it
     * as unhandled. It only starts a new send when none is running.
     */
    val chatInputListener = TextView.OnEditorActionListener { textView, actionId, event ->
        if(actionId == EditorInfo.IME_ACTION_SEND) {
            if(!waitOnChatSubmit) onSendChatMessage(chatInput)
            true
        } else false
    }

    var amRefreshing by BindData(false)
    /**
     * Pull to refresh loads older messages from the local database, not from the server.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        amRefreshing = true
        onLoadChatHistory()
    }

    /**
     * Incentive state passed in by the caller. It selects the ranking source and is forwarded to
     * the trip detail screen.
     */
    var state = 0

    /**
     * Only pages 0, 1, 2 and 4 start a loader; any other page loads nothing. The sub-heading shows
     * the end date while endDate lies in the future, otherwise the closed text.
     */
    fun onInitialise(ctx: Context, userId: Long, page: Int, incentive: IncentiveModel, state: Int) {
        this.userId = userId
        this.incentive = incentive
        this.state = state

        today = ctx.getString(R.string.today).lowercase(Locale.getDefault())
        yesterday = ctx.getString(R.string.yesterday).lowercase(Locale.getDefault())

        subHeading = when(incentive.endDate.isAfterNow) {
            true -> {
                val template = ctx.getString(R.string.incentive_ends_on)
                String.format(template, incentive.displayEndDate)
            }
            false -> ctx.getString(R.string.incentive_closed)
        }

        when(page) {
            4 -> {
                onLoadRankingData()
            }
            0 -> {
                onLoadTrips()
            }
            1 -> {
                onLoadChat()
            }
            2 -> {
                onLoadSettings()
            }
        }
    }

    data class RankingDisplayModel(val member: MemberModel, val icon: Bitmap?, val absoluteProgress: Double, val unit: TargetUnit?)

    /**
     * First fetches up to 300 members, then the group progress. For awarded incentives the award
     * id is looked up first and its progress is used. Every other state reads the incentive's
     * progress directly.
     */
    private fun onLoadRankingData() {
        amWaiting = true

        val memberRequest = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/group/${incentive!!.groupId}/memberships?count=300")
        memberRequest.toObservable().compose(MembersProcessor().toTransformer()).flatMap { members ->

            when(state) {
                IncentiveActivity.STATE_AWARDED -> {
                    // Find award ID we are interested in
                    val awardRequest = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/awardedincentives?includeAwards=true")
                    awardRequest.toObservable().map { result ->
                        val mapper = ObjectMapper()
                        val data = mapper.readTree(result)

                        val awards = data.path("awards")
                        // first throws when no award matches this incentive; inside the map the
                        // exception ends the chain as an error, so the failure branch runs.
                        awards.first { it.path("incentive").path("id").asLong() == incentive!!.id }.path("id").asLong()

                    }.flatMap { awardId ->

                        // Get group progress
                        val progressRequest = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/group/awards/$awardId/asprogress")
                        progressRequest.toObservable()
                    }
                    .compose(GroupProgressProcessor(members).toTransformer())
                }
                else -> {
                    val groupIncentiveProgressRequest = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/group/incentive/${incentive!!.id}/progress")
                    groupIncentiveProgressRequest.toObservable().compose(GroupProgressProcessor(members).toTransformer())
                }
            }
        }.asLifecycleRequest().start {
            success {
                memberItems.clear()
                memberItems.addAll(it.members)

                // Rows are added as each avatar finishes loading, so arrival order is random.
                // addRankingItem re-sorts on every insert to keep the ranking correct.
                memberItems.forEach { member ->
                    val iconUrl = member.iconUrl
                    val addWithBundledAvatar = {
                        val image = asActivityOr<Bitmap?>(null) {
                            BitmapFactory.decodeResource(resources, R.drawable.img_avatar)
                        }
                        addRankingItem(RankingDisplayModel(member, image, member.absoluteProgress, incentive?.targetUnit))
                    }
                    // Members without an icon URL get the bundled avatar straight away. Otherwise
                    // their row appears once the image has loaded, or with the bundled avatar if it fails.
                    if(iconUrl.isNullOrBlank()) {
                        addWithBundledAvatar()
                    } else {
                        SensingLib.loadImage(member.iconUrl) {
                            success { bitmap ->
                                addRankingItem(RankingDisplayModel(member, bitmap, member.absoluteProgress, incentive?.targetUnit))
                            }
                            failure {
                                // The member is still shown, with the bundled avatar
                                addWithBundledAvatar()
                            }
                        }
                    }

                    amWaiting = false
                }
            }
            failure {
                amWaiting = false
                onCommError(it, RETRY_GET_RANKINGS)
            }
        }
    }

    /**
     * Copies the current rows, appends the new one, sorts by absoluteProgress descending and
     * refills the observable list. With progress values 5 and 9 shown and 7 added, the list
     * becomes 9, 7, 5.
     */
    fun addRankingItem(item: RankingDisplayModel) {

        val list = ArrayList<RankingDisplayModel>()
        list.addAll(rankingItems)
        list.add(item)

        if(list.size > 1) list.sortByDescending { it.absoluteProgress }

        rankingItems.clear()
        list.forEach { rankingItems.add(it) }
    }

    fun onLoadTrips() {
        amWaiting = true

        // Reads all stored measurements and keeps only those whose id appears in the incentive's
        // tripIds. It converts them to TripModel and collects them into one list, so the UI
        // updates once.
        SensingLib.getTrips(false, false)
                .flatMap { measurements ->
                    Observable.from(measurements)
                }.filter { measurement ->
                    incentive!!.tripIds.contains(measurement.id)
                }.map { measurement ->
                    TripModel.create(measurement)
                }.toList()
                .asLifecycleRequest().start {

                    success {
                        // Each row gets a click listener that opens the trip detail for that trip
                        // id.
                        it.forEach {
                            it.listener = { tripId ->
                                onShowTripDetail(tripId.toLong())
                            }
                        }

                        tripItems.clear()
                        tripItems.addAll(it)
                        amWaiting = false
                    }

                    failure {
                        amWaiting = false
                        onCommError(it, RETRY_LOAD_TRIPS)
                    }
                }
    }

    /**
     * Passes the parent, state, page and incentive so the trip screen can rebuild the incentive
     * view. This screen is finished, so back navigation does not return here.
     */
    fun onShowTripDetail(id: Long) {
        asActivity {
            val intent = Intent(this, TripDetailActivity::class.java)
            intent.putExtra("tripId", id)
            intent.putExtra("parent", "incentive")
            intent.putExtra("state", state)
            intent.putExtra("page", IncentiveActivity.PAGE_STATUS)
            intent.putExtra("incentive", incentive as Parcelable)

            startActivity(intent)
            finish()
        }
    }

    fun onLoadSettings() {
        amWaiting = true

        val incentive = incentive ?: return
        val request = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}/receivepush")

        request.toObservable().asLifecycleRequest().start {
            success {
                // Any body other than "true" (after trimming) counts as disabled.
                receivePush = it.trim() == "true"
                amWaiting = false
            }
            failure {
                amWaiting = false
                onCommError(it, RETRY_LOAD_SETTINGS)
            }
        }
    }

    /**
     * Updates the switch optimistically and blocks further toggles until the server answers. On
     * failure the old value is restored and the requested value is kept in the retry bundle.
     */
    fun onSetReceivePush(enabled: Boolean) {
        val old = receivePush
        receivePush = enabled
        waitOnReceivePush = true

        val incentive = incentive ?: return
        val request = SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}/receivepush", enabled.toString())

        request.toObservable().asLifecycleRequest().start {
            success {
                waitOnReceivePush = false
            }
            failure {
                receivePush = old
                waitOnReceivePush = false

                val params = Bundle()
                params.putBoolean("enabled", enabled)
                onCommError(it, RETRY_SET_RECEIVE_PUSH, params)
            }
        }
    }

    fun onLeaveGroup() {
        asActivity {
            // The owner sees a different confirmation text and button, because for them leaving
            // deletes the whole group.
            val message = when(amGroupOwner) {
                true -> R.string.group_leave_confirm_owner
                false -> R.string.group_leave_confirm
            }
            val action = when(amGroupOwner) {
                true -> R.string.group_leave_confirm_owner_btn
                false -> R.string.group_leave_confirm_btn
            }

            GenericDialog.newInstance(getString(message), getString(action), getString(android.R.string.cancel)) {
                performLeaveGroup()
            }.show(supportFragmentManager, "gd_leave_group")
        }
    }

    /**
     * Runs only after the dialog's confirm action or a retry. Success leaves this screen for the
     * incentives list.
     */
    fun performLeaveGroup() {
        amWaiting = true

        val incentive = incentive ?: return
        val activity = activity ?: return

        // Group owner performs delete
        val request = when(activity.amGroupOwner) {
            true -> SLOAuthRequest.delete("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}")
            false -> SLOAuthRequest.delete("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}/removeme")
        }

        request.toObservable().asLifecycleRequest().start {
            success {
                asActivity {
                    startActivity(Intent(this, IncentivesActivity::class.java))
                    finish()
                }
            }
            failure { onCommError(it, RETRY_LEAVE_GROUP) }
        }
    }

    /**
     * Shows up to 50 cached messages first. The remote request string is built inside flatMap
     * after messagesPostProcessing has run, so it uses the latestMessageId set from the cache and
     * fetches only newer messages.
     */
    fun onLoadChat() {
        amWaiting = true

        val incentive = incentive ?: return

        // Load from database
        val activity = activity ?: return
        val localRequest = UserMessagesFromDatabase.all(activity, incentive.groupId, senders, 50)

        // Load most recent message
        val remoteRequest = localRequest.flatMap {
            senders.clear(); senders.addAll(it.first)
            messagesPostProcessing(it.second, false)

            SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}/messages/since?id=$latestMessageId&count=999").toObservable()
        }.compose(UserMessagesProcessor(senders).toTransformer())

        remoteRequest.asLifecycleRequest().start {
            success {
                senders.clear(); senders.addAll(it.first)
                messagesPostProcessing(it.second, false)

                // Stores only the freshly fetched messages in the local database under this group.
                asActivity { _ -> UserMessagesFromDatabase.store(this, incentive.groupId, senders, it.second) }
                amWaiting = false
            }
            failure { amWaiting = false; onCommError(it, RETRY_LOAD_CHAT) }
        }
    }

    /**
     * Skipped while a load is running, so it does not race the initial onLoadChat. Otherwise it
     * fetches every message after latestMessageId and stores them locally.
     */
    fun onNewChatMessage() {
        if(amWaiting) return
        val incentive = incentive ?: return

        // Load most recent messages immediately
        val remoteRequest = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}/messages/since?id=$latestMessageId&count=999").toObservable()
        remoteRequest.compose(UserMessagesProcessor(senders).toTransformer()).asLifecycleRequest().start {
            success {
                senders.clear(); senders.addAll(it.first)
                messagesPostProcessing(it.second, false)

                asActivity { _ -> UserMessagesFromDatabase.store(this, incentive.groupId, senders, it.second) }
                amWaiting = false
            }
            failure { onCommError(it, RETRY_LOAD_CHAT) }
        }
    }

    fun onLoadChatHistory() {
        val incentive = incentive ?: return
        // The tail of messages is the oldest one held, so this requests up to 50 messages before
        // it. With an empty list it passes 0.
        val since = messages.lastOrNull()?.id ?: 0L
        val activity = activity ?: return

        UserMessagesFromDatabase.beforeId(activity, incentive.groupId, senders, since, 50).asLifecycleRequest().start {
            success {
                senders.clear(); senders.addAll(it.first)
                messagesPostProcessing(it.second, true)
                amRefreshing = false
            }

            failure { amRefreshing = false }
        }
    }

    /**
     * The body has the shape {"message": text, "receiverGroup": {"id": groupId}}. After the POST
     * succeeds, new messages since latestMessageId are fetched, which includes the one just sent.
     */
    fun onSendChatMessage(messageText: String) {

        waitOnChatSubmit = true
        val incentive = incentive ?: return

        // Becomes true once the POST has succeeded. A later failure while fetching messages then
        // skips the retry dialog, so the message is not posted twice.
        var sent = false

        // Perform POST with required json object
        val mapper = ObjectMapper()
        val message = mapper.createObjectNode()
        message.put("message", messageText)

        val receiver = mapper.createObjectNode().put("id", incentive.groupId)
        message.set<JsonNode>("receiverGroup", receiver)

        SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/identity/user/message/create", message.toString()).toObservable().flatMap {
            sent = true
            // Req: group id, from message id
            val remoteRequest = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}/messages/since?id=$latestMessageId&count=999").toObservable()
            remoteRequest.compose(UserMessagesProcessor(senders).toTransformer())
        }.asLifecycleRequest().start {
            success {
                senders.clear(); senders.addAll(it.first)
                messagesPostProcessing(it.second, false)

                asActivity { _ -> UserMessagesFromDatabase.store(this, incentive.groupId, senders, it.second) }
                // The input is cleared only on full success, so a failed send keeps the typed
                // text.
                chatInput = ""
                waitOnChatSubmit = false
            }
            failure {
                waitOnChatSubmit = false
                if(!sent) {
                    val params = Bundle()
                    params.putString("message", messageText)
                    onCommError(it, RETRY_SEND_CHAT_MESSAGE, params)
                }
            }
        }
    }

    /**
     * Expects userMessages newest first. Fresh batches replace overlapping messages and go to the
     * front, while history batches are appended at the back. Afterwards chatEntries,
     * latestMessageId and missing avatars are refreshed, and fresh batches are marked read.
     */
    fun messagesPostProcessing(userMessages: List<UserMessageModel>, appendingHistory: Boolean) {
        if(userMessages.isNotEmpty()) {

            if(appendingHistory) {
                messages.addAll(userMessages)
            } else {
                // Replace any overlapping messages with the fresh ones
                val startIndex = userMessages.lastOrNull()?.id ?: 0L
                messages.removeAll { it.id >= startIndex }

                messages.addAll(0, userMessages)
            }

            // Update chat UI component
            val today = DateTime.now().withTimeAtStartOfDay()
            val yesterday = DateTime.now().minusDays(1).withTimeAtStartOfDay()
            // Starts at today, so messages from today get no header before them.
            var lastDate = today

            chatEntries.clear()
            messages.forEach {
                // Timestamps are in seconds; multiplying by 1000 gives the milliseconds DateTime
                // expects.
                val messageDay = DateTime(it.timestamp * 1000L).withTimeAtStartOfDay()

                // When the day changes while walking from newest to oldest, a header naming the
                // previous group's day is inserted after that group. Messages from today, today
                // and yesterday give m1, m2, "today", m3, "yesterday".
                if(lastDate.isAfter(messageDay) && chatEntries.size > 0) {
                    val text = when(true) {
                        lastDate.isEqual(today) -> this.today
                        lastDate.isEqual(yesterday) -> this.yesterday
                        else -> lastDate.toString("dd MMM yyyy")
                    }
                    chatEntries.add(text)
                }
                chatEntries.add(it)

                lastDate = messageDay
            }

            // add final date
            val text = when(true) {
                lastDate.isEqual(today) -> this.today
                lastDate.isEqual(yesterday) -> this.yesterday
                else -> lastDate.toString("dd MMM yyyy")
            }
            chatEntries.add(text)

            // The head of the newest-first list is the newest message, which becomes the starting
            // point for the next "since" request.
            latestMessageId = messages.firstOrNull()?.id ?: 0L

            // If any users are missing an avatar we should load them in asynchronously
            val senderRef = senders.toMutableList()
            senderRef.filter { it.iconUrl != null && it.icon.resource == null }.forEach { sender ->
                val senderRequest = OkHttpRequest.get("${BuildConfig.SERVER_URL}${sender.iconUrl}").withCache().asBitmap()
                senderRequest.asLifecycleRequest().start {
                    success { bitmap ->
                        sender.icon = IdOrResource(R.drawable.img_avatar, bitmap)

                        // Writing each matching entry back into its own slot raises a change
                        // event, so bound rows redraw with the new avatar.
                        chatEntries.forEachIndexed { i, any ->
                            if(any is UserMessageModel && any.sender.id == sender.id) chatEntries[i] = any
                        }
                    }
                    failure {
                        logDebug("Failed to load avatar: ${sender.iconUrl}")
                    }
                }
            }

            // History comes from the local store and is not marked again. Kotlin's list toString
            // produces the bracketed id list the endpoint reads, for example [12, 11].
            if(!appendingHistory) {
                // Mark these messages as 'read'
                // request body: [5,4,3,2,1]
                val ids = userMessages.map { it.id }

                // Fire and forget
                SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/identity/user/message/statuses/Read", ids.toString()).toObservable().asLifecycleRequest().start {}
            }
        }
    }

    /**
     * Rebuilds each failed call from its code. The push and chat-send retries need their bundle
     * values and do nothing when params is null.
     */
    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        when(retryCode) {
            RETRY_LOAD_TRIPS -> onLoadTrips()
            RETRY_LOAD_SETTINGS -> onLoadSettings()
            RETRY_SET_RECEIVE_PUSH -> params?.let { onSetReceivePush(it.getBoolean("enabled")) }
            RETRY_LEAVE_GROUP -> performLeaveGroup()
            RETRY_LOAD_CHAT -> onLoadChat()
            RETRY_SEND_CHAT_MESSAGE -> params?.getString("message")?.let { onSendChatMessage(it) }
            RETRY_GET_RANKINGS -> onLoadRankingData()
        }
    }
}
