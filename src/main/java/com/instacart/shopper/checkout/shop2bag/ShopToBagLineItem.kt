/*
 * Holds one shop-to-bag line's pricing, quantity and scan data; the secondary constructor derives
 * it from a CheckoutOrderItem.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.toDouble
import com.instacart.shopper.data.rpc.toISOrderItemScan
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutOrderItem

data class ShopToBagLineItem(
    val currency: String?,
    val costPricePerUnit: Double,
    val barcodeQuantity: Int,
    val scan: ISOrderItemScan?,
    val hasDynamicId: Boolean
) {

    /**
     * A missing final_item or cost price gives a cost of 0.0 and a null currency; only the first
     * scan is kept, and it is null when there are no scans.
     */
    constructor(
        item: CheckoutOrderItem,
        barcodeQuantity: Int,
        hasDynamicId: Boolean,
    ) : this(
        currency = item.final_item?.price_per_unit?.currency_code,
        costPricePerUnit = item.final_item?.cost_price_per_unit?.let { it.toDouble() } ?: 0.0,
        barcodeQuantity = barcodeQuantity,
        scan = item.scans.firstOrNull()?.toISOrderItemScan(),
        hasDynamicId = hasDynamicId
    )
}
