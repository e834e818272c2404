/*
 * Builds the data for a seven-day bar chart from an array of period statistics. The init block
 * merges records that share a periodStart into one StatisticModel each. Then, depending on the
 * StatisticType, it picks a top value for the chart scale and turns each day's total into a
 * percentage of that value in dayHeights. Each bar's slot comes from the weekday of its
 * periodStart, shifted so that today's weekday is index 0. Last, it sets an empty-state message
 * when every height is zero and formats the top value into valueLabel.
 */
package nl.lanbetec.toolbox.viewmodels

import android.content.Context
import androidx.databinding.BaseObservable
import java.util.Locale
import kotlin.math.roundToInt
import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic
import nl.lanbetec.toolbox.R
import org.joda.time.DateTime

class StatisticByDayViewModel(
        context: Context?,
        existingUser: Boolean,
        type: StatisticType,
        statistics: Array<SLPeriodStatistic>) : BaseObservable() {

    /**
     * Null as soon as one bar is non-zero. Otherwise it is the empty-statistics string for an
     * existing or a new user, or "" when context is null.
     */
    val errorMsg: String?
    val dayLabels: Array<String>
    val valueLabel: String
    val headerLabel: Int
    /**
     * Bar heights as percentages of the chart's top value. Index i is the weekday i days after
     * today's weekday, matching dayLabels[i].
     */
    val dayHeights: IntArray
    /**
     * Scale of the chart's top line, in the units named by valueLabel.
     */
    val topValue: Double

    enum class StatisticType {
        STAT_TIME, STAT_COST, STAT_CALORIES, STAT_EMISSIONS, STAT_COUNT, STAT_DISTANCE, STAT_SPEED
    }

    init {
        this.headerLabel = when (type) {
            StatisticType.STAT_TIME -> R.string.home_stats_travel_time_by_day
            StatisticType.STAT_COST -> R.string.home_stats_cost_savings_by_day
            StatisticType.STAT_CALORIES -> R.string.home_stats_calories_by_day
            StatisticType.STAT_EMISSIONS -> R.string.home_stats_emissions_by_day
            StatisticType.STAT_COUNT -> R.string.home_stats_count_by_day
            StatisticType.STAT_DISTANCE -> R.string.home_stats_distance_by_day
            StatisticType.STAT_SPEED -> R.string.home_stats_speed_time_by_day
        }

        this.dayHeights = IntArray(7)
        this.dayLabels = Array(7) { "" }

        // One week ago falls on the same weekday as today, so label i is the initial of today's
        // weekday plus i days.
        var day = DateTime.now().minusWeeks(1)
        for (i in 0..6) {
            dayLabels[i] = day.toString("EEEEE", Locale.getDefault()).substring(0, 1)
            day = day.plusDays(1)
        }

        // Joda weekday, 1 for Monday through 7 for Sunday. It is used by every branch below to
        // place a day's bar.
        val firstDayOfTarget = DateTime.now().dayOfWeek

        // Grouping by periodStart gives each group at least one record, so first() cannot fail.
        // Each resulting model holds one period's sums.
        val list = statistics
                .groupBy { it.periodStart }
                .values
                .map { statDays ->

                    fun propPerDay(selector: (SLPeriodStatistic) -> Double) =
                            statDays.sumByDouble(selector)

                    StatisticModel(
                            period = statDays.firstOrNull()?.period,
                            periodStart = statDays.first().periodStart,
                            periodEnd = statDays.first().periodEnd,
                            totalCount = propPerDay {
                                it.totalcount.toDouble()
                            },
                            totalTime = propPerDay {
                                it.totalTime.toDouble()
                            }.toLong(),
                            totalDistance = propPerDay {
                                it.totalDistance
                            },
                            totalCost = propPerDay {
                                it.totalCost
                            }, totalCalories = propPerDay {
                        it.totalCalories
                    }, totalEmission = propPerDay {
                        // Only the emission entry with type 0 counts; a record without one adds
                        // 0.0.
                        it.totalEmission.firstOrNull { it.emissionType == 0L }
                                ?.amount
                                ?: 0.0
                    })

                }


        val unitsLabel: Int
        when (type) {
            StatisticType.STAT_TIME -> {
                unitsLabel = R.string.x_hours
                //find largest single day
                //convert to millis and round up to the next half hour
                var time = if (list.size > 1) (list.maxByOrNull { it.totalTime }?.totalTime
                        ?: 0) * 1000 else (if (list.size == 1) list[0].totalTime * 1000 else 0).toLong()
                // The largest day in milliseconds is split into whole hours and leftover minutes.
                // For example, 100 minutes gives 1 hour and 40 minutes. Because 40 > 30, that
                // becomes 2 hours and topValue 2.0. With 10 minutes, it becomes 0 hours plus 30,
                // so topValue is 0.5.
                var hrsInt = (time / 3600000).toInt()
                time = if (hrsInt == 0) time else time % (hrsInt * 3600000)
                val minsInt = time / 60000
                var roundedMins = 30L
                if (minsInt > 30) {
                    hrsInt++
                    roundedMins = 0L
                }
                var totalMinsInMs = (hrsInt * 3600000).toLong() + roundedMins * 60000
                if (totalMinsInMs == 0L) totalMinsInMs = 30 * 60000L
                //set the top chart value
                topValue = hrsInt + ((roundedMins / 30) * .5)
                //calc height per day
                list.sortedBy { it.periodStart }.take(7).forEach {
                    // The weekday offset from today wraps into 0..6. For example, with today
                    // Wednesday (3), a Monday record (1) gives (1-3+7)%7 = 5.
                    val i = (DateTime(it.periodStart * 1000).dayOfWeek - firstDayOfTarget + 7) % 7
                    dayHeights[i] = (it.totalTime * 1000 / totalMinsInMs.toDouble() * 100).roundToInt()
                }
            }
            StatisticType.STAT_COST -> {
                unitsLabel = R.string.x_euros

                val maxItem = list.maxByOrNull { it.totalCost }?.totalCost ?: 0.0
                // Ceiling with a floor of 1 keeps the divisor non-zero. For example, a largest day
                // of 3.2 gives topValue 4, and a day of 2.0 becomes a bar of 50.
                topValue = Math.max(Math.ceil(maxItem), 1.0)

                list.sortedBy { it.periodStart }.take(7).forEach {
                    val i = (DateTime(it.periodStart * 1000).dayOfWeek - firstDayOfTarget + 7) % 7
                    dayHeights[i] = Math.round(it.totalCost / topValue * 100).toInt()
                }
            }
            StatisticType.STAT_CALORIES -> {
                unitsLabel = R.string.x_kcals

                val maxItem = list.maxByOrNull { it.totalCalories }?.totalCalories ?: 0.0
                topValue = Math.max(Math.ceil(maxItem), 1.0)

                list.sortedBy { it.periodStart }.take(7).forEach {
                    val i = (DateTime(it.periodStart * 1000).dayOfWeek - firstDayOfTarget + 7) % 7
                    dayHeights[i] = Math.round(it.totalCalories / topValue * 100).toInt()
                }
            }
            StatisticType.STAT_EMISSIONS -> {
                unitsLabel = R.string.x_kgco2

                val maxItem = list.maxByOrNull { it.totalEmission }?.totalEmission ?: 0.0

                // For example, a maximum of 612.4 becomes 613, then 613 % 250 = 113 adds 137,
                // giving 750.
                var maxValue = Math.max(Math.ceil(maxItem), 1.0)
                // round up to the next multiple of 250
                maxValue += if (maxValue % 250 > 0.0) 250.0 - (maxValue % 250) else 0.0
                // The label shows maxValue / 1000, so 750 displays as 0.75, while bars below are
                // still measured against maxValue. A day of 300 gives 40.
                topValue = maxValue/1000
                list.sortedBy { it.periodStart }.take(7).forEach {
                    val i = (DateTime(it.periodStart * 1000).dayOfWeek - firstDayOfTarget + 7) % 7
                    dayHeights[i] = (it.totalEmission / maxValue * 100).roundToInt()
                }
            }
            StatisticType.STAT_COUNT -> {
                unitsLabel = R.plurals.plural_trips

                val maxItem = list.maxByOrNull { it.totalCount }?.totalCount ?: 0.0
                topValue = Math.max(Math.ceil(maxItem), 1.0)

                list.sortedBy { it.periodStart }.take(7).forEach {
                    val i = (DateTime(it.periodStart * 1000).dayOfWeek - firstDayOfTarget + 7) % 7
                    dayHeights[i] = (it.totalCount / topValue * 100).roundToInt()
                }
            }
            StatisticType.STAT_DISTANCE -> {
                unitsLabel = R.string.xf_km

                // Selecting by distance / 1000 picks the same item as selecting by distance
                // itself.
                val maxItem = list.maxByOrNull { it.totalDistance / 1000 }?.totalDistance ?: 0.0

                // For example, 12,300 becomes 12.3, then topValue 13. A day of 6,500 is 6.5 / 13,
                // giving a bar of 50.
                topValue = Math.ceil(Math.max(Math.ceil(maxItem), 1.0) / 1000)

                list.sortedBy { it.periodStart }.take(7).forEach {
                    val i = (DateTime(it.periodStart * 1000).dayOfWeek - firstDayOfTarget + 7) % 7
                    dayHeights[i] = (it.totalDistance / 1000 / topValue * 100).roundToInt()
                }
            }
            StatisticType.STAT_SPEED -> {
                unitsLabel = R.string.x_speed

                // Days with zero time are skipped so the speed division never divides by zero.
                val maxSpeed = list.filter { it.totalTime > 0 }
                        .maxOfOrNull { it.totalDistance / it.totalTime * 3.6 } ?: 0.0

                // The top speed is the fastest single day. The factor 3.6 turns distance per
                // second into km/h when distance is in metres.
                topValue = Math.max(Math.ceil(maxSpeed), 1.0)

                list.sortedBy { it.periodStart }.take(7).forEach {
                    val i = (DateTime(it.periodStart * 1000).dayOfWeek - firstDayOfTarget + 7) % 7
                    // A day with no time gets an empty bar instead of dividing by zero.
                    dayHeights[i] = if (it.totalTime == 0L) 0 else (it.totalDistance / it.totalTime * 3.6 / topValue * 100).roundToInt()
                }
            }
        }

        errorMsg = if (dayHeights.any { it != 0 }) null else context?.getString(if (existingUser) R.string.home_statistics_empty else R.string.home_statistics_empty_new) ?: ""
        // The trip count uses a plural resource chosen by the whole part of topValue. Without a
        // context, both branches fall back to the same one-decimal format.
        valueLabel = if (type == StatisticType.STAT_COUNT) {
            context?.resources?.getQuantityString(unitsLabel, topValue.toInt(), topValue)
                    ?: String.format("%1\$0.1f", topValue)
        } else
            String.format(context?.getString(unitsLabel)
                    ?: "%1\$0.1f", topValue)
    }

    /**
     * One merged period. periodStart and periodEnd are epoch seconds and totalTime is in seconds,
     * as the multiplications by 1000 above show.
     */
    data class StatisticModel(
            private val period: String?,
            val totalCount: Double,
            val totalTime: Long,
            val totalDistance: Double,
            val totalCost: Double,
            val totalCalories: Double,
            val totalEmission: Double,
            val periodStart: Long,
            val periodEnd: Long
    )
}
