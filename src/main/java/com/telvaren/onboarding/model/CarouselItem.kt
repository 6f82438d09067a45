/*
 * CarouselItem is read from JSON through its Moshi annotations and passed between Android
 * components as a Parcelable. It writes its four strings in declaration order and reads them back
 * in that same order.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Used as onboarding carousel item.
 */
@JsonClass(generateAdapter = true)
data class CarouselItem(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "lottie_url") val lottieUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(lottieUrl)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CarouselItem> {
        /**
         * Reads must follow writeToParcel's order; a null title or description read back becomes
         * an empty string through orEmpty, while the two URLs can stay null.
         */
        override fun createFromParcel(parcel: Parcel): CarouselItem =
                CarouselItem(
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readString(),
                        parcel.readString()
                )
        override fun newArray(size: Int): Array<CarouselItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CarouselItem> = Creator()
    }
}
