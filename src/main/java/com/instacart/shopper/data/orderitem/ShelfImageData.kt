/*
 * Holds one shelf photo's URL, its width and height, and a list of product bounding boxes. It is
 * read from JSON through its generated Moshi adapter and passed between Android components as a
 * Parcelable. The parcel layout is url, width, height, then a box count followed by that many
 * boxes. The Parcel constructor must read in exactly the order writeToParcel writes.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShelfImageData(
        @Json(name = "url")
        val url: String,
        @Json(name = "width")
        val width: Long,
        @Json(name = "height")
        val height: Long,
        @Json(name = "product_bounding_boxes")
        val productBoundingBoxes: List<ProductBoundingBox> = emptyList()
): Parcelable {
    /**
     * Reads fields in write order; url is always written from a non-null property, so the !!
     * expects a string at that position.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readLong(),
            // Size-prefixed list of bounding boxes
            parcel.readInt().let { size ->
                val list = ArrayList<ProductBoundingBox>(size)
                var index = 0
                // A count of 0 ends the loop at once and yields an empty list; a count of 2 reads
                // two boxes back to back, with no null markers between them.
                while (index != size) {
                    list.add(parcelableCreator<ProductBoundingBox>().createFromParcel(parcel))
                    index++
                }
                list
            }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeLong(width)
        parcel.writeLong(height)
        // The count goes first so the reader knows how many boxes follow.
        parcel.writeInt(productBoundingBoxes.size)
        for (box in productBoundingBoxes) {
            box.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShelfImageData> {
        override fun createFromParcel(parcel: Parcel): ShelfImageData {
            return ShelfImageData(parcel)
        }

        override fun newArray(size: Int): Array<ShelfImageData?> {
            return arrayOfNulls(size)
        }
    }

}
