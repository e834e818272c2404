package nl.lanbetec.toolbox.viewmodels

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success

import me.tatarka.bindingcollectionadapter2.OnItemBind

import nl.lanbetec.movesmarter.measurement.domain.SLTrip
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.MobilityActivity
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.SettingActivity
import nl.lanbetec.toolbox.TripDetailActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.core.Toolbox
import nl.lanbetec.toolbox.data.TripModel
import nl.lanbetec.toolbox.util.IdOrResource
import nl.lanbetec.toolbox.util.ModalityIconType
import nl.lanbetec.toolbox.util.ModalityUtil

import org.joda.time.DateTime

import rx.Observable

import kotlin.math.floor

class MobilityViewModel(activity: MobilityActivity) : BaseViewModel<MobilityActivity, ViewDataBinding>(activity) {

	companion object {
		val RETRY_LOAD = 15001
		val RETRY_LOAD_TRIPS = 15002
	}

	/** The index of the tab that is showing the trips for this modality type */
	var modalityTabIndex = 0

	/** The last index of the tab selection saved previously */
	private fun getPreviousModalitySelection(): Int {
		// -1 when nothing was stored, so no filter starts selected.
		return Toolbox.preferences.getInt("previousModalityFilterSelectionIndex", -1)
	}

	/** The number of days to load data for */
	var periodInDays = 7

	/** The headings for the most recent days in the trip list */
	var headingToday = ""
	var headingYesterday = ""
	var headingDayBeforeYesterday = ""

	/** Flag to indicate that specified modalities should have a different icon color in the filter tabs */
	val useModalityHighlight = true

	/** Which modalities to highlight */
	val highLightedModalities: Array<String> = BuildConfig.HIGHLIGHTED_MODALITIES

	/* -------------------------------------------------------------------------------------------------------------- */
	// Observable properties
	/* -------------------------------------------------------------------------------------------------------------- */

	/** Is this view busy initiating? */
	var amWaiting by BindData(true)

	/** Is this view showing an indeterminate progressbar above the trips? */
	var amRefreshing by BindData(false)

	/** Name of the period we use to show stats on the trips */
	var periodText by BindData("")

	/** The modality filter tabs */
	val modalityFilters: ObservableList<FilterModel> = ObservableArrayList()

	/** A list of different items for the list */
	val tripItems: ObservableList<Any> = ObservableArrayList()

	/** A variable binding checker that fills the trips list with different entries based on their type */
	val tripItemBinding = OnItemBind<Any> {
		// Only Strings and TripModels get a layout; any other item gets none.
		binding, _, item ->
		if (item is String) { // if the item is a string, it should be a heading for a day
			binding.set(5, R.layout.part_list_header)
		}
		else if (item is TripModel) { // if the item is of the type TripModel, it should show a list item for the trips in the day
			binding.set(14, R.layout.part_trip_entry)
		}
	}

	/** Reloads the view on a swipe refresh */
	val refreshListener = SwipeRefreshLayout.OnRefreshListener {
		// Set before onLoad so the wait state stays hidden and getTrips is called with true.
		amRefreshing = true
		onLoad()
	}

	/** Class to show a filter */
	data class FilterModel(
		val index: Int,
		val type: ModalityType,
		val iconGray: IdOrResource,
		val iconPurple: IdOrResource,
		val distance: String,
		var selected: Boolean,
		val isHighlighted: Boolean
	)

	/* -------------------------------------------------------------------------------------------------------------- */
	// Functions
	/* -------------------------------------------------------------------------------------------------------------- */

	/** Initial load of the view */
	fun onLoad() {
		with(activity ?: return) {
			// During a swipe refresh only the refresh indicator shows, not the full wait state.
			amWaiting = !amRefreshing

			// check if we have a days filter and adjust the private var for days and show value
			val dayFilter = Toolbox.preferences.getString("smart_period_filter", "week")
			// Any unknown or missing value falls back to a week.
			periodInDays = when(dayFilter) { "quarter" -> 84; "month" -> 28; else -> 7 }
			periodText = when(dayFilter) {
				"quarter" -> getString(R.string.mobility_period_quarter)
				"month" -> getString(R.string.mobility_period_month)
				else -> getString(R.string.mobility_period_week)
			}

			// prepare the day headings
			headingToday = getString(R.string.today)
			headingYesterday = getString(R.string.yesterday)
			headingDayBeforeYesterday = getString(R.string.day_before_yesterday)
			// For "week" this is midnight seven days ago, so the window is today plus the seven
			// previous full days; the strict comparison below leaves out a trip stamped exactly at
			// that midnight.
			val startOfPeriod = DateTime().minusDays(periodInDays).withTimeAtStartOfDay().millis

			// restore the previously selected modality index
			modalityTabIndex = getPreviousModalitySelection()

			// takeWhile ends the stream at the first trip at or before startOfPeriod, so this
			// relies on getTrips returning trips newest first; an older trip listed early would
			// hide every trip after it.
			SensingLib.getTrips(amRefreshing, amRefreshing)
				.flatMap { Observable.from(it) } // go over each item
				.takeWhile { it.timestamp > startOfPeriod } // while results are within limits
				.map { TripModel.create(it) } // map to view items
				.toList()
				.asLifecycleRequest()
				.start {
					it.success { trips ->
						// update the modality filter icons
						modalityFilters.clear()
						// Filters are the five modalities with the largest total distance, and
						// each index is its rank, so a restored index picks a rank, not a
						// modality, and may select a different one once the totals change.
						trips
							.groupBy { it.modality }
							.mapValues { it.value.sumOf { trip -> trip.distance } }
							.toList()
							.sortedByDescending { it.second }
							.take(5) // don't show more than 5 filter icons
							.forEach {
								// With highlighting on, modalities not in the highlight list get a
								// black icon and no outline; highlighted ones get the purple icons
								// and an outline.
								val (iconPurple, showOutline) = when {
									useModalityHighlight && !highLightedModalities.contains(it.first.name) ->
										ModalityUtil.getModalityMaskedBitmap(this@with, Color.BLACK, it.first) to false
									else -> IdOrResource(
										ModalityUtil.getModalityDrawableResource(ModalityIconType.CL_GROUP_PURPLE, it.first),
										ModalityUtil.getModalityMaskedBitmap(this@with, ContextCompat.getColor(this@with, R.color.purple), it.first)
									) to true
								}

								// add filter to the filters list
								modalityFilters.add(FilterModel(
									index = modalityFilters.lastIndex + 1,
									type = it.first,
									iconGray = ModalityUtil.getModalityMaskedBitmap(this@with, Color.WHITE, it.first),
									iconPurple = iconPurple,
									distance = calculateDisplayDistance(it.second),
									selected = modalityFilters.lastIndex + 1 == modalityTabIndex,
									isHighlighted = showOutline
								))
							}

						// load the trips
						onLoadTrips()
					}
					it.failure { onCommError(it, RETRY_LOAD) }
				}
		}
	}

