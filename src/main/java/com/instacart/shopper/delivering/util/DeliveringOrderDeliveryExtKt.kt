/*
 * Summarises a delivering order into the flags of RefundItems.
 */
@file:JvmName("DeliveringOrderDeliveryExtKt")

package com.instacart.shopper.delivering.util

import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivery.alcohol.refund.RefundItems
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryOrderItem

/**
 * The Rx and alcohol flags copy the delivering options. Each item flag is true only if some item
 * matches, so an empty item list gives false, and a null finalItem never counts as tobacco.
 */
internal fun DeliveringOrderDelivery.toRefundItems() = RefundItems(
  isRxDelivery = deliveringOptions.isRxDelivery,
  hasAlcoholicItems = deliveringOptions.isAlcoholic,
  hasRestrictedOtcItems = deliveringItem.items.any { item -> item.itemFlags.contains(DeliveryOrderItem.ItemFlag.ITEM_FLAG_IS_RESTRICTED_OTC_ITEM) },
  hasTobaccoItems = deliveringItem.items.any { it.finalItem?.tobacco == true }
)
