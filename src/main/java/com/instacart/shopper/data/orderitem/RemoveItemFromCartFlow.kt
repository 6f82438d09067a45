/*
 * Holds a step's optional title, description, item row and footer button plus a required analytics
 * event name, and moves it as JSON through a Moshi adapter or inside an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, with a 0/1
 * presence flag before each nullable nested object. If either side changes alone, reading lands on
 * the wrong bytes.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveItemFromCartFlow(
    val title: String?,
    val description: String?,
    val itemRow: PickingItemRow?,
    val footer: Button?,
    val analyticsEventName: String
) : ItemChangeFlow, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveItemFromCartFlow> = Creator()

    }

    class Creator : Parcelable.Creator<RemoveItemFromCartFlow> {
        override fun createFromParcel(source: Parcel) = RemoveItemFromCartFlow(
            title = source.readString(),
            description = source.readString(),
            // A leading 0 marks an absent nested value
            itemRow = if (source.readInt() == 0) null else parcelableCreator<PickingItemRow>().createFromParcel(source),
            footer = if (source.readInt() != 0) Button.CREATOR.createFromParcel(source) else null,
            analyticsEventName = source.readString()!!
        )

        override fun newArray(size: Int): Array<RemoveItemFromCartFlow?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        // Only a present row gets the flag 1 followed by its own data, which is what
        // createFromParcel checks before building a PickingItemRow.
        if (itemRow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            itemRow.writeToParcel(dest, flags)
        }
        if (footer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            footer.writeToParcel(dest, flags)
        }
        dest.writeString(analyticsEventName)
    }
}
