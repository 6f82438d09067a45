/*
 * Declares the closed set of one-off effects a replacement list can emit. Each is a data class
 * with no behaviour of its own. LaunchUniversalScan, Refund and ShopItemLater all carry the same
 * batch id, delivery id and order item, which ties each of these effects to one specific item.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.navigation.Route

sealed class ReplacementListEffect: MviEffect() {
    data class LaunchUniversalScan(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem,
    ) : ReplacementListEffect()

    /**
     * The product ids of the replacements to flash.
     */
    data class PickToLightAutoFlashReplacements(
        val productIds: List<Long>
    ) : ReplacementListEffect()

    data class Navigate(val route: Route.PickingRoute): ReplacementListEffect()

    /**
     * The reason is free text, and nothing here limits which values it can take.
     */
    data class Refund(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem,
        val reason: String,
    ): ReplacementListEffect()

    data class ShopItemLater(
        val batchId: Long,
        val deliveryId: Long,
        val orderItem: ISOrderItem,
    ): ReplacementListEffect()

    /**
     * When no id is given, the orientation id defaults to select_replacement.
     */
    data class ShowOrientation(
        val orientationId: String = "select_replacement"
    ): ReplacementListEffect()

}
