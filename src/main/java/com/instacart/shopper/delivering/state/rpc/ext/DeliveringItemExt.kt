/*
 * Formats a delivered item's name with its quantity as rich text, and orders items by how they
 * were picked.
 */
package com.instacart.shopper.delivering.state.rpc.ext

import android.content.res.Resources
import com.instacart.shopper.composite_text.spanned.SpannedRichText
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.picking.utils.buildDisplayQuantityString
import com.instacart.shopper.picking.utils.qtyString
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem

fun DeliveringOrderDelivery.DeliveringItem.Item.formattedDisplayNameRichText(
    resources: Resources,
    orderItem: ISItem?,
): SpannedRichText? {
    // With no order item the result is null. Otherwise the quantity string is built from
    // deliveredQuantity, and the HTML result is parsed into rich text.
    return orderItem?.let {
        buildDisplayQuantityString(resources, it, it.qtyString(deliveredQuantity))
            .parseAsHtmlRichText()
    }
}

/**
 * Orders items by how they were picked: scanner, force button, button, admin, then everything else.
 */
fun List<DeliveringOrderDelivery.DeliveringItem.Item>.sortScannable(): List<DeliveringOrderDelivery.DeliveringItem.Item> =
    sortedBy {
        // sortedBy is stable, so items of equal rank keep their input order. For example, admin,
        // scanner, button sorts to scanner, button, admin, and any unlisted value ranks last.
        when (it.pickedVia) {
            DeliveryOrderItem.PickedVia.PICKED_VIA_SCANNER -> 0
            DeliveryOrderItem.PickedVia.PICKED_VIA_FORCE_BUTTON -> 1
            DeliveryOrderItem.PickedVia.PICKED_VIA_BUTTON -> 2
            DeliveryOrderItem.PickedVia.PICKED_VIA_ADMIN -> 3
            else -> 4
        }
    }
