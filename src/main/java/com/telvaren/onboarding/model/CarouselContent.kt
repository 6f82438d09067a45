/*
 * Parcels the carousel's button title and then its item list, with each item written and read
 * through CarouselItem's own Parcelable code.
 */
package com.telvaren.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The onboarding education carousel: its items and the title of the button below them.
 */
@JsonClass(generateAdapter = true)
data class CarouselContent(
    @Json(name = "button_title") val buttonTitle: String,
    @Json(name = "carousel_items") val carouselItems: List<CarouselItem>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonTitle)
        parcel.writeTypedList(carouselItems)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CarouselContent> {
        /**
         * A null string or list read back becomes empty, which keeps both fields non-null. The
         * items are rebuilt with CarouselItem.CREATOR, so its format must match what
         * writeTypedList wrote.
         */
        override fun createFromParcel(parcel: Parcel): CarouselContent =
            CarouselContent(
                parcel.readString().orEmpty(),
                parcel.createTypedArrayList(CarouselItem.CREATOR).orEmpty()
            )

        override fun newArray(size: Int): Array<CarouselContent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarouselContent> = Creator()
    }
}
