/*
 * Holds a titled message, an action label and a screen position, which can be read from JSON or
 * passed between Android components as a Parcel. writeToParcel and createFromParcel must keep the
 * same field order: title, message, cta, then position.
 */
package com.instacart.shopper.onboarding.walkthrough

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalkthroughSheet(
    @Json(name = "title") val title: String,
    @Json(name = "message") val message: String,
    @Json(name = "cta_title") val cta: String,
    @Json(name = "position") val position: WalkthroughSheetPosition
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(message)
        writeString(cta)
        // The position is stored by its enum name, such as "TOP", rather than its JSON name, and
        // valueOf reverses this on read.
        writeString(position.name)
    }
    /**
     * Android locates the creator through the static field named CREATOR, which this named
     * companion supplies.
     */
    companion object CREATOR : Parcelable.Creator<WalkthroughSheet> {
        override fun createFromParcel(parcel: Parcel): WalkthroughSheet = with(parcel) {
            WalkthroughSheet(
                title = readString()!!,
                message = readString()!!,
                cta = readString()!!,
                position = WalkthroughSheetPosition.valueOf(readString()!!)
            )
        }
        override fun newArray(size: Int): Array<WalkthroughSheet?> = arrayOfNulls(size)
    }
}
