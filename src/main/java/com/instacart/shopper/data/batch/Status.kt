/*
 * Holds optional status text and color strings, mapped to JSON by Moshi and flattened into an
 * Android Parcel by hand.
 */
package com.instacart.shopper.data.batch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "text")
    val text: String? = null,

    @Json(name = "color")
    val color: String? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order, text then color, must match the read order in createFromParcel, since
        // Parcel values carry no names.
        parcel.writeString(text)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
