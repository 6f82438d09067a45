package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger

/**
 * Capabilities for logging flow-related errors during the picking process.
 *
 * Provides structured logging for scenarios where pick items don't have
 * corresponding orderItemFlow entries.
 */
interface PickingFlowErrorLogger {

  /**
   * Logs when a pick item doesn't have a corresponding orderItemFlow entry.
   *
   * @param orderItemId The ID of the order item with missing flow
   * @param batchId The current batch ID
   * @param deliveryId The current delivery ID
   * @param values Optional additional context
   */
  fun log(
    priority: Int = Logger.Level.ERROR.priority,
    orderItemId: Long,
    batchId: Long,
    deliveryId: Long,
    message: String,
    throwable: Throwable? = null,
    vararg values: LogValue,
  )
}
