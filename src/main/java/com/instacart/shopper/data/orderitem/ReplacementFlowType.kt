/*
 * Lists the kinds of replacement flow and parcels each constant as its name string, which Creator
 * turns back with valueOf. Renaming a constant changes what is written and read, while reordering
 * constants does not. valueOf throws IllegalArgumentException for a name the enum lacks.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable

enum class ReplacementFlowType: Parcelable {
    INVALID_REPLACEMENT_FLOW_UNKNOWN,
    INVALID_REPLACEMENT_FLOW_DEFAULT,
    INVALID_REPLACEMENT_FLOW_REPLACE,
    INVALID_REPLACEMENT_FLOW_REFUND,
    INVALID_REPLACEMENT_FLOW_ENFORCE_REFUND;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplacementFlowType> = Creator()
    }

    class Creator : Parcelable.Creator<ReplacementFlowType> {
        override fun createFromParcel(source: Parcel) = ReplacementFlowType.valueOf(source.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ReplacementFlowType>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
