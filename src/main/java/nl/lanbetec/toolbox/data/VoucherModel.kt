/*
 * Holds one voucher's fields and passes them between Android components through a Parcel, which
 * writes and reads the fields in one fixed order. It also turns the expiry timestamp into three
 * date strings for display, and it passes a view click on to an optional listener.
 */
package nl.lanbetec.toolbox.data

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import java.util.Locale
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.ToolboxApplication
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class VoucherModel(
        val id: Long,
        val code: String?,
        val name: String?,
        val description: String?,
        val spent: Boolean,
        val timestamp: Long,
        val issuer: String?) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one side
     * without the other shifts every later field. spent is true only when the stored int is 1.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            source.readLong(),
            source.readString())

    /**
     * Declared in the body rather than the constructor, so it is left out of the generated equals,
     * hashCode and copy. It is also not written to the Parcel, so an instance rebuilt from a
     * Parcel starts with no listener.
     */
    var listener: ((VoucherModel) -> Unit)? = null

    @Suppress("UNUSED_PARAMETER")
    fun onSelect(v: View) {
        // Does nothing when no listener is set.
        listener?.invoke(this)
    }

    // The timestamp is in seconds; 0 means the voucher never expires.
    val displayDateShort: String
        get() = if (timestamp == 0.toLong()) {
            ToolboxApplication.getContext().getString(R.string.vouchers_infinite_validity)
        } else {
            // Converts seconds to milliseconds, for example 1500000000 becomes 1500000000000. The
            // style "S-" gives a short date with no time, in the device locale.
            DateTime(timestamp * 1000).toString(DateTimeFormat.forStyle("S-").withLocale(Locale.getDefault()))
        }

    val displayDateMedium: String
        get() = if (timestamp == 0.toLong()) {
            ToolboxApplication.getContext().getString(R.string.vouchers_infinite_validity)
        } else {
            // Uses a fixed pattern with the abbreviated month name instead of a locale style.
            DateTime(timestamp * 1000).toString("dd MMM yyyy")
        }

    val displayDateLong: String
        get() = if (timestamp == 0.toLong()) {
            ToolboxApplication.getContext().getString(R.string.vouchers_infinite_validity)
        } else {
            // Same as the medium form but with the full month name.
            DateTime(timestamp * 1000).toString("dd MMMM yyyy")
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(description)
        // Stores the boolean as 1 or 0, which matches the constructor's check against 1.
        dest.writeInt(if (spent) 1 else 0)
        dest.writeLong(timestamp)
        dest.writeString(issuer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherModel> = object : Parcelable.Creator<VoucherModel> {
            override fun createFromParcel(source: Parcel): VoucherModel = VoucherModel(source)
            override fun newArray(size: Int): Array<VoucherModel?> = arrayOfNulls(size)
        }
    }
}
