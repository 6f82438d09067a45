/*
 * Reports each ESL flash status change as one analytics event. Enum arguments are sent as their
 * string values, and the ids and timing are sent as raw numbers.
 */
package com.instacart.shopper.picking.p2l

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent

class PickToLightAnalyticsImpl(
    val analyticsApi: AnalyticsApi,
) {
    fun trackStatusChange(
        productId: Long,
        warehouseLocationId: Long,
        batchId: Long,
        eslStatus: EslStatus,
        statusChangeSource: StatusChangeSource,
        itemFlowType: ItemFlowType?,
        flashReason: FlashReason?,
        secondsToFlash: Long,
    ) {
        // Null itemFlowType or flashReason still puts its key in the map, with a null value.
        // event_version is fixed at 1.0 for every call.
        analyticsApi.track(
            AnalyticsEvent(
                event = "carrot_tags_shopper_esl_flash_status_changed",
                properties = mapOf(
                    "batch_id" to batchId,
                    "product_id" to productId,
                    "esl_status" to eslStatus.value,
                    "status_change_source" to statusChangeSource.value,
                    "warehouse_location_id" to warehouseLocationId,
                    "item_flow_type" to itemFlowType?.value,
                    "flash_reason" to flashReason?.value,
                    "seconds_to_flash" to secondsToFlash,
                    "event_version" to 1.0,
                ),
            ),
        )
    }
}
