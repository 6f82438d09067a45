package com.instacart.shopper.selfie_checks.dynamic.ui

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import com.instacart.shopper.garsavex.GarsavexResponse

/**
 * Screen inputs: the initial load, the user choosing to continue, the Garsavex response, and
 * lifecycle transitions.
 */
sealed class DynamicSelfieCheckEvent : MviEvent() {
    data class LoadScreen(val data: DynamicSelfieCheckResult): DynamicSelfieCheckEvent()
    data object ContinueForSelfie: DynamicSelfieCheckEvent()
    data class HandleSelfieResponse(
        val result: GarsavexResponse,
    ) : DynamicSelfieCheckEvent()
    data object OnForeground : DynamicSelfieCheckEvent()
    data object OnBackground: DynamicSelfieCheckEvent()
    data object OnDestroy: DynamicSelfieCheckEvent()
}
