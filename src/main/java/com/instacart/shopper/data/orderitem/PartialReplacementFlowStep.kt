/*
 * Represents one entry of a partial replacement flow's step list, in which any of four sub-flows
 * may be present: introduction, recommendations, refund and select options. It can be passed in a
 * Parcel. Each sub-flow is written as a 0/1 presence flag followed by its own parcel data, and
 * CREATOR reads the four back in the same fixed order.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialReplacementFlowStep(
    val partialReplacementIntroductionFlow: PartialReplacementIntroductionFlow?,
    val replacementRecommendationsFlow: ReplacementRecommendationsFlow?,
    val refundFlow: RefundFlow?,
    val selectReplacementOptionsFlow: SelectReplacementOptionsFlow?
): FlowStep(), Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PartialReplacementFlowStep> {
            // Three sub-flows are rebuilt through parcelableCreator and the last through
            // SelectReplacementOptionsFlow.CREATOR. Each must consume exactly the bytes its
            // writeToParcel produced, or every later field is misread.
            override fun createFromParcel(parcel: Parcel) = PartialReplacementFlowStep(
                if (parcel.readInt() != 0) parcelableCreator<PartialReplacementIntroductionFlow>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<ReplacementRecommendationsFlow>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<RefundFlow>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SelectReplacementOptionsFlow.CREATOR.createFromParcel(parcel) else null
            )

            override fun newArray(size: Int) = arrayOfNulls<PartialReplacementFlowStep>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * All four fields may be null, which gives four 0 flags. With only refundFlow set, the layout
     * is 0, 0, 1, refund data, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (partialReplacementIntroductionFlow == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            partialReplacementIntroductionFlow.writeToParcel(dest, flags)
        }

        if (replacementRecommendationsFlow == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            replacementRecommendationsFlow.writeToParcel(dest, flags)
        }

        if (refundFlow == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            refundFlow.writeToParcel(dest, flags)
        }

        if (selectReplacementOptionsFlow == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            selectReplacementOptionsFlow.writeToParcel(dest, flags)
        }
    }
}
