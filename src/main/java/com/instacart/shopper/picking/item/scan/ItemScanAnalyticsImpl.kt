/*
 * Reports item scan analytics. It increments a completed-scan counter, and it builds batch.picking
 * AnalyticsEvents by merging caller properties with barcode, order item and item details.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.scan.ISBarcode

class ItemScanAnalyticsImpl(
  val analyticsApi: AnalyticsApi,
  val clientMonitoring: ClientMonitoringApi
) {

  // Counts a scan whose search result was handled
  fun trackScanCompleted() {
    clientMonitoring.increment("scan_items.scan.completed", null)
  }

  companion object {
    @JvmStatic
    fun event(
      map: Map<String, Any?>,
      orderItem: ISOrderItem?,
      item: ISItem?,
      barcode: ISBarcode?,
      eventName: String
    ): AnalyticsEvent {
      // Each block adds keys only when its source is present, so a null barcode, order item or
      // item adds nothing.
      val barcodeProperties: Map<String, Any?> = if (barcode == null) emptyMap() else buildMap {
        put("item_raw_barcode", barcode.barcode)
        put("item_normalized_barcode", barcode.extractUpc())
      }
      val orderItemProperties: Map<String, Any?> = if (orderItem == null) emptyMap() else buildMap {
        put("shopper_order_item_id", orderItem.id)
        put("order_item_id", orderItem.orderItemId)
        // The same delivery id is written under both delivery_id and order_delivery_id.
        val orderDeliveryId = orderItem.orderDeliveryId
        put("delivery_id", orderDeliveryId)
        put("order_delivery_id", orderDeliveryId)
      }
      val itemProperties: Map<String, Any?> = if (item == null) emptyMap() else buildMap {
        put("item_id", item.id)
        put("item_is_alcoholic", item.isAlcoholic)
        put("aisle_id", item.aisleId)
        put("product_id", item.productId)
      }
      // On duplicate keys, Map plus keeps the right-hand value. Caller entries therefore override
      // the barcode keys, and the order item and item keys override the caller's entries. For
      // example, a map with "item_id" 5 merged with an item whose id is 7 yields 7.
      val properties = barcodeProperties
        .plus(map)
        .plus(orderItemProperties)
        .plus(itemProperties)

      return AnalyticsEvent("batch.picking", eventName, properties)
    }
  }
}
