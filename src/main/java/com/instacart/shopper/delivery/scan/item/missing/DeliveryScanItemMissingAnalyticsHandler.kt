/*
 * Injected holder of the batch id, the delivery id bound under `order_delivery_id`, and the
 * analytics API.
 */
package com.instacart.shopper.delivery.scan.item.missing

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Inject
import javax.inject.Named

data class DeliveryScanItemMissingAnalyticsHandler @Inject constructor(
  val batchId: BatchId,
  @Named("order_delivery_id") internal val deliveryId: Long,
  internal val analytics: AnalyticsApi,
)
