/*
 * Holds the shared dependencies that the batch-seen predicate, prune function and update action
 * reach through their impl reference. It also clears all tracked batches when the user logs out.
 */
package com.instacart.shopper.guarantee.offer

import com.instacart.shopper.common.UserLogoutCallback
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferServiceApi
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.SchedulerCoroutineDispatcher
import kotlinx.coroutines.rx3.asScheduler

class GuaranteeBatchSeenRepositoryImpl(
    val batchSeenSource: BatchSeenSourceImpl,
    val service: PositioningGuaranteeOfferServiceApi,
    val ioDispatcher: CoroutineDispatcher,
    val roulette: EngagementRouletteImpl,
) : UserLogoutCallback {

    /**
     * Reuses the scheduler directly when the dispatcher already wraps one, otherwise adapts the
     * dispatcher into an Rx Scheduler.
     */
    val ioScheduler: Scheduler = if (ioDispatcher is SchedulerCoroutineDispatcher) {
        ioDispatcher.scheduler
    } else {
        ioDispatcher.asScheduler()
    }

    /**
     * Schedulers.single() is one shared worker thread, so tasks scheduled on it run one at a time,
     * in order.
     */
    val singleThreadBatchTrackingScheduler: Scheduler = Schedulers.single()

    override fun logout() {
        batchSeenSource.map.clear()
    }
}
