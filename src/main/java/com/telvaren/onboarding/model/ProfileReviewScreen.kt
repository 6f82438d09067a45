/*
 * Holds the content of one profile review screen, with all six fields optional and defaulting to
 * null. It supports both Moshi JSON mapping and Android Parcel transfer. writeToParcel and
 * createFromParcel must agree on field order: three strings, then the items list, then the two
 * buttons. Each of the last three is preceded by an int presence flag.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileReviewScreen(
    @Json(name = "title") val title: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "items") val items: List<IconItem>? = null,
    @Json(name = "primary_cta") val primaryCta: ButtonData? = null,
    @Json(name = "secondary_cta") val secondaryCta: ButtonData? = null
) : Parcelable {
    /**
     * Returning 0 reports that no special objects such as file descriptors are part of the
     * contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(imageUrl)
        // A flag of 0 means null and 1 means present. So an empty list writes 1 then 0 and comes
        // back empty, not null. A list of two items writes 1, 2, then each item.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            for (i in items) {
                // Items are written inline through their own writeToParcel, so IconItem.CREATOR
                // must read back exactly what this writes.
                i.writeToParcel(parcel, flags)
            }
        }
        if (primaryCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            primaryCta.writeToParcel(parcel, flags)
        }
        if (secondaryCta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondaryCta.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileReviewScreen> {
        override fun createFromParcel(parcel: Parcel): ProfileReviewScreen {
            return ProfileReviewScreen(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else {
                    // This reads the size written after the presence flag and also uses it to
                    // presize the list.
                    val count  = parcel.readInt()
                    ArrayList<IconItem>(count).apply {
                        repeat(count) { this.add(IconItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if(parcel.readInt()==0) null else ButtonData.CREATOR.createFromParcel(parcel),
                if(parcel.readInt()==0) null else ButtonData.CREATOR.createFromParcel(parcel),
            )
        }
        override fun newArray(size: Int): Array<ProfileReviewScreen?> {
            return arrayOfNulls(size)
        }
    }
}
