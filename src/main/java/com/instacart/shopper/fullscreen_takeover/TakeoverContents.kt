/*
 * Holds the content of a full-screen takeover, read from JSON through Moshi and passed between
 * Android components as a Parcelable. The Json annotations map the JSON keys to properties. A
 * completeness check decides whether the required fields are present. The hand-written parcel
 * methods write and read the fields in one fixed order.
 */
package com.instacart.shopper.fullscreen_takeover

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TakeoverContents(
    @Json(name = "id") val id: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "help_article_url") val helpArticleUrl: String? = null,
    @Json(name = "primary_action") val primaryAction: CTAAction? = null,
    @Json(name = "secondary_action") val secondaryAction: CTAAction? = null
) : Parcelable {

    /**
     * True only when id, title and body each pass isNotEmptyNorNull and a primary action exists;
     * imageUrl, helpArticleUrl and secondaryAction are not checked.
     */
    fun isNotNullAndComplete(): Boolean =
        id.isNotEmptyNorNull() &&
            title.isNotEmptyNorNull() &&
            body.isNotEmptyNorNull() &&
            primaryAction != null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imageUrl)
        parcel.writeString(helpArticleUrl)
        // Each action is preceded by an int flag, 0 for null and 1 for present, so the reader
        // knows whether the action's fields follow; createFromParcel must read the strings and
        // flags in this same order.
        if (primaryAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryAction.writeToParcel(parcel, flags)
        }

        if (secondaryAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryAction.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TakeoverContents> {
        override fun createFromParcel(parcel: Parcel) = TakeoverContents(
            id = parcel.readString(),
            title = parcel.readString(),
            body = parcel.readString(),
            imageUrl = parcel.readString(),
            helpArticleUrl = parcel.readString(),
            primaryAction = if (parcel.readInt() == 0) null else parcelableCreator<CTAAction>().createFromParcel(parcel),
            secondaryAction = if (parcel.readInt() != 0) parcelableCreator<CTAAction>().createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<TakeoverContents?> {
            return arrayOfNulls(size)
        }
    }
}
