/*
 * Models the two kinds of rows the adapter shows: a delivery header, or one order item together
 * with its batch and delivery.
 */
package com.instacart.shopper.checkout.bypass.action_required

import androidx.annotation.StringRes
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem

sealed class ISPSBypassActionRequiredAdapterItem {
    /**
     * The header view holder shows headerText when it is non-empty and otherwise loads
     * fallbackHeaderResource.
     */
    data class Header(
        val batch: ISBatch,
        val delivery: ISOrderDelivery,
        val headerText: String,
        @StringRes val fallbackHeaderResource: Int
    ) : ISPSBypassActionRequiredAdapterItem()

    data class OrderItem(
        val batch: ISBatch,
        val delivery: ISOrderDelivery,
        val orderItem: ISOrderItem
    ) : ISPSBypassActionRequiredAdapterItem()
}
