/*
 * Holds one shop product and lets Android parcel it. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and CREATOR rebuilds products through that
 * constructor. A click forwards the product to an optional listener.
 */
package nl.lanbetec.toolbox.data

import android.os.Parcel
import android.os.Parcelable
import android.view.View

data class ProductModel(
        val id: Int,
        val name: String?,
        val points: Int,
        val intro: String?,
        val description: String?,
        val shippingMethod: String?,
        val shippingInfo: String?,
        val logoUrl: String?
) : Parcelable {
    /**
     * Read order must stay in step with writeToParcel; swapping two string fields would silently
     * mix up their values.
     */
    constructor(source: Parcel): this(
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * Declared in the body, so it is neither parcelled nor part of equals; a restored product has
     * no listener until one is set.
     */
    var listener: ((ProductModel) -> Unit)? = null

    val shipViaEmail: Boolean
        get() = shippingMethod == "email"

    fun onSelect(v: View) {
        listener?.invoke(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(points)
        dest.writeString(intro)
        dest.writeString(description)
        dest.writeString(shippingMethod)
        dest.writeString(shippingInfo)
        dest.writeString(logoUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ProductModel> = object : Parcelable.Creator<ProductModel> {
            override fun createFromParcel(source: Parcel): ProductModel = ProductModel(source)
            override fun newArray(size: Int): Array<ProductModel?> = arrayOfNulls(size)
        }
    }
}
