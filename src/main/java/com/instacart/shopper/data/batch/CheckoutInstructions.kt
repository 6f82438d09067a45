/*
 * Holds optional checkout instruction text and an image URL, and can be parsed from JSON, passed
 * in a Parcel, or serialized with Java serialization. writeToParcel and CREATOR.createFromParcel
 * must handle the three strings in the same order.
 */
package com.instacart.shopper.data.batch

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CheckoutInstructions(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
) : Parcelable, Serializable {

    /**
     * The order title, description, imageUrl must match the reads in createFromParcel, or the
     * values end up in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutInstructions> {
            override fun createFromParcel(parcel: Parcel): CheckoutInstructions {
                // The three positional reads map, in order, to title, description and imageUrl.
                return CheckoutInstructions(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CheckoutInstructions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
