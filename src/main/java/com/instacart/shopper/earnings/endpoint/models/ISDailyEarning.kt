/*
 * Daily earnings entry that Moshi maps from snake_case JSON keys and Android can pass in a Parcel.
 * Parceling writes the five fields in declaration order, the date as a Serializable, and CREATOR
 * reads them back by position.
 */
package com.instacart.shopper.earnings.endpoint.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ISDailyEarning (
    @Json(name = "amount_currency") val amountCurrency: String? = null,
    @Json(name = "amount_cents") val amountCents: Int = 0,
    @Json(name = "date") val date: Date,
    @Json(name = "peak_level") val peakLevel: Int = 0,
    @Json(name = "amount") val amount: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel exactly, since Parcel
     * values carry no names; swapping the two Int writes would silently exchange amountCents and
     * peakLevel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(amountCurrency)
        writeInt(amountCents)
        writeSerializable(date)
        writeInt(peakLevel)
        writeString(amount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ISDailyEarning> {
            override fun createFromParcel(parcel: Parcel) = ISDailyEarning(
                parcel.readString(),
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ISDailyEarning>(size)
        }
    }
}
