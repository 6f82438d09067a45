/*
 * Extension helpers on ISBatch for runner batches. They classify a batch as a runner-customer
 * handoff and take its first order delivery as the runner delivery. They then use those two
 * answers, plus whether the customer has arrived, to choose the runner screen title.
 */
package com.instacart.shopper.batch_accept_iss

import android.content.res.Resources
import com.instacart.shopper.batch.accept.iss.impl.R
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_accept_issimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

/**
 * True if any one of four checks holds. The batch type is runner_customer or
 * picking_runner_customer. Or it is a work_unit_tracked batch whose taskTypes include "running",
 * where null taskTypes counts as false. Or the first delivery's handoff type is "runner_customer".
 */
internal fun ISBatch.isRunnerCustomer(): Boolean {
    return batchType == ISBatchType.runner_customer
            || batchType == ISBatchType.picking_runner_customer
            || (batchType == ISBatchType.work_unit_tracked && taskTypes?.contains("running") == true)
            || orderDeliveries.firstOrNull()?.properties?.handoffType == "runner_customer"
}

/**
 * Returns the first delivery, or null when the list is empty. An empty list only logs a warning,
 * so callers must still handle null.
 */
internal fun ISBatch.runnerDelivery(): ISOrderDelivery? = orderDeliveries.firstOrNull().also {
    if (it == null) {
        // Use the owning team's logger when one is registered, else the default one
        val team: Team? = Codeowner_sharedshopper_batch_accept_issimpl.CODEOWNER
        // The !! throws if a team is set but teamTimberLoggers has no entry for it.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("BatchAcceptISSExt").w("No order deliveries found in batch ${id}")
    }
}

internal fun ISBatch.runnerTitle(resources: Resources): String {
    // With no delivery, the title is an empty string.
    val runnerDelivery = runnerDelivery() ?: return ""
    // Branches are checked in order. For example, a picking_runner_customer batch with
    // customerArrivedAt set gets the handoff-to-customer title. A batch that is not
    // runner-customer and has no arrival time gets the driver-approaching title.
    return when {
        isRunnerCustomer() && runnerDelivery.properties?.customerArrivedAt == null -> resources.getString(R.string.is_newOrderAccept_customer_approaching_title)
        isRunnerCustomer() && runnerDelivery.properties?.customerArrivedAt != null -> resources.getString(R.string.is_newOrderAccept_handoff_to_customer_title)
        runnerDelivery.properties?.customerArrivedAt == null -> resources.getString(R.string.is_newOrderAccept_driver_approaching_title)
        else -> resources.getString(R.string.is_newOrderAccept_handoff_to_driver_title)
    }
}