	/** Load the trips for the selected modality and insert them into the adapter list */
	fun onLoadTrips() {
		amWaiting = !amRefreshing

		// parse filter to arguments
		val type = modalityFilters.firstOrNull { it.selected }?.type
		// Recomputed here, so a load that runs after midnight uses a window one day later than the
		// filters were built from.
		val startOfPeriod = DateTime().minusDays(periodInDays).withTimeAtStartOfDay().millis

		SensingLib.getTrips(false, false)
			.flatMap { Observable.from(it) } // go over each item
			.takeWhile { it.timestamp > startOfPeriod } // while results are within limits
			.filter { if (type != null) (it.reading as SLTrip).modality == type else true } // filter by type
			.map { TripModel.create(it) } // map to view items
			.toList()
			.asLifecycleRequest()
			.start {
				it.success { trips ->
					// reset the list
					tripItems.clear()

					// get first date, if there were any trips
					if (trips.size > 0) {
						// A heading is only added when a trip's day is earlier than the last
						// heading's, which assumes trips arrive in descending time order.
						var lastDate = trips[0].timestamp.withTimeAtStartOfDay()
						tripItems.add(makeHeading(lastDate))

						// loop over the trips
						trips.forEach {
							val currentDate = it.timestamp.withTimeAtStartOfDay()

							// if the date is older than the previous trip's date, add a new header
							if (currentDate.isBefore(lastDate)) {
								tripItems.add(makeHeading(currentDate))
								lastDate = currentDate
							}

							// add click listener to item and add item
							it.listener = { id -> showTripDetail(id) }
							tripItems.add(it)
						}
					}

					// Both flags are cleared only once the list is rebuilt.
					amWaiting = false
					amRefreshing = false
				}
				it.failure { onCommError(it, RETRY_LOAD_TRIPS) }
			}
	}

	/** Filter on one of the modality filters */
	fun onSelectModality(index: Int) {
		// change settings
		modalityFilters.forEach { it.selected = it.index == index && !it.selected }
		// Tapping the selected filter again clears every selection; -1 then means no filter, so
		// onLoadTrips shows trips of all modalities.
		modalityTabIndex = modalityFilters.firstOrNull { it.selected }?.index ?: -1

		// store value for next time we might need it
		Toolbox.preferences.edit().putInt("previousModalityFilterSelectionIndex", modalityTabIndex).apply()

		// update view
		notifyChange()
		asActivity { onLoadTrips() }
	}

	/** Show the trip details for a specific trip */
	fun showTripDetail(id: Long) = asActivity {
		startActivity(
			Intent(this, TripDetailActivity::class.java).apply {
				putExtra("tripId", id)
			}
		)
		// This screen is finished once the detail screen starts.
		finish()
	}

	/** Show the settings */
	fun showSettings() = asActivity {
		startActivity(
			Intent(this, SettingActivity::class.java).apply {
				putExtra("page", 2)
				putExtra("referrer", "mobility")
			})
		finish()
	}

	/** Helper function to calculate the text we need to show for the trip distance totals */
	fun calculateDisplayDistance(distance: Double): String {
		// if we have less than 1km, show in meters
		if (distance < 1000) return "${distance}m"

		// if we have between 1km and 100km, show in km
		if (distance < 100000) return "${distance / 1000}km"

		// if we have more than 100km, show rounded down to full km
		return "${floor(distance / 1000)}km"
	}

	/** Shortcut function to output a date as a header, taking into account some special days */
	fun makeHeading(dateTime: DateTime): String {
		// Only matches a value already at start of day; callers pass withTimeAtStartOfDay.
		if (dateTime.isEqual(DateTime().withTimeAtStartOfDay())) return headingToday
		if (dateTime.isEqual(DateTime().minusDays(1).withTimeAtStartOfDay())) return headingYesterday
		if (dateTime.isEqual(DateTime().minusDays(2).withTimeAtStartOfDay())) return headingDayBeforeYesterday
		// Day, full month name and year, with the month name in the default locale.
		return dateTime.toString("dd MMMM yyyy")
	}

	/**
	 * Each code reruns the step that failed; RETRY_LOAD also rebuilds the filters before loading
	 * trips.
	 */
	override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
		if (retryCode == RETRY_LOAD) onLoad()
		else if (retryCode == RETRY_LOAD_TRIPS) onLoadTrips()
	}
}
