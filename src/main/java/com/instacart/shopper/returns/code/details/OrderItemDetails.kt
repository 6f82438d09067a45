/*
 * Parcelable item record (id, optional image URL, quantity) that can travel inside a Bundle or
 * Intent extra. An id of -1 and a quantity of 1 are used when no values are given.
 */
package com.instacart.shopper.returns.code.details

import android.os.Parcel
import android.os.Parcelable

data class OrderItemDetails(
    val id: Long = -1,
    val imageUrl: String? = null,
    val quantity: Long = 1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(imageUrl)
        parcel.writeLong(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItemDetails> {
        override fun createFromParcel(parcel: Parcel): OrderItemDetails {
            // Reads must follow the write order in writeToParcel (long, nullable string, long);
            // reordering either side silently swaps or corrupts fields.
            return OrderItemDetails(parcel.readLong(), parcel.readString(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<OrderItemDetails?> {
            return arrayOfNulls(size)
        }
    }
}
