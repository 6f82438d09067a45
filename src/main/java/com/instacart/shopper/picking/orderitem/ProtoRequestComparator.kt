/*
 * Checks whether two builds of the same AddOrUpdateShopperOrderItemRequest agree, one built from a
 * map and one type-safe, and counts the outcome in client monitoring. compareProtoRequests
 * normalizes both requests through the companion helpers. These clear the picked_at and marked_at
 * timestamps and tidy custom item UPCs. The timestamps are then compared on their own with a 900
 * ms tolerance. If everything matches, the equal metric is incremented. Otherwise both full
 * requests are logged and the different metric is incremented.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_orderitemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.AddOrUpdateShopperOrderItemRequest
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemInfo
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary
import java.time.Instant
import kotlin.math.abs

class ProtoRequestComparator(
    private val clientMonitoring: ClientMonitoringApi
) {

    fun compareProtoRequests(
        mapRequest: AddOrUpdateShopperOrderItemRequest,
        typeSafeRequest: AddOrUpdateShopperOrderItemRequest,
        isComparisonEnabled: Boolean,
        requestDescription: String,
        equalMetricName: String,
        differentMetricName: String,
        nullMetricName: String
    ) {
        // When comparison is disabled, nothing is normalized, logged or counted.
        if (isComparisonEnabled) {
            val mapRequestNormalized = normalizeForComparison(mapRequest)
            val typeSafeNormalized = normalizeForComparison(typeSafeRequest)

            // Timestamps are dropped by normalization and compared with a tolerance instead
            val timestampsMatch = listOf(
                mapRequest.add?.picking_summary?.picked_at to typeSafeRequest.add?.picking_summary?.picked_at,
                mapRequest.update?.mark_found?.picking_summary?.picked_at to typeSafeRequest.update?.mark_found?.picking_summary?.picked_at,
                mapRequest.update?.replace?.picking_summary?.picked_at to typeSafeRequest.update?.replace?.picking_summary?.picked_at
            ).all { (instant1, instant2) ->
                isWithinTolerance(instant1, instant2)
            } && isWithinTolerance(
                mapRequest.update?.mark_not_found?.marked_at,
                typeSafeRequest.update?.mark_not_found?.marked_at
            )

            // Both the normalized structures and all four timestamp pairs must agree. For example,
            // picked_at values 850 ms apart still count as equal, but values 1000 ms apart do not.
            if (mapRequestNormalized == typeSafeNormalized && timestampsMatch) {
                clientMonitoring.increment(equalMetricName, null)
            } else {
                val team: Team? = Codeowner_sharedshopper_picking_orderitemimpl.CODEOWNER
                // Uses the team logger when a code owner is set. The !! throws if
                // teamTimberLoggers has no entry for that team.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.tag("ProtoRequestComparator")
                    .d("PROTO DIFF ($requestDescription): Map request:\n$mapRequest\nTypeSafe request:\n$typeSafeRequest")

                clientMonitoring.increment(differentMetricName, null)
            }
        }
    }

    companion object {
        /**
         * Two nulls match, and a null against a value does not. Two values match when their
         * epoch-millisecond difference is at most 900: 1000 and 1900 match, while 1000 and 1901 do
         * not.
         */
        private fun isWithinTolerance(instant1: Instant?, instant2: Instant?): Boolean {
            return if (instant1 == null && instant2 == null) {
                true
            } else if (instant1 != null && instant2 != null) {
                abs(instant1.toEpochMilli() - instant2.toEpochMilli()) <= 900L
            } else {
                false
            }
        }

        /**
         * Returns a copy in which each timestamp checked by isWithinTolerance is set to null and
         * each nested ItemInfo and PickingSummary is normalized. All other fields are kept, so the
         * data-class equality in compareProtoRequests still compares them.
         */
        private fun normalizeForComparison(request: AddOrUpdateShopperOrderItemRequest): AddOrUpdateShopperOrderItemRequest {
            return request.copy(
                add = request.add?.let { add ->
                    add.copy(
                        item = add.item?.normalize(),
                        picking_summary = add.picking_summary?.normalize()
                    )
                },
                update = request.update?.let { update ->
                    update.copy(
                        mark_found = update.mark_found?.let { markFound ->
                            markFound.copy(
                                picking_summary = markFound.picking_summary?.normalize()
                            )
                        },
                        replace = update.replace?.let { replace ->
                            replace.copy(
                                substitute = replace.substitute?.normalize(),
                                picking_summary = replace.picking_summary?.normalize()
                            )
                        },
                        mark_not_found = update.mark_not_found?.copy(
                            marked_at = null
                        )
                    )
                }
            )
        }

        /**
         * A UPC that is empty after trimming, or is the literal text null, becomes null. So " 0123
         * " equals "0123", and "" equals an absent UPC.
         */
        private fun ItemInfo.normalize(): ItemInfo {
            return copy(
                custom_item = custom_item?.let { customItem ->
                    customItem.copy(
                        upc = customItem.upc?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
                    )
                }
            )
        }

        /**
         * Only picked_at is cleared, so every other summary field still takes part in the equality
         * check.
         */
        private fun PickingSummary.normalize(): PickingSummary =
            copy(picked_at = null)
    }
}
