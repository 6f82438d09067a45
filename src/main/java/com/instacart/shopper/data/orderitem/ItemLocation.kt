/*
 * Holds one item location, which Moshi maps from snake_case JSON keys and Android can pass through
 * a Parcel. Its writer and its CREATOR must agree on field order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ItemLocation(
    @Json(name = "location_name") val locationName: String,
    @Json(name = "location_color") val locationColorHex: String?,
    @Json(name = "aisle_or_top_level_location_name") val aisleOrTopLevelLocationName: String?,
): Serializable, Parcelable {

    /**
     * Writes the three strings in declaration order. createFromParcel reads them back in exactly
     * this order, so any change must be made in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeString(locationColorHex)
        parcel.writeString(aisleOrTopLevelLocationName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemLocation> = object : Parcelable.Creator<ItemLocation> {
            // locationName must be non-null in the parcel, or the !! throws; the other two strings
            // may be null.
            override fun createFromParcel(parcel: Parcel): ItemLocation {
                return ItemLocation(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<ItemLocation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
