/*
 * Holds a picking progress pair, current and total, mapped to JSON through Moshi's generated
 * adapter and passed between Android components as a hand-written Parcelable.
 */
package com.instacart.shopper.omega.state.meta.picking

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PickingStep(
    @Json(name = "current")
    val current: Int,
    @Json(name = "total")
    val total: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PickingStep> {
        override fun createFromParcel(parcel: Parcel): PickingStep {
            // The two ints are read as current and then total, which is the order writeToParcel
            // writes them; swapping either side swaps the values silently.
            return PickingStep(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PickingStep?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(current)
        parcel.writeInt(total)
    }
}
