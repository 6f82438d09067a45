/*
 * Parcelable form of a server button whose three fields may all be null; parcel writes and reads
 * follow the order text, action, enabled.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A button sent by the onboarding server: its label and the action it triggers.
 */
@JsonClass(generateAdapter = true)
data class ButtonData(
    @Json(name = "text") val text: String? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "enabled") val enabled: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(action)
        // writeValue records a type marker with the value, so a null enabled survives the round
        // trip.
        parcel.writeValue(enabled)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ButtonData> {
        /**
         * readValue needs a class loader, and its result is cast back to Boolean?, null included.
         */
        override fun createFromParcel(parcel: Parcel): ButtonData =
            ButtonData(parcel.readString(), parcel.readString(), parcel.readValue(Boolean::class.java.classLoader) as Boolean?)

        override fun newArray(size: Int): Array<ButtonData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonData> = Creator()
    }
}
