package com.instacart.shopper.picking.item

import android.os.Parcel
import android.os.Parcelable

enum class ActionsVisibility : Parcelable {
    SHOW_ALL, SHOW_PRIMARY_ACTION_ONLY, HIDE_ALL;

    override fun describeContents(): Int = 0

    /**
     * The name, not the ordinal, goes into the parcel, so constants can be reordered, but renaming
     * one breaks reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name) // Write the enum name as a String
    }

    companion object CREATOR : Parcelable.Creator<ActionsVisibility> {
        override fun createFromParcel(source: Parcel): ActionsVisibility =
            valueOf(source.readString()!!) // Read back into the enum value

        override fun newArray(size: Int): Array<ActionsVisibility?> = arrayOfNulls(size)
    }
}
