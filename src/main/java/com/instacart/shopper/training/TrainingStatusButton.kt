/*
 * Holds a button's enabled flag, label and target url, read from JSON by the generated adapter and
 * passed between Android components as a Parcelable. writeToParcel and Creator share one field
 * order.
 */
package com.instacart.shopper.training

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingStatusButton(
    @Json(name = "enabled")
    val enabled: Boolean = false,
    @Json(name = "text")
    val text: String = "",
    @Json(name = "url")
    val url: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as enabled (1 or 0), text, url; createFromParcel reads them back in the same
        // order.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(text)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TrainingStatusButton> {
        override fun createFromParcel(parcel: Parcel): TrainingStatusButton {
            // The !! holds because writeToParcel never writes null for text or url.
            return TrainingStatusButton(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TrainingStatusButton?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingStatusButton> = Creator()
    }
}
