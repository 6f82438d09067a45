/*
 * Carries optional thresholds and a warning message for the partial replacement flow, and is
 * parcelled with the same flag-then-value layout as its parent. Each nullable field is written as
 * 0 when absent, or as 1 followed by its value. createFromParcel reads them back in that same
 * order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialReplacementFlowConfig(
    val quantityDeltaThreshold: Int?,
    val weightPercentageThreshold: Double?,
    val quantifyInformation: PickingItemWarningMessage?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartialReplacementFlowConfig> {
            // The warning message is rebuilt through parcelableCreator, so its own writeToParcel
            // must have written it at exactly this position.
            override fun createFromParcel(parcel: Parcel) = PartialReplacementFlowConfig(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcelableCreator<PickingItemWarningMessage>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<PartialReplacementFlowConfig>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (quantityDeltaThreshold == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(quantityDeltaThreshold)
        }

        if (weightPercentageThreshold == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(weightPercentageThreshold)
        }

        if (quantifyInformation == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            quantifyInformation.writeToParcel(dest, flags)
        }
    }
}
