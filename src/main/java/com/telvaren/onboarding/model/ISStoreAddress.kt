/*
 * Holds one store address, mapped to snake_case JSON keys by a Moshi-generated adapter, and
 * flattens it into an Android Parcel so it can pass between components. The Parcel constructor and
 * writeToParcel must handle the seven fields in the same order.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISStoreAddress(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lon")
    val lon: Double,
    @Json(name = "street_address")
    val streetAddress: String,
    @Json(name = "unit_number")
    val unitNumber: String?,
    @Json(name = "city")
    val city: String,
    @Json(name = "zip_code")
    val zipCode: String,
    @Json(name = "state")
    val state: String
): Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. A null read for any non-null
     * field throws, while unitNumber alone may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(streetAddress)
        parcel.writeString(unitNumber)
        parcel.writeString(city)
        parcel.writeString(zipCode)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ISStoreAddress> {
        override fun createFromParcel(parcel: Parcel): ISStoreAddress {
            return ISStoreAddress(parcel)
        }

        override fun newArray(size: Int): Array<ISStoreAddress?> {
            return arrayOfNulls(size)
        }
    }
}
