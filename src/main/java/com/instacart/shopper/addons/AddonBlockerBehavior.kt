package com.instacart.shopper.addons

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.log.Codeowner_sharedshopper_batch_acceptance_push_handling_addonsimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.ReadOnlyOmegaEngine
import io.reactivex.rxjava3.core.Observable
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemStatusApiImpl

/**
 * Holds the dependencies shared by the add-on blocking steps in this package.
 */
class AddonBlockerBehavior(
    val addonBlocker: AddonBlocker,
    val batchRepo: ISBatchRepoApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val orderItemStatusApi: OrderItemStatusApiImpl,
    val omegaEngine: ReadOnlyOmegaEngine
) {

    /**
     * Emits true once when an add-on may be shown now: the current screen is not blocklisted and,
     * when it replaces a batch, the shopper is driving or that batch still has order items to do.
     * Emits nothing when blocked; each block reason is logged.
     */
    fun canShowAddon(replacedBatchId: Long?): Observable<Boolean> {
        val screenAllowed = addonBlocker.activityNotBlocked()
            .take(1)
            .filter(ScreenBlockPredicate(this))
        if (replacedBatchId == null) return screenAllowed
        return screenAllowed
            .flatMap(BatchTargetMapper(this, replacedBatchId))
            .flatMap(DrivingStateChecker(this, replacedBatchId))
    }

    internal fun logBlock(reason: String) {
        val team = Codeowner_sharedshopper_batch_acceptance_push_handling_addonsimpl.CODEOWNER
        // When a codeowner team is set, its logger must be in teamTimberLoggers, or `!!` throws. A
        // null team falls back to TimberLogger.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("add-on-rendering-blocked-by-client").i("Add-on blocked because: $reason")
    }
}
