/*
 * Carries a picking tag's text and color across parcels; writeToParcel and createFromParcel must
 * keep the same field order, which is text first and then the color name.
 */
package com.instacart.shopper.picking.item

import android.os.Parcel
import android.os.Parcelable
import instacart.fulfillment.public_apis.shared.design.v1.IDSColor

data class PickingTagData(
    val text: String,
    val color: IDSColor,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // The color is stored by its enum name, so the reader rebuilds it with valueOf, and a name
        // with no matching constant throws when the parcel is read.
        parcel.writeString(color.name) // Write the enum name as a String
    }

    companion object CREATOR : Parcelable.Creator<PickingTagData> {
        override fun createFromParcel(parcel: Parcel): PickingTagData = PickingTagData(
            text = parcel.readString()!!,
            color = IDSColor.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<PickingTagData?> = arrayOfNulls(size)
    }
}
