/*
 * Declares the screen's single effect type, which wraps a picking-flow NavigationEvent inside an
 * MviEffect.
 */
package com.instacart.shopper.picking.recommended.replacements

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent

sealed class RecommendedReplacementsEffect : MviEffect() {
    data class ForwardFlowNavigationEvent(val navigationEvent: NavigationEvent) : RecommendedReplacementsEffect()
}
