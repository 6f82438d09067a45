package com.instacart.shopper.network.connectivity.banner

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEventRetailerWifiHalfSheetDisplayed
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWifiSetting

/**
 * Analytics of the retailer Wi-Fi half sheet. Ids the meta type does not carry are sent as 0.
 */
class RetailerWifiAnalytics(val analyticsApi: AnalyticsApi) {

  fun halfSheetDisplayed(meta: OmegaMeta) {
    analyticsApi.trackEvent(
        StructuredEventRetailerWifiHalfSheetDisplayed(
            batchId = meta.batchId(),
            orderDeliveryId = meta.orderDeliveryIdOrZero(),
            warehouseId = meta.warehouseIdOrZero(),
            warehouseLocationId = meta.warehouseLocationIdOrZero(),
        )
    )
  }

  /**
   * A "retailer_wifi" event for [action], e.g. "successful_connect", carrying the batch, delivery
   * and warehouse ids and, when the meta has one, the retailer's Wi-Fi name.
   */
  fun event(meta: OmegaMeta, action: String): AnalyticsEvent {
    val properties = buildMap<String, Any> {
      put("batch_id", meta.batchId())
      put("order_delivery_id", meta.orderDeliveryIdOrZero())
      put("warehouse_id", meta.warehouseIdOrZero())
      put("warehouse_location_id", meta.warehouseLocationIdOrZero())
      (meta as? OmegaMetaWithWifiSetting)?.wifiSetting?.name?.let { put("wifi_name", it) }
    }
    return AnalyticsEvent(event = "retailer_wifi", action = action, properties = properties)
  }
}

internal fun OmegaMeta.orderDeliveryIdOrZero(): Long =
    (this as? OmegaMetaWithDeliveries)?.orderDeliveryId() ?: 0L

internal fun OmegaMeta.warehouseIdOrZero(): Long = (this as? OmegaMetaWithWarehouse)?.warehouseId ?: 0L

internal fun OmegaMeta.warehouseLocationIdOrZero(): Long =
    (this as? OmegaMetaWithWarehouse)?.warehouseLocationId ?: 0L
