/*
 * Describes an information sheet with a title, a description, close-button text, an optional link
 * action and an optional image URL. Moshi reads it from JSON, and it can be passed as a
 * Parcelable. The nested LinkAction pairs link text with an OnClick and is written inline into the
 * same parcel right after the close text. The read order in each constructor must therefore match
 * its writeToParcel exactly.
 */
package com.instacart.shopper.data.click

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationSheet(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description:String,
    @Json(name = "close_action_text") val close:String,
    @Json(name = "link_action") val linkAction: LinkAction?,
    @Json(name = "image_url") val imageUrl: String?
) : Parcelable {
    /**
     * An int flag comes before the optional LinkAction: 0 means null, and any other value means a
     * LinkAction follows in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else LinkAction(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(close)
        // Writes 1 followed by the action's fields inline, or only 0 when there is no action,
        // matching the flag check in the constructor.
        linkAction?.let{
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InformationSheet> {
        override fun createFromParcel(parcel: Parcel): InformationSheet {
            return InformationSheet(parcel)
        }

        override fun newArray(size: Int): Array<InformationSheet?> {
            return arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class LinkAction(
        @Json(name = "text") val text:String,
        @Json(name = "on_click" ) val onClick: OnClick
    ): Parcelable {
        /**
         * Reads text first and then the OnClick through parcelableCreator, mirroring the order
         * that writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcelableCreator<OnClick>().createFromParcel(parcel)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            onClick.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LinkAction> {
            override fun createFromParcel(parcel: Parcel): LinkAction {
                return LinkAction(parcel)
            }

            override fun newArray(size: Int): Array<LinkAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
