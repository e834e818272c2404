/*
 * Backs the home screen by loading trips, daily statistics, credits, running incentives, the
 * unread message count and the open question count in one combined request, then exposing the
 * results as bindable properties and observable lists. load() builds six observables and zips
 * them, so the bound state changes only once every request has produced a value; the statistics
 * pages are built afterwards, in the success branch. The navigation methods start another
 * activity, and all of them except the warning box handler also finish this one. A broadcast
 * receiver registered on resume turns device states into the warning box fields and is
 * unregistered in onDestroy.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.result.Result
import com.github.kittinunf.result.success
import java.util.EnumSet
import me.tatarka.bindingcollectionadapter2.ItemBinding
import nl.lanbetec.movesmarter.measurement.domain.SLTrip
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLDeviceState
import nl.lanbetec.movesmarter.measurement.domain.enumeration.SLPeriodType
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.CreditActivity
import nl.lanbetec.toolbox.DeviceStateActivity
import nl.lanbetec.toolbox.HomeActivity
import nl.lanbetec.toolbox.IncentiveActivity
import nl.lanbetec.toolbox.IncentivesActivity
import nl.lanbetec.toolbox.MessagesActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.TripDetailActivity
import nl.lanbetec.toolbox.core.SLOAuthRequest
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.data.IncentiveModel
import nl.lanbetec.toolbox.data.TripModel
import nl.lanbetec.toolbox.data.processors.CreditsDataProcessor
import nl.lanbetec.toolbox.data.processors.IncentivesProcessor
import nl.lanbetec.toolbox.databinding.ActivityHomeBinding
import nl.lanbetec.toolbox.util.ActivityLifecycleEvent
import nl.lanbetec.toolbox.util.LoopingBindableViewPagerAdapter
import nl.lanbetec.toolbox.util.isFeaturedModality
import nl.lanbetec.toolbox.util.unregisterReceiverSafely
import org.joda.time.DateTime
import rx.Observable

class HomeViewModel(activity: HomeActivity) : BaseViewModel<HomeActivity, ActivityHomeBinding>(activity) {
    val clickableCredits = true
    /**
     * Starts true so the waiting indicator shows before the first load; load() sets it to the
     * opposite of amRefreshing, so a swipe refresh shows only the swipe spinner.
     */
    var amWaiting : Boolean by BindData(true)
    var amRefreshing : Boolean by BindData(false)
    var latestTrip : TripModel? by BindData(null)
    var credit : Int by BindData(0)
    var messagesCount : String by BindData("")
    var questionsCount : String by BindData("")
    /**
     * Set to false only when the trip list is empty and passed to every statistics page; a
     * non-empty list with no featured trip leaves the previous value.
     */
    var existingUser = true
    val statsPages: ObservableList<StatisticByDayViewModel> = ObservableArrayList()
    val statsPageBinding: ItemBinding<StatisticByDayViewModel> = ItemBinding.of(22, R.layout.part_home_statistics)
    val statsAdapter = LoopingBindableViewPagerAdapter<StatisticByDayViewModel>()
    val incentives: ObservableList<IncentiveModel> = ObservableArrayList()
    val groupIncentives: ObservableList<IncentiveModel> = ObservableArrayList()
    val allIncentives: ObservableList<IncentiveModel> = ObservableArrayList()
    val incentiveBinding: ItemBinding<IncentiveModel> = ItemBinding.of(8, R.layout.part_incentive_entry)
    /**
     * Setting amRefreshing before load() makes load() clear both server caches and suppress the
     * waiting indicator.
     */
    val refreshListener: SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        amRefreshing = true
        load()
    }
    var didUpdateStats = false
    /**
     * Starts empty and is replaced as a whole by each valid broadcast; onWarningBoxClicked
     * forwards it to DeviceStateActivity.
     */
    private var deviceStates: EnumSet<SLDeviceState> = EnumSet.noneOf(SLDeviceState::class.java)

    // Flag to enable or disable the warning box widget in the home activity.
    val warningBoxFeatureEnabled = true
    var showWarningBox: Boolean by BindData(false)
    var warningBoxText: String by BindData("")

    companion object {
        // Passed to onCommError on failure so that onRetryCommunication can route the retry back
        // to load().
        val RETRY_LOAD = 11001
    }

    // Retries loading the data after a communication error.
    override fun onRetryCommunication(retryCode: Int, params: Bundle?) = when (retryCode) {
        RETRY_LOAD -> load()
        else -> Unit
    }

    fun load() {
        // A first load has amRefreshing false, so amWaiting becomes true; a swipe refresh has it
        // true, so amWaiting becomes false.
        amWaiting = !amRefreshing
        if (amRefreshing) {
            // Only a refresh drops the cached responses; otherwise the credits and incentives
            // calls may be answered from a cache kept for up to 3600*1000 ms, which is one hour.
            SLOAuthRequest.clearCache("awardsorspentawards")
            SLOAuthRequest.clearCache("runningincentives")
        }
        // Both ends are truncated to midnight: at 15:00 on some day, the range runs from 00:00
        // seven days earlier to 00:00 of that same day.
        val startDate = DateTime().minusDays(7).withTimeAtStartOfDay()
        val endDate = DateTime().withTimeAtStartOfDay()
        val tripsCall = SensingLib.getTrips(amRefreshing, true)
        val statsCall = SensingLib.getPeriodStatistics(SLPeriodType.SLPeriodType_Day, true, startDate, endDate)
        val creditsCall = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/awardsorspentawards")
                .withCache("awardsorspentawards", 3600*1000L)
                .toObservable()
                .compose(CreditsDataProcessor().toTransformer())
        val incentivesCall = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/incentivemanager/combined/user/runningincentives")
                .withCache("runningincentives", 3600*1000L)
                .toObservable()
                .compose(IncentivesProcessor().toTransformer())
        val messagesCall = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/messaging/user/messages/count?status=ToBeRead")
                .toObservable()
        val questionsCall = SLOAuthRequest.get("${BuildConfig.SERVER_URL}/api/experiencesampling/user/questions?status=ToBeAnswered")
                .toObservable()
                .map { body -> ObjectMapper().readTree(body).count() }
        // zip waits for one value from each of the six calls, and an error from any of them fails
        // the whole request. The lambda's last expression, the featured statistics array, becomes
        // the Success value.
        asLifecycleRequest(Observable.zip(tripsCall, statsCall, creditsCall, incentivesCall, messagesCall, questionsCall) {
            trips, stats, credits, incentives, messages, questionsCount ->
            if (trips.isNotEmpty()) {
                // Only the first trip with a featured modality is shown; if there is none,
                // latestTrip keeps its earlier value.
                trips.filter { (it.reading as SLTrip).modality.isFeaturedModality() }.firstOrNull()?.let {
                    latestTrip = TripModel.create(it).apply {
                        listener = { tripId -> showTripDetail(tripId) }
                    }
                    existingUser = true
                }
            } else {
                existingUser = false
            }

            // Cleared here, but refilled only in the success branch once this lambda has returned.
            statsPages.clear()
            credit = credits.credits
            // Listeners are attached before the split, so the same configured models appear in all
            // three lists.
            incentives.running.onEach { it.listener = { incentiveModel: IncentiveModel -> showIncentiveStatus(incentiveModel) } }
            groupIncentives.clear()
            // Running incentives are split on hasGroup into two lists, while allIncentives holds
            // every running incentive.
            groupIncentives.addAll(incentives.running.filter { it.hasGroup })
            this.incentives.clear()
            this.incentives.addAll(incentives.running.filter { !it.hasGroup })
            allIncentives.clear()
            allIncentives.addAll(incentives.running)
            messagesCount = messages
            this.questionsCount = questionsCount.toString()
            stats.filter { it.modality.isFeaturedModality() }.toTypedArray()
        }).start { when (it) {
                is Result.Failure -> {
                    // Both flags are reset so that no spinner stays visible, and RETRY_LOAD ties
                    // any retry back to load().
                    amWaiting = false
                    amRefreshing = false
                    onCommError(it.error, RETRY_LOAD)
                }
                is Result.Success -> {
                    // Handle stats.
                    statsPages.add(StatisticByDayViewModel(activity, existingUser, StatisticByDayViewModel.StatisticType.STAT_COUNT, it.value))
                    // All four pages share the same filtered statistics and differ only in type;
                    // after the reverse below, the order is speed, time, distance, count.
                    statsPages.add(StatisticByDayViewModel(activity, existingUser, StatisticByDayViewModel.StatisticType.STAT_DISTANCE, it.value))
                    statsPages.add(StatisticByDayViewModel(activity, existingUser, StatisticByDayViewModel.StatisticType.STAT_TIME, it.value))
                    statsPages.add(StatisticByDayViewModel(activity, existingUser, StatisticByDayViewModel.StatisticType.STAT_SPEED, it.value))
                    // Show the pages in reverse order.
                    statsPages.reverse()

                    // The waiting and refreshing flags are reset here and on failure.
                    didUpdateStats = true
                    amWaiting = false
                    amRefreshing = false
                }
            }
        }
    }

    /**
     * Opens the trip with "parent" set to "home" and finishes this activity.
     */
    fun showTripDetail(id: Long) = asActivity {
        val intent = Intent(this, TripDetailActivity::class.java)
        intent.putExtra("tripId", id)
        intent.putExtra("parent", "home")
        startActivity(intent)
        finish()
    }

    /**
     * Opens the incentive on its status page in the running state and finishes this activity.
     */
    fun showIncentiveStatus(incentive: IncentiveModel) = asActivity {
        val intent = Intent(this, IncentiveActivity::class.java)
        intent.putExtra("state", IncentiveActivity.STATE_RUNNING)
        intent.putExtra("page", IncentiveActivity.PAGE_STATUS)
        intent.putExtra("incentive", incentive)
        startActivity(intent)
        finish()
    }

    fun onNewIncentive() = asActivity {
        val intent = Intent(this, IncentivesActivity::class.java)
        intent.putExtra("showNewChallenges", true)
        startActivity(intent)
        finish()
    }

    fun onMyCredit() = asActivity {
        startActivity(Intent(activity, CreditActivity::class.java))
        finish()
    }

    fun onMyMessages() = asActivity {
        startActivity(Intent(activity, MessagesActivity::class.java))
        finish()
    }

    fun onStatisticsToLeft() {
        activity?.statisticsPager?.apply {
            // Moving left raises the page index, capped at Int.MAX_VALUE-1; moving right lowers
            // it, floored at 0.
            setCurrentItem(Math.min(currentItem + 1, Int.MAX_VALUE-1), true)
        }
    }

    fun onStatisticsToRight() {
        activity?.statisticsPager?.apply {
            setCurrentItem(Math.max(currentItem - 1, 0), true)
        }
    }

    fun onReloadTrips() {
        // Reloads trips only. A failure is ignored, and existingUser and the other data are left
        // as they are.
        val tripsCall = SensingLib.getTrips(true, false)
        asLifecycleRequest(tripsCall).start {
            when (it) {
                is Result.Failure -> Unit
                is Result.Success -> {
                    // An empty list leaves latestTrip unchanged, while a non-empty list without a
                    // featured trip clears it to null.
                    if (it.value.isNotEmpty()) {
                        it.value.filter { (it.reading as SLTrip).modality.isFeaturedModality() }.firstOrNull()?.let {
                            latestTrip = TripModel.create(it).apply {
                                listener = { tripId -> showTripDetail(tripId) }
                            }
                        } ?: run {
                            latestTrip = null
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the other navigation methods, this one leaves the home activity running.
     */
    fun onWarningBoxClicked() {
        asActivity {
            val intent = Intent(this, DeviceStateActivity::class.java)
            intent.putExtra("deviceStates", deviceStates)
            startActivity(intent)
        }
    }

    val deviceStateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A missing extras bundle or a value of another type throws inside Result.of, so
                // the success block is skipped and the previous deviceStates is kept.
                Result.of<EnumSet<SLDeviceState>, Exception> {
                    @Suppress("UNCHECKED_CAST")
                    it.extras?.getSerializable("deviceStates") as EnumSet<SLDeviceState>
                }.success {
                    deviceStates = it
                    updateWarningBoxState()
                }
            }
        }
    }

    private fun updateWarningBoxState() {
        // We're only interested in showing the status for a few of the options.
        val hasAccuracyIssue = deviceStates.contains(SLDeviceState.GPSDisabled)
        // The variable names do not match the states they test: hasAccuracyIssue checks
        // GPSDisabled, hasNetworkIssue checks WifiDisabled, and hasMobileIssue checks
        // NetworkLocationDisabled.
        val hasNetworkIssue = deviceStates.contains(SLDeviceState.WifiDisabled)
        val hasMobileIssue = deviceStates.contains(SLDeviceState.NetworkLocationDisabled)
        // See if we need to show a permissions error.
        val hasPermissionsIssue = deviceStates.map {
            it == SLDeviceState.NoFineLocationPermission || it == SLDeviceState.NoCoarseLocationPermission
                    || it == SLDeviceState.NoBackgroundLocationPermission
        }.find { it == true } != null

        // Any single matching state shows the box; other states in the set are ignored.
        showWarningBox = hasAccuracyIssue || hasNetworkIssue || hasMobileIssue || hasPermissionsIssue
        // The text follows a fixed priority of NetworkLocationDisabled, then GPS, then Wi-Fi, then
        // permissions; for example, a set with GPSDisabled and WifiDisabled shows the GPS text.
        // When activity is null, the text is an empty string.
        warningBoxText = (if (hasMobileIssue) {
            activity?.getString(R.string.notification_mobile_disabled_title)
        } else if (hasAccuracyIssue) {
            activity?.getString(R.string.notification_gps_required_title)
        } else if (hasNetworkIssue) {
            activity?.getString(R.string.notification_wifi_disabled_title)
        } else if (hasPermissionsIssue) {
            activity?.getString(R.string.notification_permissions_disabled_title)
        } else {
            ""
        }) ?: ""
    }

    // Listens for device state changes while the warning box is enabled.
    override fun onActivityLifecycleEvent(event: ActivityLifecycleEvent) {
        // Registration runs on every RESUME and is undone only in onDestroy; the receiver is
        // registered before the state check is requested.
        if (event == ActivityLifecycleEvent.RESUME && warningBoxFeatureEnabled) {
            ContextCompat.registerReceiver(
                activity!!,
                deviceStateBroadcastReceiver,
                IntentFilter("nl.lanbetec.android.intent.LOCAL_DEVICE_STATE"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            // Request the current device state.
            SensingLib.library.checkDeviceState()
        }
        // Every event, including RESUME, is passed on to the base class afterwards.
        super.onActivityLifecycleEvent(event)
    }

    override fun onDestroy() {
        // Mirrors the flag check made at registration before unregistering the receiver.
        if (warningBoxFeatureEnabled) {
            activity?.let {
                it.unregisterReceiverSafely(deviceStateBroadcastReceiver)
            }
        }
        super.onDestroy()
    }
}
