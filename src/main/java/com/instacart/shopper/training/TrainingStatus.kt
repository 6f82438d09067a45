/*
 * Holds a training status (title, optional title color, message, locked flag) that Moshi can read
 * from JSON and Android can pass in a Parcel. Missing JSON fields fall back to the declared
 * defaults. writeToParcel and Creator must use the same field order.
 */
package com.instacart.shopper.training

import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.moshi.adapter.DefaultIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@DefaultIfNull
@JsonClass(generateAdapter = true)
data class TrainingStatus(
    @Json(name = "title")
    val title: String = "",
    @Json(name = "title_color")
    val titleColor: String? = null,
    @Json(name = "message")
    val message: String = "",
    @Json(name = "locked")
    val locked: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order is title, titleColor, message, locked; createFromParcel reads in exactly this
        // order.
        parcel.writeString(title)
        parcel.writeString(titleColor)
        parcel.writeString(message)
        // The Boolean is stored as 1 or 0, and any nonzero int reads back as true.
        parcel.writeInt(if (locked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrainingStatus> {
        override fun createFromParcel(parcel: Parcel): TrainingStatus {
            // title and message are never null when written, so the !! reads throw only if the
            // Parcel was not written by writeToParcel.
            return TrainingStatus(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TrainingStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingStatus> = Creator()
    }
}
