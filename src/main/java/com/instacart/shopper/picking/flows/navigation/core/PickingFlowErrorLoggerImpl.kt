/*
 * Logs picking-flow errors under the "UnfoundFlow" tag and puts the order item, batch and delivery
 * IDs ahead of any values the caller supplies. Without a throwable it logs at warning level and
 * does not use the requested priority. With a throwable, the priority is mapped to a logger level.
 * The logger is the team's Timber logger when a code owner is set, and the default TimberLogger
 * otherwise.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_coreimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * Logs flow-related errors during the picking process, tagged "UnfoundFlow",
 * together with the order item, batch and delivery IDs.
 */
class PickingFlowErrorLoggerImpl : PickingFlowErrorLogger {
  override fun log(
    priority: Int,
    orderItemId: Long,
    batchId: Long,
    deliveryId: Long,
    message: String,
    throwable: Throwable?,
    vararg values: LogValue,
  ) {
    val defaultValues = listOf(
      LogValue("original_order_item_id", orderItemId.toString()),
      LogValue("batch_id", batchId.toString()),
      LogValue("delivery_id", deliveryId.toString()),
    )

    // The default IDs come first, so the caller's extra values follow them in their given order.
    val allValues = defaultValues + values.toList()
    if (throwable == null) {
      val team = Codeowner_sharedshopper_picking_flows_navigation_coreimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("UnfoundFlow")
        .w(
          message,
          *allValues.toTypedArray(),
        )
    } else {
      val team = Codeowner_sharedshopper_picking_flows_navigation_coreimpl.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.tag("UnfoundFlow").log(
        Logger.Level.fromPriority(priority),
        throwable,
        message,
        *allValues.toTypedArray(),
      )
    }
  }
}
