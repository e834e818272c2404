/*
 * Drives the incentive detail screen. onInitialise either fills in a template view, which covers
 * whether it can be accepted and its runtime text and loads nothing, or a running or awarded view
 * that then loads group progress or the user's trips. Requests are chained as Rx observables,
 * wrapped with asLifecycleRequest, and their results are written into bound properties and
 * observable lists that the layouts render. amWaiting is set true before each request and false on
 * both success and failure. Failures go to onCommError with a RETRY_ code, which
 * onRetryCommunication maps back to the method that failed.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding

import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success

import java.math.BigInteger
import java.security.SecureRandom

import me.tatarka.bindingcollectionadapter2.ItemBinding

import nl.lanbetec.movesmarter.measurement.comms.HTTPResponseCodeException
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.BR
import nl.lanbetec.toolbox.GroupDetailActivity
import nl.lanbetec.toolbox.IncentiveActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.TripDetailActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.SensingLibraryCallError
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.data.GroupProgressResult
import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.data.ListButtonModel
import nl.lanbetec.toolbox.data.MemberModel
import nl.lanbetec.toolbox.data.TripModel
import nl.lanbetec.toolbox.data.getAbsoluteProgress
import nl.lanbetec.toolbox.data.getProgressLabelString
import nl.lanbetec.toolbox.data.core.OkHttpRequest
import nl.lanbetec.toolbox.data.processors.GroupProgressProcessor
import nl.lanbetec.toolbox.data.processors.IncentiveProcessor
import nl.lanbetec.toolbox.data.processors.MembersProcessor
import nl.lanbetec.toolbox.dialogs.GenericDialog
import nl.lanbetec.toolbox.dialogs.GroupMemberDialog
import nl.lanbetec.toolbox.util.IdOrResource
import nl.lanbetec.toolbox.util.logDebug

import org.joda.time.DateTime
import org.joda.time.Days

import rx.Observable

/**
 * Properties delegated to BindData start at the defaults shown. Most are written from request
 * callbacks rather than by the screen.
 */
class IncentiveViewModel(activity: IncentiveActivity) : BaseViewModel<IncentiveActivity, ViewDataBinding>(activity) {

    var amWaiting: Boolean by BindData(false)
    var amShowingTemplate: Boolean by BindData(false)
    var canAccept: Boolean by BindData(false)
    var incentive: IncentiveModel? by BindData(null)
    var state: Int by BindData(0)
    var subHeading: String by BindData("")
    var runtimeInfo: String? by BindData(null)

    val tripItems: ObservableList<TripModel> = ObservableArrayList()
    /**
     * Both item bindings render the same tripItems list, each with a different layout.
     */
    val tripItemBinding: ItemBinding<TripModel> = ItemBinding.of(BR.model, R.layout.part_trip_entry)
    val tripItemPartBinding: ItemBinding<TripModel> = ItemBinding.of(BR.model, R.layout.part_list_trip)
    var userId: Long by BindData(0L)

    var amOwner: Boolean by BindData(false)
    var userMember: MemberModel? by BindData(null)
    var messagesCount: Int by BindData(0)

    var totalIncentiveProgress: Double by BindData(0.0)
    var totalIncentiveAbsoluteProgress: Int by BindData(0)
    var totalIncentiveTarget: Int by BindData(0)
    var myTotalTripDistance: Int by BindData(0)
    var myTotalTripDuration: String by BindData("0 m.")

    var totalMembers: Int by BindData(0)
    /**
     * memberItems holds at most four members shown as participant rows. memberIcons holds one
     * avatar button per shown member, plus an add button for owners.
     */
    val memberItems: ObservableList<MemberModel> = ObservableArrayList()
    val memberItemBinding: ItemBinding<MemberModel> = ItemBinding.of(BR.model, R.layout.part_list_participant)
    val memberIcons: ObservableList<ListButtonModel> = ObservableArrayList()
    val memberIconBinding: ItemBinding<ListButtonModel> = ItemBinding.of(BR.model, R.layout.part_group_member_icon)

