/*
 * Lists the one-off effects the screen's view model can emit: closing the screen, or wrapping a
 * ContinueFlow navigation event to forward.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class PartialReplacementIntroductionEffect : MviEffect() {

    data object CloseScreen: PartialReplacementIntroductionEffect()
    data class ForwardFlowNavigationEvent(
        val navigationEvent: NavigationEvent.ContinueFlow
    ): PartialReplacementIntroductionEffect()
}
