/*
 * Holds a replacement-choice screen's title, description, replacement items, optional footer
 * button and analytics event name, and carries them through a hand-written Parcelable layout.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class MultipleOptionReplacementFlow(
    val title: String?,
    val description: String?,
    val specificReplacementItems: List<SpecificReplacementItem>,
    val lookForDifferentOptionsFooter: Button?,
    val analyticsEventName: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in a fixed order that createFromParcel reads back exactly. For example, two
     * items and no footer give title, description, 2, item, item, 0, analyticsEventName.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeInt(specificReplacementItems.size)
        specificReplacementItems.forEach {
            it.writeToParcel(dest, flags)
        }
        // An int flag comes first, 0 for absent and 1 for present, so the reader knows whether a
        // Button follows.
        if (lookForDifferentOptionsFooter == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lookForDifferentOptionsFooter.writeToParcel(dest, flags)
        }
        dest.writeString(analyticsEventName)
    }

    companion object CREATOR : Parcelable.Creator<MultipleOptionReplacementFlow> {
        override fun createFromParcel(`in`: Parcel): MultipleOptionReplacementFlow {
            return MultipleOptionReplacementFlow(
                `in`.readString(),
                `in`.readString(),
                ArrayList<SpecificReplacementItem>().apply {
                    // The count written before the items says how many of them to read.
                    repeat(`in`.readInt()) {
                        add(SpecificReplacementItem.CREATOR.createFromParcel(`in`))
                    }
                },
                `in`.readInt().let {
                    if (it == 0) null else Button.CREATOR.createFromParcel(`in`)
                },
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MultipleOptionReplacementFlow?> {
            return arrayOfNulls(size)
        }
    }
}
