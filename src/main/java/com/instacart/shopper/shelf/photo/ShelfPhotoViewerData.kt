/*
 * Carries what the full-screen shelf photo viewer needs (title, image URL and pixel size, bounding
 * boxes, an optional event name and the item identifier) through an Android Parcel, with the
 * Parcelable contract written by hand. writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order, because a Parcel has no field names. The bounding box list is
 * stored as a count followed by each element. Nested boxes and the identifier are written by their
 * own writeToParcel and read back with their parcelize creators.
 */
package com.instacart.shopper.shelf.photo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.instacart.shopper.data.orderitem.IDSTextEntity

data class ShelfPhotoViewerData(
    val title: IDSTextEntity?,
    val imageUrl: String,
    val imageWidth: Long,
    val imageHeight: Long,
    val boundingBoxes: ArrayList<ShelfPhotoBoundingBox>,
    val expandedDisplayEventName: String?,
    val itemIdentifier: ShelfPhotoItemIdentifier,
) : Parcelable {

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShelfPhotoViewerData> = Creator()
    }

    class Creator : Parcelable.Creator<ShelfPhotoViewerData> {
        override fun createFromParcel(parcel: Parcel) = ShelfPhotoViewerData(
            title = parcel.readParcelable(ShelfPhotoViewerData::class.java.classLoader),
            imageUrl = parcel.readString()!!,
            imageWidth = parcel.readLong(),
            imageHeight = parcel.readLong(),
            boundingBoxes = parcel.readInt().let { size ->
                ArrayList<ShelfPhotoBoundingBox>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<ShelfPhotoBoundingBox>().createFromParcel(parcel))
                    }
                }
            },
            expandedDisplayEventName = parcel.readString(),
            itemIdentifier = parcelableCreator<ShelfPhotoItemIdentifier>().createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ShelfPhotoViewerData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * writeParcelable stores the title's class name as well, which is why the reader passes a
     * class loader to readParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeParcelable(title, flags)
        writeString(imageUrl)
        writeLong(imageWidth)
        writeLong(imageHeight)
        writeInt(boundingBoxes.size)
        boundingBoxes.forEach {
            // Each box is written with no type header, so the reader must call the box creator
            // directly rather than readParcelable.
            it.writeToParcel(parcel, flags)
        }
        writeString(expandedDisplayEventName)
        itemIdentifier.writeToParcel(parcel, flags)
    }
}
