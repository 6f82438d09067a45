/*
 * A two-constant Parcelable enum that is written to a Parcel and read back by its constant name.
 */
package com.instacart.shopper.picking.item.search

import android.os.Parcel
import android.os.Parcelable

enum class ItemSearchReturnMode : Parcelable {
    PROCESS_ITEM,
    RETURN_ITEM;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ItemSearchReturnMode> {
        /**
         * The !! throws if the stored string is null, and valueOf throws if the name is unknown.
         */
        override fun createFromParcel(parcel: Parcel): ItemSearchReturnMode = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ItemSearchReturnMode?> = arrayOfNulls(size)
    }
}
