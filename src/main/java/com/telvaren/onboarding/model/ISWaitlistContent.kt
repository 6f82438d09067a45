/*
 * Carries optional waitlist content, a card, a body, a button label, a role and an email, mapped
 * to JSON by Moshi and passed between Android components as a Parcel. Every field defaults to
 * null, and email is the only field that can be changed after construction.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ISWaitlistContent(
    @Json(name = "card")
    val card: ISWaitlistMessageData? = null,
    @Json(name = "body")
    val body: ISWaitlistMessageData? = null,
    @Json(name = "button")
    val button: String? = null,
    @Json(name = "role")
    val role: String? = null,
    @Json(name = "email")
    var email: String? = null
): Parcelable {
    /**
     * Each nested message is preceded by an int flag, 0 for null and 1 for present, and is read
     * only when the flag is 1. This order must mirror writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ISWaitlistMessageData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ISWaitlistMessageData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (card == null) 0 else 1)
        if (card != null) {
            card.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (body == null) 0 else 1)
        if (body != null) {
            body.writeToParcel(parcel, flags)
        }
        parcel.writeString(button)
        parcel.writeString(role)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to recreate instances and arrays of them from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ISWaitlistContent> {
        override fun createFromParcel(parcel: Parcel): ISWaitlistContent {
            return ISWaitlistContent(parcel)
        }

        override fun newArray(size: Int): Array<ISWaitlistContent?> {
            return arrayOfNulls(size)
        }
    }
}
