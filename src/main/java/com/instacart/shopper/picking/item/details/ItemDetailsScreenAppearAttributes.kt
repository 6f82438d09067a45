/*
 * Lazily supplies screen-appear extras: delivery and replacement ids from the analytics instance,
 * overridden by any same-named caller extras.
 */
package com.instacart.shopper.picking.item.details

internal class ItemDetailsScreenAppearAttributes(
    private val impl: ItemDetailsAnalyticsImpl,
    private val map: Map<String, Any?>
) : Function0<Map<String, Any?>> {
    override fun invoke() =
        mapOf(
            "order_delivery_id" to impl.deliveryId,
            "replacement_item_id" to impl.replacementItemId
        ) + map
}
