/*
 * Parcels a list of MoveItemData as a count followed by each item in order, and CREATOR reads it
 * back the same way.
 */
package com.instacart.shopper.delivery.moveitem

import android.os.Parcel
import android.os.Parcelable

data class MultipleMoveItemData(
    val misplacedItems: List<MoveItemData> = listOf()
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many items follow; an empty list
        // writes just 0.
        parcel.writeInt(misplacedItems.size)
        for (item in misplacedItems) {
            item.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MultipleMoveItemData> {
        override fun createFromParcel(parcel: Parcel): MultipleMoveItemData {
            val misplacedItems = ArrayList<MoveItemData>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                // MoveItemData's creator must read exactly what its writeToParcel wrote, or every
                // later item is misread.
                misplacedItems += MoveItemData.CREATOR.createFromParcel(parcel)
            }
            return MultipleMoveItemData(misplacedItems)
        }

        override fun newArray(size: Int): Array<MultipleMoveItemData?> {
            return arrayOfNulls(size)
        }
    }
}
