/*
 * Pairs a required title with an optional description. Moshi maps it from JSON, and it travels
 * across Android Parcels as two strings written and read in the same order.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleContentDataItem(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<RoleContentDataItem> {
        override fun createFromParcel(parcel: Parcel): RoleContentDataItem {
            // Because the title goes through a nullable string slot, !! throws
            // NullPointerException if a parcel holds null there. This keeps the non-null title
            // rule.
            return RoleContentDataItem(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<RoleContentDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
