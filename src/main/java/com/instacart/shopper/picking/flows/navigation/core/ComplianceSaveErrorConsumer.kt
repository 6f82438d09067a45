/*
 * Logs a failed compliance flow save through the repository's error logger, tagged with the item's
 * order item, batch and delivery ids.
 */
package com.instacart.shopper.picking.flows.navigation.core

import io.reactivex.rxjava3.functions.Consumer

class ComplianceSaveErrorConsumer(
    private val repo: ComplianceFlowRepoImpl,
    private val itemIdentifier: ItemIdentifier
) : Consumer<Throwable> {
    /**
     * Only logs; the throwable is not rethrown.
     */
    override fun accept(e: Throwable) {
        repo.errorLogger.log(
            orderItemId = itemIdentifier.orderItemId,
            batchId = itemIdentifier.batchId,
            deliveryId = itemIdentifier.deliveryId,
            message = "Failed to save compliance flow to database",
            throwable = e
        )
    }
}
