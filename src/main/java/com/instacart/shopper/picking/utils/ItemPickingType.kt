/*
 * Names the kind of picking action on an item and can be put in a Parcel by writing its constant
 * name.
 */
package com.instacart.shopper.picking.utils

import android.os.Parcel
import android.os.Parcelable

enum class ItemPickingType: Parcelable {
    ITEM_FOUND_OR_REPLACE,
    CREATE_PARTIAL_REPLACEMENT,
    UPDATE_PARTIAL_REPLACEMENT;

    /**
     * True for both partial-replacement kinds, false only for ITEM_FOUND_OR_REPLACE.
     */
    fun isPartialReplacement() = this == CREATE_PARTIAL_REPLACEMENT || this == UPDATE_PARTIAL_REPLACEMENT

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemPickingType> {
        override fun createFromParcel(parcel: Parcel): ItemPickingType {
            // Reads back the name from writeToParcel; a null or unknown name throws instead of
            // defaulting.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ItemPickingType?> {
            return arrayOfNulls(size)
        }
    }
}
