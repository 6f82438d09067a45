/*
 * Pairs a category label with its list of RoleContentDataItem entries; it is read from JSON by a
 * Moshi adapter and passed through Parcels. The parcel form is the category string, then the item
 * count, then each item in order. createFromParcel reads them back in that same order.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleRequirements(
    @Json(name = "category") val category: String,
    @Json(name = "items") val items: List<RoleContentDataItem>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        // The count must precede the items, because List(n) in createFromParcel needs the size
        // before it reads any item.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<RoleRequirements> {
        override fun createFromParcel(parcel: Parcel): RoleRequirements {
            return RoleRequirements(
                category = parcel.readString().orEmpty(),
                items = List(parcel.readInt()) {
                    RoleContentDataItem.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<RoleRequirements?> {
            return arrayOfNulls(size)
        }
    }
}
