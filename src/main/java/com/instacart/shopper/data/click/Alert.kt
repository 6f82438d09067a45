/*
 * Holds an alert's title, description and button label. Moshi reads it from JSON through a
 * generated adapter, and Android components pass it as a Parcelable by writing and reading the
 * three strings in one fixed order.
 */
package com.instacart.shopper.data.click

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Alert(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "button_text") val buttonText: String
) : Parcelable {

    /**
     * Reads the strings in the same order that writeToParcel writes them. A null string in the
     * parcel fails the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Alert> {
        override fun createFromParcel(parcel: Parcel): Alert {
            return Alert(parcel)
        }

        override fun newArray(size: Int): Array<Alert?> {
            return arrayOfNulls(size)
        }
    }

}
