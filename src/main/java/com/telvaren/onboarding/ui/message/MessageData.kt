/*
 * Holds the text, optional image address, optional call-to-action label and link, and step name
 * for one onboarding message screen, and flattens them into a Parcel so they can travel in a
 * Bundle. writeToParcel and createFromParcel must keep the six fields in the same order, because a
 * Parcel is read back by position.
 */
package com.telvaren.onboarding.ui.message

import android.os.Parcel
import android.os.Parcelable

data class MessageData(
    val title: String?,
    val message: String,
    val imageUrl: String?,
    val ctaText: String?,
    val ctaLink: String?,
    val currentStep: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(message)
            writeString(imageUrl)
            writeString(ctaText)
            writeString(ctaLink)
            writeString(currentStep)
        }
    }

    companion object CREATOR: Parcelable.Creator<MessageData> {

        override fun createFromParcel(parcel: Parcel): MessageData {
            with(parcel) {
                // message was written from a non-null property, so for parcels produced by
                // writeToParcel the !! on the second read holds.
                return MessageData(
                    title = readString(),
                    message = readString()!!,
                    imageUrl = readString(),
                    ctaText = readString(),
                    ctaLink = readString(),
                    currentStep = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<MessageData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
