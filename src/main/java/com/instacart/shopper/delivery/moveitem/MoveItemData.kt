/*
 * Parcelable record of an item moved from one customer to another within a batch, with
 * hand-written parceling so it can be passed in intents and bundles.
 */
package com.instacart.shopper.delivery.moveitem

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.data.orderitem.ISItem

data class MoveItemData(
    val batchId: Long,
    val initialCustomerName: String,
    val actualCustomerName: String,
    val initialBatchRank: Int,
    val actualBatchRank: Int,
    val item: ISItem,
    val deliveredQuantity: Double,
): Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly: Parcel stores
     * values by position, so reordering either side corrupts every field after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(batchId)
        parcel.writeString(initialCustomerName)
        parcel.writeString(actualCustomerName)
        parcel.writeInt(initialBatchRank)
        parcel.writeInt(actualBatchRank)
        parcel.writeParcelable(item, flags)
        parcel.writeDouble(deliveredQuantity)
    }

    class Creator : Parcelable.Creator<MoveItemData> {
        override fun createFromParcel(parcel: Parcel): MoveItemData {
            // The non-null asserts throw if either name or the item comes back null, so such a
            // parcel fails to read.
            return MoveItemData(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<ISItem>(MoveItemData::class.java.classLoader)!!,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<MoveItemData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android's Parcelable machinery
         * locates the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MoveItemData> = Creator()
    }
}