    fun onInitialise(ctx: Context, state: Int, incentive: IncentiveModel) {
        this.state = state
        this.incentive = incentive
        // The target is converted by the unit's getAbsoluteProgress, the same conversion applied
        // later to the group's and the user's progress, so the values stay comparable.
        this.totalIncentiveTarget = incentive.targetUnit.getAbsoluteProgress(incentive.targetValue)

        // The incentive is bound as an extra so every participant row layout can read it alongside
        // its member model.
        memberItemBinding.bindExtra(BR.incentive, incentive)

        // A non-null templateEndDate marks a template. The template branch also force-unwraps
        // templateStartDate, so a template must carry both dates.
        amShowingTemplate = incentive.templateEndDate != null
        if (amShowingTemplate) {
            // Acceptance needs now to fall strictly between the template start and end. With a
            // start of yesterday and an end of tomorrow, canAccept is true and the heading shows
            // the end date.
            canAccept = incentive.templateStartDate!!.isBeforeNow && incentive.templateEndDate!!.isAfterNow
            val afterStart = incentive.templateStartDate!!.isAfterNow
            subHeading = when {
                canAccept -> ctx.getString(R.string.incentive_template_ends_on).format(incentive.displayTemplateEndDate)
                afterStart -> ctx.getString(R.string.incentive_template_starts_on).format(incentive.displayTemplateStartDate)
                else -> ctx.getString(R.string.incentive_template_closed)
            }
            // When dates adjust to the accept date, the runtime shown starts today and lasts as
            // many days as startDate to endDate. For example, a 1 to 31 March incentive gives 30
            // days, so accepting on 10 May shows 10 May to 9 June.
            runtimeInfo = if (incentive.adjustDatesToAcceptDate) {
                val now = DateTime.now()
                val days = Days.daysBetween(incentive.startDate, incentive.endDate)
                ctx.getString(R.string.incentive_template_runtime_adjusted).format(now.toString("dd MMM yyyy"), now.plusDays(days.days).toString("dd MMM yyyy"))
            } else {
                ctx.getString(R.string.incentive_template_runtime).format(incentive.displayStartDate, incentive.displayEndDate)
            }
            // Templates stop here, so no trips or group progress are loaded for them.
            return
        }

        // The order matters: a future start is checked first, then a future end, which means
        // running; anything else is closed.
        subHeading = when {
            incentive.startDate.isAfterNow -> ctx.getString(R.string.incentive_starts_on).format(incentive.displayStartDate)
            incentive.endDate.isAfterNow -> ctx.getString(R.string.incentive_ends_on).format(incentive.displayEndDate)
            else -> ctx.getString(R.string.incentive_closed)
        }

        // Group progress loading fetches the trips itself, so trips are loaded on their own only
        // for incentives without a group.
        if (incentive.hasGroup) {
            onLoadMemberProgress()
        } else if (!incentive.tripIds.isEmpty()) {
            onLoadTrips()
        }
    }

    /**
     * Fetches all trips from SensingLib, keeps those whose id is in the incentive's tripIds, and
     * collects them as TripModels. It needs incentive to be set, because of the force-unwrap in
     * the filter.
     */
    fun onLoadTrips() {
        amWaiting = true
        SensingLib.getTrips(false, false)
                .flatMap { Observable.from(it) }
                .filter { incentive!!.tripIds.contains(it.id) }
                .map { TripModel.create(it) }
                .toList()
                .asLifecycleRequest()
                .start { result ->
                    result.success {
                        // Each trip gets onShowTripDetail as its tap listener before it is shown.
                        it.forEach { it.listener = this@IncentiveViewModel::onShowTripDetail }
                        // Clearing before adding replaces the list, so a retry does not duplicate
                        // rows.
                        tripItems.clear()
                        tripItems.addAll(it)
                        amWaiting = false
                    }
                    result.failure {
                        amWaiting = false
                        onCommError(it, RETRY_LOAD_TRIPS)
                    }
                }
    }

