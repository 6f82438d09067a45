/*
 * Holds one step of an unfound-item flow as five optional parts, parcelable for Android and
 * serialized by Moshi through a generated adapter keyed on these property names.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UnfoundFlowStep(
    val unfoundPrompt: UnfoundPrompt?,
    val orientationPrompt: OrientationPrompt?,
    val replacementRecommendationsFlow: ReplacementRecommendationsFlow?,
    val refundFlow: RefundFlow?,
    val selectReplacementOptionsFlow: SelectReplacementOptionsFlow?
) : FlowStep(), Parcelable {

}
