/*
 * Sends one analytics event per item scan, tagged with the batch, the order item and whether the
 * scan began from the item list.
 */
package com.instacart.shopper.automate.item.scan.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class AutomateItemScanAnalyticsImpl(
    private val analyticsApi: AnalyticsApi
) {
    fun itemScan(batchId: Long, itemId: Long, fromItemList: Boolean) {
        // The item id is reported under the key order_item_id.
        analyticsApi.track(
            AnalyticsEvent(
                event = "automate.item_scan",
                properties = mapOf(
                    "batch_id" to batchId,
                    "order_item_id" to itemId,
                    "from_item_list" to fromItemList
                )
            )
        )
    }
}