    /**
     * Runs five requests in sequence: message counts, the current user, group memberships (up to
     * 300), group progress, then the incentive's trips. Each step starts only after the previous
     * one emits, and an error at any step ends in the single failure branch.
     */
    fun onLoadMemberProgress() {
        val incentive = this.incentive!!
        amWaiting = true
        SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}/messages/counts")
                .toObservable()
                .map {
                    val reply = ObjectMapper().readTree(it)
                    // The message count is read from element 1 of the JSON array in the reply.
                    reply[1].asInt()
                }
                .flatMap {
                    // messagesCount and, further down, userId are assigned inside flatMap as side
                    // effects before the next request is issued.
                    messagesCount = it

                    // The user reply is cached under "user" for 3,600,000 ms, which is one hour.
                    SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/user")
                            .withCache("user", 3600000)
                            .toObservable()
                }
                .map {
                    // Jackson's path returns a missing node rather than null, so a reply without
                    // "id" yields 0.
                    ObjectMapper().readTree(it).path("id").asLong()
                }
                .flatMap {
                    userId = it
                    // userId is bound into member rows so each row can compare itself with the
                    // current user.
                    memberItemBinding.bindExtra(nl.lanbetec.toolbox.BR.userId, it)

                    SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/group/${incentive.groupId}/memberships?count=300")
                            .toObservable()
                }
                .compose(MembersProcessor().toTransformer())
                .flatMap {
                    // For awarded incentives, the award whose incentive id matches is found first,
                    // and its progress is read by award id. If no award matches, first throws and
                    // the chain ends in failure.
                    if (state == IncentiveActivity.STATE_AWARDED) {
                        SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/awardedincentives?includeAwards=true")
                                .toObservable()
                                .map {
                                    ObjectMapper().readTree(it).path("awards").first { it.path("incentive").path("id").asLong() == incentive.id }.path("id").asLong()
                                }
                                .flatMap {
                                    SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/group/awards/${it}/asprogress")
                                            .toObservable()
                                }
                                .compose(GroupProgressProcessor(it).toTransformer())
                    } else {
                        // GroupProgressProcessor receives the member list from MembersProcessor to
                        // build the progress result.
                        SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/group/incentive/${incentive.id}/progress")
                                .toObservable()
                                .compose(GroupProgressProcessor(it).toTransformer())
                    }
                }
                .flatMap {
                    val progress: GroupProgressResult = it
                    // Skips the trip lookup when the incentive lists no trip ids, and pairs the
                    // progress with an empty list instead.
                    if (incentive.tripIds.isEmpty()) return@flatMap Observable.just(Pair(progress, emptyList<TripModel>()))
                    SensingLib.getTrips(false, false)
                            .flatMap { Observable.from(it) }
                            .filter { incentive.tripIds.contains(it.id) }
                            .map { TripModel.create(it) }
                            .toList()
                            .map { Pair(progress, it) }
                }
                .asLifecycleRequest()
                .start { result ->
                    result.success {
                        val group = it.first
                        val trips = it.second

                        // Shows up to four members and keeps the current user visible. With
                        // members A, B, C, D, E, U, where U is the user, the first four are A, B,
                        // C, D; U is missing, so the result is A, B, C, U. If the user is not in
                        // the group, the first four stay.
                        var members = group.members.take(4)
                        if (!members.any { it.id == userId }) {
                            val user = group.members.firstOrNull { it.id == userId }
                            if (user != null) {
                                members = members.take(3).plus(user)
                            }
                        }
                        members.forEach { it.listener = this@IncentiveViewModel::onShowGroupMember }
                        memberItems.clear()
                        memberItems.addAll(members)
                        totalMembers = group.members.size
                        // userMember is null when the user is not among the shown members, and
                        // amOwner then falls back to false.
                        userMember = members.firstOrNull { it.id == userId }
                        amOwner = userMember?.isOwner ?: false

                        // Owners get an add button with id 0 ahead of the avatars. It opens the
                        // invite confirmation.
                        if (amOwner) {
                            ListButtonModel(0, IdOrResource(R.drawable.ic_add_member, null))
                                    .apply { listener = { onSelectInvite() } }
                                    .let { memberIcons.add(it) }
                        }

                        // Each member first gets a placeholder avatar; loadMemberIcon swaps it for
                        // the downloaded image when that arrives.
                        for (member in members) {
                            ListButtonModel(member.id, IdOrResource(R.drawable.img_avatar, null))
                                    .apply { listener = this@IncentiveViewModel::onShowGroupMember }
                                    .let { memberIcons.add(it) }
                            loadMemberIcon(member)
                        }

                        trips.forEach { it.listener = this@IncentiveViewModel::onShowTripDetail }
                        tripItems.clear()
                        tripItems.addAll(trips)

                        totalIncentiveProgress = group.progress
                        totalIncentiveAbsoluteProgress = incentive.targetUnit.getAbsoluteProgress(group.absoluteProgress)
                        // The summed trip distance goes through the incentive unit's conversion.
                        // The summed durations are formatted by Toolbox.formatDuration.
                        myTotalTripDistance = incentive.targetUnit.getAbsoluteProgress(trips.sumByDouble { it.distance })
                        myTotalTripDuration = Toolbox.formatDuration(trips.sumOf { it.duration }, 2, false, true)

                        amWaiting = false
                    }
                    result.failure {
                        amWaiting = false
                        onCommError(it, RETRY_LOAD_MEMBER_PROGRESS)
                    }
                }
    }

    /**
     * Members without an iconUrl keep their placeholder. Otherwise the bitmap is fetched, using
     * the cache, and on failure only a debug line is logged.
     */
    private fun loadMemberIcon(member: MemberModel) {
        if (member.iconUrl == null) return
        OkHttpRequest.get("${BuildConfig.SERVER_URL}${member.iconUrl}")
                .withCache()
                .asBitmap()
                .asLifecycleRequest()
                .start { result ->
                    result.success {
                        ListButtonModel(member.id, IdOrResource(R.drawable.img_avatar, it))
                                .let { memberIcon ->
                                    val index = memberIcons.indexOfFirst { it.id == member.id }
                                    // The downloaded icon replaces the placeholder at the same
                                    // index and takes over its listener, so order and tap handling
                                    // stay the same. If no matching icon exists, it is appended.
                                    if (index != -1) {
                                        memberIcon.listener = memberIcons[index].listener
                                        memberIcons.removeAt(index)
                                        memberIcons.add(index, memberIcon)
                                    } else {
                                        memberIcons.add(memberIcon)
                                    }
                                }
                    }
                    result.failure {
                        logDebug("Failed to load avatar: ${member.iconUrl}")
                    }
                }
    }

    /**
     * Returns an empty string when index is outside memberItems or the incentive has no target
     * unit. Otherwise it labels that member's absoluteProgress in the target unit.
     */
    fun getAbsoluteProgressLabel(index: Int): String {
        if (memberItems.size == 0 || memberItems.size <= index) return ""
        val incentive = this.incentive
        if (incentive?.targetUnit == null) return ""
        return incentive.targetUnit!!.getProgressLabelString(memberItems[index].absoluteProgress, context) ?: ""
    }

    /**
     * Like the other navigation methods, this starts a new activity carrying state and incentive
     * in extras, then finishes this one.
     */
    fun onShowDescription() {
        asActivity {
            Intent(this, IncentiveActivity::class.java).apply {
                putExtra("state", state)
                putExtra("page", IncentiveActivity.PAGE_DESCRIPTION)
                putExtra("incentive", incentive)
                startActivity(this)
                finish()
            }
        }
    }

    /**
     * Passes parent "incentive" and the status page so the trip detail screen has what it needs to
     * reopen this incentive.
     */
    fun onShowTripDetail(id: Long) {
        asActivity {
            Intent(this, TripDetailActivity::class.java).apply {
                putExtra("tripId", id)
                putExtra("parent", "incentive")
                putExtra("state", state)
                putExtra("page", IncentiveActivity.PAGE_STATUS)
                putExtra("incentive", incentive)
                startActivity(this)
                finish()
            }
        }
    }

    /**
     * Opens the contribution page of the group detail screen for the current userId.
     */
    fun onShowMyContribution() {
        asActivity {
            Intent(this, GroupDetailActivity::class.java).apply {
                putExtra("userId", this@IncentiveViewModel.userId)
                putExtra("state", state)
                putExtra("page", GroupDetailActivity.PAGE_CONTRIBUTION)
                putExtra("incentive", incentive)
                startActivity(this)
                finish()
            }
        }
    }

    fun onShowRankings() {
        asActivity {
            Intent(this, GroupDetailActivity::class.java).apply {
                putExtra("userId", this@IncentiveViewModel.userId)
                putExtra("state", state)
                putExtra("page", GroupDetailActivity.PAGE_RANKING)
                putExtra("incentive", incentive)
                startActivity(this)
                finish()
            }
        }
    }

    /**
     * Only the settings page also receives amOwner.
     */
    fun onShowSettings() {
        asActivity {
            Intent(this, GroupDetailActivity::class.java).apply {
                putExtra("userId", this@IncentiveViewModel.userId)
                putExtra("amOwner", amOwner)
                putExtra("state", state)
                putExtra("page", GroupDetailActivity.PAGE_SETTINGS)
                putExtra("incentive", incentive)
                startActivity(this)
                finish()
            }
        }
    }

    fun onShowGroupMessages() {
        asActivity {
            Intent(this, GroupDetailActivity::class.java).apply {
                putExtra("userId", this@IncentiveViewModel.userId)
                putExtra("state", state)
                putExtra("page", GroupDetailActivity.PAGE_CHAT)
                putExtra("incentive", incentive)
                startActivity(this)
                finish()
            }
        }
    }

    /**
     * Looks the id up in memberItems only, so ids of members not shown do nothing. A blank
     * displayName is replaced by the unknown-member string.
     */
    fun onShowGroupMember(id: Long) {
        val member = memberItems.firstOrNull { it.id == id } ?: return
        asActivity {
            GroupMemberDialog.newInstance(if (member.displayName.isEmpty()) getString(R.string.group_member_unknown) else member.displayName, member.iconUrl)
                    .show(supportFragmentManager, "dg_group_member")
        }
    }

    /**
     * The dialog's confirm button calls onPerformInvite; cancel just closes it.
     */
    fun onSelectInvite() {
        asActivity {
            GenericDialog.newInstance(getString(R.string.group_invite_info), getString(R.string.group_invite_button), getString(R.string.error_btn_cancel), this@IncentiveViewModel::onPerformInvite)
                    .show(supportFragmentManager, "dg_group_invite")
        }
    }

    fun onPerformInvite() {
        amWaiting = true
        // The invite is posted with an empty JSON array. The reply's "key" becomes the last path
        // segment of the shared link, which the app's deep link reads.
        SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/identity/group/${incentive?.groupId}/invite", "[]")
                .toObservable()
                .map { ObjectMapper().readTree(it).path("key").asText() }
                .asLifecycleRequest()
                .start { result ->
                    result.success { key ->
                        amWaiting = false
                        // On success, a plain-text share chooser is opened with the invite text
                        // built around the returned key.
                        asActivity {
                            Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, getString(R.string.group_invite_share_text).format("smartintwente://invitation/$key"))
                                type = "text/plain"
                                startActivity(Intent.createChooser(this, getString(R.string.group_invite_through)))
                            }
                        }
                    }
                    result.failure {
                        amWaiting = false
                        onCommError(it, RETRY_INVITE)
                    }
                }
    }

    /**
     * Does nothing without an incentive. Group incentives first create a group with a random name,
     * then create the group incentive. Individual incentives are created for the user directly.
     * Both replies go through IncentiveProcessor.
     */
    fun onAccept() {
        val incentive = this.incentive ?: return
        amWaiting = true

        val request = if (incentive.hasGroup) {
            // 130 random bits written in base 32 give a name of up to 26 characters.
            val name = BigInteger(130, SecureRandom()).toString(32)
            SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/identity/group/create?parentGroupId=2229", name)
                    .toObservable()
                    .flatMap { SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/incentivemanager/group/${it.trim()}/incentive/create", "{\"id\":${incentive.id}}").toObservable() }
        } else {
            SLOAuthRequest.post("${BuildConfig.SERVER_URL}/api/incentivemanager/user/incentive/create", "{\"id\":${incentive.id}}")
                    .toObservable()
        }
        request
                .compose(IncentiveProcessor().toTransformer())
                .asLifecycleRequest()
                .start { result ->
                    result.success { incentive ->
                        Toolbox.disableIncentiveCacheFor15Minutes()
                        // Clearing these cache keys after acceptance keeps the cached template and
                        // incentive lists from predating the new incentive.
                        SLOAuthRequest.clearCache("incentivetemplates")
                        SLOAuthRequest.clearCache("incentives")

                        asActivity {
                            Toast.makeText(this, getText(R.string.incentive_created), Toast.LENGTH_LONG).show()

                            // The incentive here is the one returned by IncentiveProcessor, which
                            // shadows the outer template. It is opened as running, on its status
                            // page.
                            Intent(this, IncentiveActivity::class.java).apply {
                                putExtra("state", IncentiveActivity.STATE_RUNNING)
                                putExtra("page", IncentiveActivity.PAGE_STATUS)
                                putExtra("incentive", incentive)
                                startActivity(this)
                                finish()
                            }
                        }
                    }
                    result.failure {
                        val cause = it.cause
                        // An HTTP 400 wrapped in SensingLibraryCallError is shown as the template
                        // being unavailable, with only a cancel button and no retry. Other errors
                        // go through onCommError with RETRY_ACCEPT.
                        if (it is SensingLibraryCallError && cause is HTTPResponseCodeException && cause.responseCode == 400) {
                            asActivity {
                                GenericDialog.newInstance(getString(R.string.incentive_template_unavailable), null, getString(R.string.error_btn_cancel))
                                        .show(supportFragmentManager, "dg_incentive_unavailable")
                            }
                        } else {
                            onCommError(it, RETRY_ACCEPT)
                        }
                    }
                }
    }

    /**
     * Each code reruns the method that reported it. Unknown codes are ignored.
     */
    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        when (retryCode) {
            RETRY_LOAD_TRIPS -> onLoadTrips()
            RETRY_LOAD_MEMBER_PROGRESS -> onLoadMemberProgress()
            RETRY_INVITE -> onPerformInvite()
            RETRY_ACCEPT -> onAccept()
        }
    }

    companion object {
        /**
         * These codes must stay distinct, because onRetryCommunication picks the method to rerun
         * by value.
         */
        val RETRY_LOAD_TRIPS = 13001
        val RETRY_LOAD_MEMBER_PROGRESS = 13002
        val RETRY_INVITE = 13003
        val RETRY_ACCEPT = 13004
    }

}
