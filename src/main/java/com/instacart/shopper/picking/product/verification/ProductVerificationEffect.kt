/*
 * One-off effects the product verification screen emits: navigating to a force-mark result route,
 * going back, reporting a successful verification, or forwarding a continue-flow navigation event.
 */
package com.instacart.shopper.picking.product.verification

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.flows.navigation.core.NavigationEvent
import com.instacart.shopper.picking.forcemark.product.verification.result.ForcemarkVerificationResultRoute
import com.instacart.shopper.picking.utils.ItemPickingType

sealed class ProductVerificationEffect : MviEffect() {
    data class Navigate(val route: ForcemarkVerificationResultRoute): ProductVerificationEffect()
    object GoBack : ProductVerificationEffect()
    /**
     * addOrReplacementItem may be null, so handlers must cope with a success that carries no item.
     */
    data class SuccessVerified(val itemPickingType: ItemPickingType, val addOrReplacementItem: ISItem?): ProductVerificationEffect()
    /**
     * MatchSameItemUseCase wraps this in ProductVerificationResult.Effect.
     */
    data class ForwardFlowNavigationEvent(val navigationEvent: NavigationEvent.ContinueFlow): ProductVerificationEffect()
}
