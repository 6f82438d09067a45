/*
 * Lists the one-off actions that the result screen's logic can ask the view layer to perform.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.utils.ItemPickingType

sealed class ForcemarkVerificationResultEffect : MviEffect() {
    /**
     * Finish is a plain class with no fields, so two instances never compare equal.
     */
    class Finish : ForcemarkVerificationResultEffect()

    /**
     * Carries everything the quantify screen needs: the ids, the item and how it is being picked.
     */
    data class MoveToQuantifyScreen(
        val batchId: Long,
        val deliveryId: Long,
        val orderItemId: Long,
        val item: ISItem,
        val itemPickingType: ItemPickingType,
    ) : ForcemarkVerificationResultEffect()

    /**
     * Starts the unfound flow for the identified item. The flow type is limited to the UnfoundFlow
     * subtype.
     */
    data class StartUnfoundFlow(
        val itemIdentifier: ItemIdentifier,
        val flowType: FlowType.UnfoundFlow
    ) : ForcemarkVerificationResultEffect()

    /**
     * Hands off any picking route for generic navigation.
     */
    data class Navigate(
        val route: Route.PickingRoute
    ) : ForcemarkVerificationResultEffect()
}
