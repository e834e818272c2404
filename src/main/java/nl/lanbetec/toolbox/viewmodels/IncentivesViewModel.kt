/*
 * Runs the incentives list screen. It loads either incentive templates or the user's running,
 * awarded and not-awarded incentives through a cached OAuth request, then flattens them into one
 * list of heading strings, IncentiveModel entries and empty-state string resource ids. When the
 * launching intent carries an incentiveId, the first onLoad tries to open that template directly
 * and falls back to the normal list once that fails or finds nothing. onContextReady must run
 * before onLoad, because the lateinit headings it fills are read there. Opening an entry or a
 * group chat starts a detail activity and finishes this one.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import me.tatarka.bindingcollectionadapter2.OnItemBind
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.GroupDetailActivity
import nl.lanbetec.toolbox.IncentiveActivity
import nl.lanbetec.toolbox.IncentivesActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.data.processors.IncentiveProcessor
import nl.lanbetec.toolbox.data.processors.IncentivesProcessor
import nl.lanbetec.toolbox.databinding.ActivityIncentivesBinding
import nl.lanbetec.toolbox.util.runInDebug
import rx.Observable

class IncentivesViewModel(activity: IncentivesActivity) :
    BaseViewModel<IncentivesActivity, ActivityIncentivesBinding>(activity) {

    /**
     * -1 stands for no referral; a non-numeric extra makes toLong throw on first access.
     */
    val incentiveReferralId by lazy {  activity.intent.getStringExtra("incentiveId")?.toLong() ?: -1L }

    /* Localisation */
    lateinit var headingNew: String
    lateinit var headingRunning: String
    lateinit var headingFinished: String

    /* bindable properties */
    var amWaiting : Boolean by BindData(true)
    /**
     * Set and cleared only by onShowGroupChat.
     */
    var amWaitingForGroupChat : Boolean  by BindData(false)
    /**
     * Tells onLoad that a pull-to-refresh is running, so it keeps the current items and drops the
     * cached response instead.
     */
    var amRefreshing : Boolean by BindData(false)
    var amListingGroup : Boolean by BindData(false)
    var totalIncentives : Int by BindData(0)

    /**
     * amRefreshing is set before onLoad so that onLoad keeps the full-screen wait indicator hidden
     * and bypasses the one-hour cache.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        amRefreshing = true
        onLoad()
    }

    val items: ObservableList<Any> = ObservableArrayList()
    /**
     * Chooses the row layout from the item's runtime type. Int items are string resource ids for
     * empty-state messages, and an item of any other type gets no layout set.
     */
    val itemBinding: OnItemBind<Any> = OnItemBind { bindingList, position, item ->
        if (item is IncentiveModel) {
            bindingList.set(8, R.layout.part_incentive_entry)
        }  else if (item is String) {
            bindingList.set(5, R.layout.part_list_header)
        } else if (item is Int) {
            bindingList.set(10, R.layout.part_list_empty)
        }
    }

    /**
     * Copied from the activity in onContextReady; true lists templates with description pages,
     * false lists the user's incentives with status pages.
     */
    var showNewChallenges = false
    /**
     * Set once the referral lookup fails or finds no match, so the following onLoad builds the
     * list instead of retrying the lookup forever.
     */
    var hasTriedReferralLoading = false

    // lifecycle support
    fun onContextReady(ctx: Context) {
        showNewChallenges = (activity as IncentivesActivity).showNewChallenges
        amListingGroup = (activity as IncentivesActivity).showGroupTab

        headingNew = ctx.getString(R.string.incentives_new_head)
        headingRunning = ctx.getString(R.string.incentives_running_head)
        headingFinished = ctx.getString(R.string.incentives_finished_head)
    }

    fun onLoad() {
        // A pull-to-refresh already shows its own spinner, so the wait indicator appears only on a
        // first load.
        amWaiting = !amRefreshing

        // If an incentiveReferralId was specified and we haven't tried to show an incentive yet
        if (incentiveReferralId != -1L && !hasTriedReferralLoading) {
            openIncentiveTemplate(incentiveReferralId)
            return
        }

        // Both requests return data that IncentivesProcessor splits into running, awarded and
        // notAwarded lists.
        val reqUrl = if(showNewChallenges)
            "${BuildConfig.SERVER_URL}/api/incentivemanager/combined/incentivetemplates"
        else
            "${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/incentives?includeAwards=true&splitIncentives=true"

        val cacheKey = if (showNewChallenges) "incentivetemplates" else "incentives"

        // The cache lasts 60 * 60 * 1000 = 3,600,000 ms (one hour), so a refresh must clear it to
        // reach the server. A first load may reuse the cached data but starts from an empty list.
        if (amRefreshing)
            SLOAuthRequest.clearCache(cacheKey)
        else
            items.clear()

        asLifecycleRequest(SLOAuthRequest
            .get(reqUrl)
            .withCache(cacheKey, 60 * 60 * 1000)
            .toObservable()
            .compose(IncentivesProcessor().toTransformer())
        ).start {
            it.success {
                val list = mutableListOf<Any>()
                // Counts all three lists, even in template mode where only the running list is
                // shown.
                totalIncentives = it.running.size + it.awarded.size + it.notAwarded.size

                // running
                val runListings = it.running
                val runningHeader = if (showNewChallenges) headingNew else headingRunning
                list.add(runningHeader)
                // An empty section gets a string resource id (an Int), which itemBinding renders
                // with the empty-row layout.
                if (runListings.size == 0) {
                    val emptyListing = if (showNewChallenges) R.string.incentives_new_empty else R.string.incentives_running_empty
                    list.add(emptyListing)
                } else {
                    list.addAll(runListings)
                }

                // awarded and not awarded
                if (!showNewChallenges) {
                    // At this point the list holds only the heading plus running entries, so this
                    // picks exactly the running models.
                    val runningItems = list.filterIsInstance(IncentiveModel::class.java)
                    runningItems.forEach {
                        it.listener = { onShowIncentiveStatus(IncentiveActivity.STATE_RUNNING, it) }
                    }

                    val awardListings = it.awarded
                    awardListings.forEach {
                        it.listener = { onShowIncentiveStatus(IncentiveActivity.STATE_AWARDED, it) }
                    }

                    val notAwardedListings = it.notAwarded
                    notAwardedListings.forEach {
                        it.listener = { onShowIncentiveStatus(IncentiveActivity.STATE_NOT_AWARDED, it) }
                    }

                    // Every incentive whose id, or non-null sourceTemplateId, equals the referral
                    // id opens its status page. For example, referral 42 and a running incentive
                    // with sourceTemplateId 42 open STATE_RUNNING. Each match starts an activity
                    // and finishes this one.
                    if (incentiveReferralId != -1L) {
                        it.running.forEach {
                            if (it.id == incentiveReferralId || it.sourceTemplateId != null && it.sourceTemplateId == incentiveReferralId)
                                onShowIncentiveStatus(IncentiveActivity.STATE_RUNNING, it)
                        }

                        it.awarded.forEach {
                            if (it.id == incentiveReferralId || it.sourceTemplateId != null && it.sourceTemplateId == incentiveReferralId)
                                onShowIncentiveStatus(IncentiveActivity.STATE_AWARDED, it)
                        }

                        it.notAwarded.forEach {
                            if (it.id == incentiveReferralId || it.sourceTemplateId != null && it.sourceTemplateId == incentiveReferralId)
                                onShowIncentiveStatus(IncentiveActivity.STATE_NOT_AWARDED, it)
                        }
                    }

                    // Awarded entries come first, then not-awarded ones, all under a single
                    // finished heading.
                    val finishedListings = awardListings + notAwardedListings
                    list.add(headingFinished)
                    if (finishedListings.size == 0) {
                        list.add(R.string.incentives_finished_empty)
                    } else {
                        list.addAll(finishedListings)
                    }
                } else {
                    // Templates open their description page instead of a status page.
                    val runningItems = list.filterIsInstance(IncentiveModel::class.java)
                    runningItems.forEach {
                        it.listener = { onShowIncentiveDescription(it) }
                    }
                }

                // The list is swapped only after it is fully built, so during a refresh the old
                // rows stay visible until the new data arrives.
                items.clear()
                items.addAll(list)
                amWaiting = false
                amRefreshing = false
            }

            // RETRY_LOAD is passed along so that onRetryCommunication can route a retry back to
            // onLoad.
            it.failure {
                amWaiting = false
                amRefreshing = false
                onCommError(it, RETRY_LOAD)
            }
        }
    }

    /**
     * Fetches one incentive by id, with no cache, and opens its description. On failure it marks
     * the referral as tried and falls back to the list.
     */
    private fun openIncentive(incentiveReferralId: Long) {
        val reqUrl = "${BuildConfig.SERVER_URL}/api/incentivemanager/incentive/" + incentiveReferralId.toInt()
        asLifecycleRequest(SLOAuthRequest.get(reqUrl).toObservable().compose(IncentiveProcessor().toTransformer())).start {
            it.success {
                amRefreshing = false
                onShowIncentiveDescription(it)
            }

            it.failure {
                runInDebug {
                    it.printStackTrace()
                }

                hasTriedReferralLoading = true
                onLoad()
            }
        }
    }

    /**
     * Fetches the templates without a cache and opens the description of any template whose id
     * equals the referral id.
     */
    private fun openIncentiveTemplate(incentiveReferralId: Long) {
        val reqUrl ="${BuildConfig.SERVER_URL}/api/incentivemanager/combined/incentivetemplates"

        asLifecycleRequest(SLOAuthRequest.get(reqUrl).toObservable().compose(IncentivesProcessor().toTransformer())).start {
            it.success {
                amRefreshing = false
                var found = false
                it.running.forEach {
                    if (it.id == incentiveReferralId) {
                        onShowIncentiveDescription(it)
                        found = true
                    }
                }

                // With no match, marking the referral as tried makes the next onLoad skip this
                // branch and load the list.
                if (!found) {
                    hasTriedReferralLoading = true
                    onLoad()
                }
            }

            it.failure {
                runInDebug {
                    it.printStackTrace()
                }

                hasTriedReferralLoading = true
                onLoad()
            }
        }
    }

    /* Binding callbacks */
    fun onListIndividual() {
        // Reloads only when the mode actually changes; a repeated tap does nothing.
        if (amListingGroup) {
            amListingGroup = false
            onLoad()
        }
    }

    fun onListGroup() {
        if (!amListingGroup) {
            amListingGroup = true
            onLoad()
        }
    }

    /**
     * Relaunches this same screen in template mode, carrying the current group-tab state, and
     * closes the current instance.
     */
    fun onShowNewIncentives() {
        asActivity {
            val intent = Intent(it, IncentivesActivity::class.java)
            intent.putExtra("showNewChallenges", true)
            intent.putExtra("showGroupTab", amListingGroup)
            it.startActivity(intent)
            it.finish()
        }
    }

    /* Navigation */
    fun onShowIncentiveStatus(state: Int, incentive: IncentiveModel) {
        // Each navigation puts the IncentiveModel into the intent as an extra and finishes this
        // screen, so going back does not return to it.
        asActivity {
            val intent = Intent(it, IncentiveActivity::class.java)
            intent.putExtra("state", state)
            intent.putExtra("page", IncentiveActivity.PAGE_STATUS)
            intent.putExtra("incentive", incentive)
            it.startActivity(intent)
            it.finish()
        }
    }

    fun onShowIncentiveDescription(incentive: IncentiveModel) {
        asActivity {
            val intent = Intent(it, IncentiveActivity::class.java)
            intent.putExtra("page", IncentiveActivity.PAGE_DESCRIPTION)
            intent.putExtra("incentive", incentive)
            it.startActivity(intent)
            it.finish()
        }
    }

    /**
     * Chains two requests: the user fetch supplies userId, which is stored as a side effect inside
     * flatMap before the incentives request runs. Both requests are cached for an hour, and the
     * "incentives" key is the same one onLoad uses.
     */
    fun onShowGroupChat(groupId: Long) {
        // get user id
        amWaitingForGroupChat = true
        var userId = 0L

        val obsUser = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/identity/user").withCache("user", 60 * 60 * 1000).toObservable()
            .map { ObjectMapper().readTree(it).path("id").asLong() }

        val obsIncentives = obsUser.flatMap {
            userId = it
            SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/incentives?includeAwards=true&splitIncentives=true").withCache("incentives", 60 * 60 * 1000).toObservable()
        }.compose(IncentivesProcessor().toTransformer())

        // Resolve incentive model
        asLifecycleRequest(obsIncentives).start {
            it.success {
                // find incentive
                var state = IncentiveActivity.STATE_RUNNING
                // Searches running, then awarded, then not-awarded entries for the first one with
                // a group matching groupId; state records which list matched.
                var incentive = it.running.firstOrNull { it.hasGroup && it.groupId == groupId }

                if (incentive == null) {
                    state = IncentiveActivity.STATE_AWARDED
                    incentive = it.awarded.firstOrNull { it.hasGroup && it.groupId == groupId }
                }

                if (incentive == null) {
                    state = IncentiveActivity.STATE_NOT_AWARDED
                    incentive = it.notAwarded.firstOrNull { it.hasGroup && it.groupId == groupId }
                }

                // With no match the waiting flag is cleared; on a match it stays set while the
                // chat opens and this screen finishes.
                if (incentive == null) amWaitingForGroupChat = false

                incentive?.let { found ->
                    asActivity {
                        val intent = Intent(it, GroupDetailActivity::class.java)
                        intent.putExtra("userId", userId)
                        intent.putExtra("state", state)
                        intent.putExtra("page", GroupDetailActivity.PAGE_CHAT)
                        intent.putExtra("incentive", found)
                        it.startActivity(intent)

                        it.finish()
                    }
                }
            }

            // On failure the flag is cleared and the list is reloaded instead of showing an error.
            it.failure {
                amWaitingForGroupChat = false
                onLoad()
            }
        }
    }

    companion object {
        /**
         * The code given to onCommError by onLoad, and matched again in onRetryCommunication.
         */
        val RETRY_LOAD = 13101
    }

    /* BaseViewModel overrides */
    override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
        // Any other retry code is ignored.
        if (retryCode == RETRY_LOAD) {
            onLoad()
        }
    }
}
