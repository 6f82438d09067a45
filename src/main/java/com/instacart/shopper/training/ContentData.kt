/*
 * Checklist content model that Moshi reads from JSON and that is passed between Android components
 * as a Parcelable. writeToParcel and createFromParcel must handle the eight strings in the same
 * order, because a parcel is read back by position.
 */
package com.instacart.shopper.training

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentData(
        @Json(name = "header_title")
        val headerTitle: String = "",
        @Json(name = "title")
        val title: String = "",
        @Json(name = "image_url")
        val imageUrl: String? = null,
        @Json(name = "body")
        val body: String = "",
        @Json(name = "primary_action_link")
        val primaryActionLink: String? = null,
        @Json(name = "primary_action_text")
        val primaryActionText: String? = null,
        @Json(name = "secondary_action_link")
        val secondaryActionLink: String? = null,
        @Json(name = "secondary_action_text")
        val secondaryActionText: String? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable fields are written as they are; writeString records null, so readString can return
     * it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerTitle)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(body)
        parcel.writeString(primaryActionLink)
        parcel.writeString(primaryActionText)
        parcel.writeString(secondaryActionLink)
        parcel.writeString(secondaryActionText)
    }

    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            // Non-null fields fall back to an empty string if the parcel yields null, matching the
            // constructor defaults.
            return ContentData(
                headerTitle = parcel.readString() ?: "",
                title = parcel.readString() ?: "",
                imageUrl = parcel.readString(),
                body = parcel.readString() ?: "",
                primaryActionLink = parcel.readString(),
                primaryActionText = parcel.readString(),
                secondaryActionLink = parcel.readString(),
                secondaryActionText = parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
