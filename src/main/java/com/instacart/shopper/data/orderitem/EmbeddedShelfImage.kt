/*
 * Holds an optional shelf image, an optional expanded image and an analytics event name, read from
 * JSON with snake_case keys and passed between Android components as a Parcelable. Each nullable
 * image is written as a 0 or 1 flag, followed by its own parcel data when it is present.
 * createFromParcel reads the flags and the data back in the same order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmbeddedShelfImage(
    @Json(name = "image") val image: ShelfImageData?,
    @Json(name = "expanded_image") val expandedImage: ExpandedShelfImage?,

    @Json(name = "analytics_event_name") val analyticsEventName: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EmbeddedShelfImage> {
        override fun createFromParcel(parcel: Parcel): EmbeddedShelfImage =
            EmbeddedShelfImage(
                image = if (parcel.readInt() == 0) null else ShelfImageData.CREATOR.createFromParcel(parcel),
                expandedImage = if (parcel.readInt() == 0) null else parcelableCreator<ExpandedShelfImage>().createFromParcel(parcel),
                analyticsEventName = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<EmbeddedShelfImage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                image.writeToParcel(parcel, flags)
            }
            if (expandedImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                expandedImage.writeToParcel(parcel, flags)
            }
            writeString(analyticsEventName)
        }

    }
}
