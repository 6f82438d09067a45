/*
 * Pairs a header name with a list of ItemLocation entries, read from JSON by Moshi and passed
 * between Android components as a Parcel. The parcel holds the header, the list size, and then
 * each location written inline by its own writeToParcel.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ItemLocationDetails(
    @Json(name = "header_name") val headerName: String,
    @Json(name = "item_locations") val itemLocations: List<ItemLocation>,
): Serializable, Parcelable {

    /**
     * Example: two locations give headerName, the int 2, and then three strings for each location.
     * Entries go in directly, not through writeParcelable, so no class name precedes them and
     * reading must use ItemLocation.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerName)
        // Count followed by each location, without per-element markers.
        parcel.writeInt(itemLocations.size)
        for (location in itemLocations) {
            location.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ItemLocationDetails> = object : Parcelable.Creator<ItemLocationDetails> {
            override fun createFromParcel(parcel: Parcel): ItemLocationDetails {
                // Reads in the writer's order; a null header would make the !! throw.
                val headerName = parcel.readString()!!
                val count = parcel.readInt()
                // The list is presized to the stored count. A count of 0 yields an empty list and
                // skips the loop.
                val itemLocations = ArrayList<ItemLocation>(count)
                var index = 0
                while (index != count) {
                    itemLocations.add(ItemLocation.CREATOR.createFromParcel(parcel))
                    index++
                }
                return ItemLocationDetails(headerName, itemLocations)
            }

            override fun newArray(size: Int): Array<ItemLocationDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
