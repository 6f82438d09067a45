/*
 * Models one in-store benefit with a title and body, read from JSON through a generated adapter
 * and passed between Android components as a Parcelable.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISInStoreBenefit(
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * writeToParcel and createFromParcel must keep title before body, because a Parcel is read
     * back in the order it was written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(body)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ISInStoreBenefit> =
            object : Parcelable.Creator<ISInStoreBenefit> {
                // A null string read from the parcel becomes an empty string, so both properties
                // stay non-null.
                override fun createFromParcel(source: Parcel): ISInStoreBenefit = with(source) {
                    ISInStoreBenefit(
                        title = readString() ?: "",
                        body = readString() ?: "",
                    )
                }
                override fun newArray(size: Int): Array<ISInStoreBenefit?> = arrayOfNulls(size)
            }
    }
}
