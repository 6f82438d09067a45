/*
 * Holds the ordered replacement steps together with an optional config and the customer-ordered
 * quantity and weight. It is read from JSON through Moshi and can be passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in lockstep:
 * the step count comes first, then each step's own fields, then a 0/1 presence flag before each
 * nullable value.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialReplacementFlow(
    val partialReplacementSteps: List<PartialReplacementFlowStep>,
    val config: PartialReplacementFlowConfig?,
    val customerOrderedQuantity: Double?,
    val customerOrderedWeight: Double?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartialReplacementFlow> {
            // Reads in exactly the order writeToParcel wrote. For example, two steps, a null
            // config, quantity 3.0 and a null weight arrive as 2, step, step, 0, 1, 3.0, 0.
            override fun createFromParcel(parcel: Parcel) = PartialReplacementFlow(
                (0 until parcel.readInt()).map { PartialReplacementFlowStep.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() != 0) PartialReplacementFlowConfig.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )

            override fun newArray(size: Int) = arrayOfNulls<PartialReplacementFlow>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Steps get no presence flags of their own because the list type holds only non-null
        // steps.
        dest.writeInt(partialReplacementSteps.size)

        for (obj in partialReplacementSteps) {
            obj.writeToParcel(dest, flags)
        }

        if (config == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            config.writeToParcel(dest, flags)
        }

        if (customerOrderedQuantity == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(customerOrderedQuantity)
        }

        if (customerOrderedWeight == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(customerOrderedWeight)
        }
    }
}
