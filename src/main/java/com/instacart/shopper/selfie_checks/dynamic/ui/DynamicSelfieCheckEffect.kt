package com.instacart.shopper.selfie_checks.dynamic.ui

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.garsavex.GarsavexRequest

/**
 * One-off effects: launch the Garsavex flow, or report completion with its report id.
 */
sealed class DynamicSelfieCheckEffect : MviEffect() {
    data class ShowSelfieCheck(
        val request: GarsavexRequest,
    ) : DynamicSelfieCheckEffect()

    data class SelfieCheckCompleted(
        val reportId: String,
    ): DynamicSelfieCheckEffect()
}
