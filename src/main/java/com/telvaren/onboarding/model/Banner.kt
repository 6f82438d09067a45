/*
 * Moves a banner between the server's JSON, read and written by BannerJsonAdapter through Moshi,
 * and Android parcels, which the Creator rebuilds field by field.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The banner shown above a role's requirements: a title and description, an optional callout and
 * the icon loaded from icon_resource.
 */
@JsonClass(generateAdapter = true)
data class Banner(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "callout") val callout: String? = null,
    @Json(name = "icon_resource") val iconResource: String? = null
) : Parcelable {

    /**
     * Writes must stay in the same order that createFromParcel reads them, since a parcel carries
     * no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(callout)
        parcel.writeString(iconResource)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Banner> {
        /**
         * orEmpty keeps the two required fields non-null; a null read for title or description
         * comes back as an empty string.
         */
        override fun createFromParcel(parcel: Parcel): Banner =
            Banner(parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<Banner?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Banner> = Creator()
    }
}
