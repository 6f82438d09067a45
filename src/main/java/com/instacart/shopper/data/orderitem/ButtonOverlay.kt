/*
 * Holds an optional text entity and a required analytics event name for a button overlay, read
 * from the JSON keys text and analytics_event_name. It is passed between Android components
 * through Parcel, so writeToParcel and CREATOR must keep the same field order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ButtonOverlay(
    @Json(name = "text") val text: IDSTextEntity?,
    @Json(name = "analytics_event_name") val analyticsEventName: String,
): Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The int written before text is a presence flag: 0 means null, and 1 means the entity's own
     * parcel data follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.text.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.analyticsEventName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ButtonOverlay> = object : Parcelable.Creator<ButtonOverlay> {
            // Fields are read in the order writeToParcel wrote them, and a null analytics name in
            // the parcel throws through !!.
            override fun createFromParcel(parcel: Parcel) = ButtonOverlay(
                if (parcel.readInt() == 0) null else parcelableCreator<IDSTextEntity>().createFromParcel(parcel),
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<ButtonOverlay>(size)
        }
    }
}
