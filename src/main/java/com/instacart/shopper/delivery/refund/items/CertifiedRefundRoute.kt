/*
 * Describes navigation to the certified refund screen, passing batch and delivery ids as string
 * query parameters.
 */
package com.instacart.shopper.delivery.refund.items

import com.instacart.shopper.navigation.Route

data class CertifiedRefundRoute(val batchId: Long, val deliveryId: Long) : Route(
  path = "delivery",
  subPath = "certified_refund",
  queryParams = listOf("batch_id" to batchId.toString(), "order_delivery_id" to deliveryId.toString())
)
