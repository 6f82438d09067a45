/*
 * Builds the ordered list of instruction steps for a delivering order. Review steps come first, in
 * the order the delivery lists them, then one DISABLED step for each delivery instruction step.
 * The injected delivery and batch ids are used only to tag analytics when a scan is requested with
 * no items.
 */
package com.instacart.shopper.delivering.util

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.StepState
import com.instacart.shopper.data.delivery.StepType
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep
import com.instacart.shopper.log.Codeowner_sharedshopper_delivering_utilpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.BatchId
import javax.inject.Named

class DeliveryInstructUtil(
  @param:Named("order_delivery_id") val deliveryId: Long,
  val analyticsApi: AnalyticsApi,
  val batchId: BatchId,
) {

  fun createSteps(
    delivery: DeliveringOrderDelivery,
  ): ArrayList<DeliveryInstructStep> = buildList {
    // The inner list gathers the review steps; map runs only for its side effects, and its result
    // is dropped.
    buildList {
      delivery.deliveringOptions.reviewSteps.map {
        when (it) {
          is OrderReviewStep.GatherBagsData -> {
            add(DeliveryInstructStep(StepType.GATHER_ITEMS, StepState.DISABLED))
          }
          is OrderReviewStep.BagScanData -> {
            // Bag scans and item scans both map to SCAN_ITEMS_BAGS.
            add(DeliveryInstructStep(StepType.SCAN_ITEMS_BAGS, StepState.DISABLED))
          }
          is OrderReviewStep.MoveItemStepData -> {
            add(MoveItems.copy())
          }
          is OrderReviewStep.ItemScanData -> {
            // An item scan with no cached items adds no step and is tracked and logged instead, so
            // the list simply skips it.
            if (delivery.deliveringItem.items.isNotEmpty()) {
              add(
                DeliveryInstructStep(
                  StepType.SCAN_ITEMS_BAGS,
                  StepState.DISABLED
                )
              )
            } else {
              analyticsApi.track(
                AnalyticsEvent(
                  "batch.delivering.delivering_to_customer.scan_requested_with_empty_item_cache", properties = mapOf(
                    "delivery_id" to deliveryId,
                    "order_delivery_id" to deliveryId,
                    "batch_id" to batchId.value
                  )
                )
              )
              val team: Team? = Codeowner_sharedshopper_delivering_utilpublic.CODEOWNER
              // Uses the team's logger when a code owner is set, and otherwise the default
              // TimberLogger.
              val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
              logger.w("scan_requested_with_empty_item_cache deliveryId: ${delivery.orderDeliveryId}")
            }
          }
        }
      }
    }.also { addAll(it) }

    // Instruction steps keep only their type, and every one starts DISABLED whatever its incoming
    // state.
    delivery.deliveryInstructionSteps.map {
      DeliveryInstructStep(
        type = it.type,
        state = StepState.DISABLED
      )
    }.also { addAll(it) }
  }.let { ArrayList(it) }
}
