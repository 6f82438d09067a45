/*
 * Holds the staging step index, entered locations, label quantity and QR code, and flattens them
 * into a Parcel by hand so the staging screen can be rebuilt. The nested Creator reads fields back
 * in exactly the order writeToParcel writes them. The public CREATOR field exposes that Creator,
 * as Android expects of Parcelable types.
 */
package com.instacart.shopper.picking.bagstaging

import android.os.Parcel
import android.os.Parcelable
import com.instacart.shopper.data.delivery.BagLocationEntry

/**
 * Data used to properly restore Bag Staging Activity state.
 */
data class BagStagingRestoreData(
    /** Index of current step being displayed. */
    val stepIndex: Int,
    /** Contains bag locations entered by shopper. */
    val enteredLocations: List<BagLocationEntry>,
    val bagLabelQuantity: BagLabelQuantity,
    /** Label QR code. */
    val labelQRCode: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeInt(stepIndex)
        // The list size is written first so the reader knows how many entries follow; a size of
        // zero writes no entries and reads back an empty list.
        dest.writeInt(enteredLocations.size)
        enteredLocations.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeParcelable(bagLabelQuantity, flags)
        // The QR code may be null; writeString and readString carry a null value through.
        dest.writeString(labelQRCode)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BagStagingRestoreData> {
        override fun createFromParcel(source: Parcel?): BagStagingRestoreData {
            val stepIndex = source!!.readInt()
            val size = source.readInt()
            val list: MutableList<BagLocationEntry> = ArrayList<BagLocationEntry>(size).apply {
                repeat(size) {
                    add(source.readParcelable(BagStagingRestoreData::class.java.classLoader)!!)
                }
            }
            val bagLabelQuantity = source.readParcelable<BagLabelQuantity>(BagStagingRestoreData::class.java.classLoader)!!
            val label = source.readString()
            return BagStagingRestoreData(stepIndex, list, bagLabelQuantity, label)
        }

        override fun newArray(size: Int): Array<BagStagingRestoreData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BagStagingRestoreData> = Creator()
    }
}
