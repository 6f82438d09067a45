/*
 * Builds analytics properties and sends a validation-error event for a manually added item, and
 * increments a monitoring counter when validation is skipped for lack of a cost unit.
 * getDefaultProperties writes both delivery-id keys, merges the caller's extraData, and adds
 * total_time from timeIntervals. trackValidation starts from that map and overwrites or adds
 * order-item and picked-item fields before tracking. timeIntervals is shared mutable state, and
 * its contents at call time decide whether total_time is sent.
 */
package com.instacart.shopper.picking.item.add.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.util.TimeInterval
import com.instacart.shopper.picking.item.add.analytics.ValidationSkippedNoCostUnitEventType.INPUT_UPDATE
import com.instacart.shopper.picking.item.add.analytics.ValidationSkippedNoCostUnitEventType.PRICE_UPDATE
import com.instacart.shopper.picking.item.add.analytics.ValidationSkippedNoCostUnitEventType.WEIGHT_QUANTITY_UPDATE
import com.instacart.shopper.picking.validations.ValidationItem

class ItemAddAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi,
    private val clientMonitoring: ClientMonitoringApi
) {
    /**
     * Nothing in this class adds to the list; whatever it holds when properties are built is
     * summed into total_time.
     */
    internal val timeIntervals = mutableListOf<TimeInterval>()

    fun getDefaultProperties(orderDeliveryId: Long, extraData: Map<String, Any?>): HashMap<String, Any?> {
        val properties = hashMapOf<String, Any?>()
        properties["delivery_id"] = orderDeliveryId
        properties["order_delivery_id"] = orderDeliveryId

        // extraData is merged after the delivery ids, so an extraData "delivery_id" replaces the
        // parameter's value, while a "total_time" in extraData is replaced below when intervals
        // exist.
        extraData.forEach(properties::put)

        if (timeIntervals.isNotEmpty()) {
            // Intervals of 1.5 s and 2.0 s give 3.5. An empty list leaves total_time out entirely
            // rather than sending 0.0.
            val totalTime = timeIntervals.fold(0.0) { acc, cur -> acc + cur.seconds() }
            properties["total_time"] = totalTime
        }

        return properties
    }

    fun trackValidation(
        orderDeliveryId: Long,
        extraData: Map<String, Any?>,
        orderItem: ISOrderItem?,
        validationItem: ValidationItem,
        validationMessage: String?
    ) {
        val properties = getDefaultProperties(orderDeliveryId, extraData).apply {
            // With a null orderItem the id keys are never written and both delivery ids keep the
            // value passed in.
            orderItem?.run {
                this@apply["shopper_order_item_id"] = id
                this@apply["order_item_id"] = orderItemId
                // The order item's own delivery id overrides the one passed in
                this@apply["delivery_id"] = this@run.orderDeliveryId
                this@apply["order_delivery_id"] = this@run.orderDeliveryId
            }

            // Unlike the block above, these keys are always written, with null values when
            // orderItem is null.
            this@apply["ordered_item_quantity"] = orderItem?.orderedQuantity
            this@apply["ordered_item_weight"] = orderItem?.orderedWeight
            this@apply["ordered_item_price"] = orderItem?.orderedTotalPrice
            this@apply["picked_item_id"] = 0
            this@apply["picked_item_quantity"] = validationItem.quantity.toDouble()
            this@apply["picked_item_weight"] = validationItem.weight
            // Cents become currency units, so 1299 is sent as 12.99; a null price leaves the key
            // absent instead of null.
            validationItem.priceInCents?.let { this@apply["picked_item_price"] = it / 100.0 }
            this@apply["is_replacing"] = validationItem.isReplacement

            this@apply["validation_message"] = validationMessage
        }

        analyticsApi.track(AnalyticsEvent("batch.picking.add_item_manually", "validation_error", properties))
    }

    fun trackValidationSkippedNoCostUnit(
        batchId: Long,
        deliveryId: Long,
        eventType: ValidationSkippedNoCostUnitEventType
    ) {
        // The when is exhaustive over the enum, so adding a constant forces a new tag value here.
        val message = when (eventType) {
            INPUT_UPDATE -> "unit_input_update"
            PRICE_UPDATE -> "unit_price_update"
            WEIGHT_QUANTITY_UPDATE -> "unit_weight_quantity_update"
        }

        // Every id is converted to a string tag.
        clientMonitoring.increment(
            metricName = "item_add_validation_skipped_no_cost_unit",
            tags = MetricTags().apply {
                storage["batch_id"] = batchId.toString()
                storage["order_delivery_id"] = deliveryId.toString()
                storage["event_type"] = message
            }
        )
    }
}
