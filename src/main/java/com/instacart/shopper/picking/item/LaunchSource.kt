package com.instacart.shopper.picking.item

import android.os.Parcel
import android.os.Parcelable

enum class LaunchSource : Parcelable {
    UNFOUND_FLOW_REPLACEMENT, PARTIAL_REPLACEMENT, OTHER;

    override fun describeContents(): Int = 0

    /**
     * Stored by name, so constant order may change freely, but renaming a constant breaks reading
     * older parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name) // Write the enum name as a String
    }

    companion object CREATOR : Parcelable.Creator<LaunchSource> {
        override fun createFromParcel(source: Parcel): LaunchSource =
            valueOf(source.readString()!!) // Read back into the enum value

        override fun newArray(size: Int): Array<LaunchSource?> = arrayOfNulls(size)
    }
}
