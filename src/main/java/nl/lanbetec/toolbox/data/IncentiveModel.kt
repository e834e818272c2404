/*
 * Holds one incentive's dates, reward, target and progress, carries it between Android components
 * as a Parcelable, and turns its dates into display strings and elapsed or remaining time. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them. Time figures
 * run from periodStartDate to the earlier of periodEndDate and endDate. onSelect hands this model
 * to the optional listener.
 */
package nl.lanbetec.toolbox.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import nl.lanbetec.toolbox.R
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Weeks

data class IncentiveModel(
    val id: Long,
    val groupId: Long,
    val hasGroup: Boolean,
    val startDate: DateTime, // used as display start date
    val endDate: DateTime, // used as display end date
    val templateStartDate: DateTime?,
    val templateEndDate: DateTime?, // end date (from incentive template, if existing)
    val periodStartDate: DateTime,
    val periodEndDate: DateTime,
    val adjustDatesToAcceptDate: Boolean,
    val name: String?,
    val description: String?,
    val imageUrl: String?,
    val rewardUnits: Int,
    val rewardIsVoucher: Boolean,

    val hasProgress: Boolean,
    val progress: Int,
    val tripIds: List<Long>,
    val targetUnit: TargetUnit,
    val targetValue: Double,
    val awardMethod: AwardMethod,
    val sourceTemplateId: Long?,

    val ignoreChat: Boolean
) : Parcelable {
    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel always starts with no listener.
     */
    var listener: ((IncentiveModel) -> Unit)? = null

    /**
     * Reads mirror writeToParcel field by field, so adding, removing or reordering a field means
     * changing both. A template date stored as 0 millis (the epoch itself) comes back as null.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong(),
            1 == source.readInt(),
            DateTime(source.readLong()),
            DateTime(source.readLong()),
            source.readLong().let { if (it != 0L) DateTime(it) else null },
            source.readLong().let { if (it != 0L) DateTime(it) else null },
            DateTime(source.readLong()),
            DateTime(source.readLong()),
            1 == source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readInt(),
            mutableListOf<Long>().apply { source.readList(this, Long::class.java.classLoader) },
            TargetUnit.fromInt(source.readInt()),
            source.readDouble(),
            AwardMethod.fromInt(source.readInt()),
            // -1 is written for a missing template id
            source.readLong().let { if (it != -1L) it else null },
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeLong(id)
        writeLong(groupId)
        writeInt((if (hasGroup) 1 else 0))
        writeLong(startDate.millis)
        writeLong(endDate.millis)
        // 0 marks a missing template date; the constructor turns it back into null.
        writeLong(templateStartDate?.millis ?: 0L)
        writeLong(templateEndDate?.millis ?: 0L)
        writeLong(periodStartDate.millis)
        writeLong(periodEndDate.millis)
        writeInt(if (adjustDatesToAcceptDate) 1 else 0)
        writeString(name)
        writeString(description)
        writeString(imageUrl)
        writeInt(rewardUnits)
        writeInt(if (rewardIsVoucher) 1 else 0)
        writeInt(if (hasProgress) 1 else 0)
        writeInt(progress)
        writeList(tripIds)
        // Written as the ordinal and read back through TargetUnit.fromInt; AwardMethod below is
        // stored the same way.
        writeInt(targetUnit.ordinal)
        writeDouble(targetValue)
        writeInt(awardMethod.ordinal)
        // A real template id of -1 would be read back as null.
        writeLong(sourceTemplateId ?: -1)
        writeInt(if (ignoreChat) 1 else 0)
    }

    val displayStartDate: String get() {
        return startDate.toString("dd MMM yyyy")
    }

    val displayEndDate: String get() {
        return endDate.toString("dd MMM yyyy")
    }

    val displayTemplateStartDate: String? get() {
        return templateStartDate?.toString("dd MMM yyyy")
    }

    val displayTemplateEndDate: String? get() {
        return templateEndDate?.toString("dd MMM yyyy")
    }

    // The earlier of the period end date and the display end date
    private fun getDecidedEndDate(): DateTime {
        // Example: period ends 30 June, endDate is 15 June, so 15 June is used; equal dates return
        // periodEndDate.
        return if (periodEndDate.isAfter(endDate))
            endDate else periodEndDate
    }

    fun getDisplayDecidedEndDate(): String {
        return getDecidedEndDate().toString("dd MMM yyyy")
    }

    private fun getPassedDays(): Int {
        // Whole days from period start to now; this is negative before the period starts.
        return Days.daysBetween(periodStartDate, DateTime()).days
    }

    private fun getDurationDays(): Int {
        return Days.daysBetween(periodStartDate, getDecidedEndDate()).days
    }

    fun getPercentageOfPassedDays(): Int {
        // Example: 10 days passed of a 40-day span gives 25; after the end it is capped at 100.
        // With a zero-day span the division is infinite and the result is 100, or 0 when passed
        // days are also 0. Before the start the result is negative.
        return minOf(100, (getPassedDays().toDouble() / getDurationDays() * 100).toInt())
    }

    fun onSelect(v: View) {
        // Does nothing when no listener has been set.
        listener?.invoke(this)
    }

    fun formatRemainingTime(context: Context): String {
        val now = DateTime()
        // Weeks and days are both counted to the decided end. Example: 10 days left gives 1 week,
        // 3 days left gives 3 days, and 0 or fewer days gives the ended text.
        val weeks = Weeks.weeksBetween(now, getDecidedEndDate()).weeks
        val days = Days.daysBetween(now, getDecidedEndDate()).days

        val unit: String
        if (weeks >= 1) {
            unit = context.resources.getQuantityString(R.plurals.unit_weeks, weeks)
        } else {
            if (days <= 0) {
                return context.getString(R.string.group_incentive_ended)
            } else {
                unit = context.resources.getQuantityString(R.plurals.unit_days, days)
            }
        }
        // The count passed matches the unit chosen above.
        return context.getString(R.string.group_remaining_time, if (weeks >= 1) weeks else days, unit)
    }

    fun targetUnitLabel(context: Context): String {
        return targetUnit.getLabel(context)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android's Parcelable machinery looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IncentiveModel> = object : Parcelable.Creator<IncentiveModel> {
            override fun createFromParcel(source: Parcel): IncentiveModel = IncentiveModel(source)
            override fun newArray(size: Int): Array<IncentiveModel?> = arrayOfNulls(size)
        }
    }
}
