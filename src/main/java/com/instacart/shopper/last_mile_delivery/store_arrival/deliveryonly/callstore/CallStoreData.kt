/*
 * Holds the call-store screen's content as immutable values that CallStoreDataTransformer fills
 * from the screen-details response; subtitle, footer button, order details and info sheet are null
 * when the response lacks them.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.deliveryonly.callstore

import com.instacart.design.shopper.atoms.icons.IdentifierIcons

import java.util.ArrayList

data class CallStoreData(
    val title: String,
    val subtitle: String?,
    val footerButton: FooterButtonData?,
    val callButtonText: String,
    val orderDetails: OrderDetailsData?,
    val callStoreInfoSheet: InformationSheetData?,
) {
    /**
     * orderItems keeps the response's item order, one entry per item, and is empty rather than
     * null when there are no items.
     */
    data class OrderDetailsData(
        val title: String,
        val orderItems: ArrayList<OrderItemData>
    )

    data class OrderItemData(
        val title: String,
        val subtitle: String?,
        val tertiary: String?,
        val batchRank: IdentifierIcons?
    )

    data class FooterButtonData(
        val title: String,
        val delaySeconds: Long
    )

    data class InformationSheetData(
        val imageUrl: String?,
        val title: String,
        val description: String,
        val buttonLabel: String
    )
}
