/*
 * Lists the outcomes of the view model's processing: an effect to emit, an error whose throwable
 * may be null, or loaded content with its analytics data.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.mvi.MviResult

sealed class PartialReplacementIntroductionResult : MviResult() {

    data class Effect(
        val effect: PartialReplacementIntroductionEffect
    ) : PartialReplacementIntroductionResult()

    data class Error(val throwable: Throwable?) : PartialReplacementIntroductionResult()

    data class ScreenLoad(
        val content: Content,
        val analyticsData: AnalyticsData
    ) : PartialReplacementIntroductionResult()
}
