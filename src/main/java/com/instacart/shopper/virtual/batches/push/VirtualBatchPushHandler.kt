/*
 * Starts a background refresh of virtual batches when the helper reports that the push payload
 * triggers a batches poll and lfwGoOnlineRepo reports online. The refresh subscription goes into a
 * CompositeDisposable, and onDestroyGraph clears it, cancelling any refresh still in flight. The
 * outcome of a refresh is only logged. handlePush emits false on every path, so this handler never
 * marks a push as handled.
 */
package com.instacart.shopper.virtual.batches.push

import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.log.Codeowner_sharedshopper_virtual_batchesimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.notification.PushHandler
import com.instacart.shopper.notification.PushNotificationHelper
import com.instacart.shopper.virtual.batches.VirtualBatchRepo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class VirtualBatchPushHandler(
    private val helper: PushNotificationHelper,
    private val lfwGoOnlineRepo: LfwGoOnlineRepo,
    private val virtualBatchRepo: VirtualBatchRepo
) : PushHandler, DaggerGraphCallback {

    /**
     * Holds the refresh subscriptions that are still running so they can be cancelled together
     * when the graph is torn down.
     */
    private val disposable = CompositeDisposable()

    override fun handlePush(data: Map<String, String>, alreadyHandled: Boolean): Single<Boolean> {
        return if (helper.isTriggerBatchesPoll(data) && lfwGoOnlineRepo.isOnline()) {
            // The refresh runs on the IO scheduler and is not awaited, so the caller gets its
            // answer at once. Errors and completion are only logged, using the codeowner team's
            // logger when a team is set and TimberLogger otherwise.
            virtualBatchRepo.refreshBatches()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        val team = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.w(it, "Error with virtual batch refresh")
                    },
                    onComplete = {
                        val team = Codeowner_sharedshopper_virtual_batchesimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.d("virtual batch list refreshed")
                    }
                ).addTo(disposable)

            // Still false even though a refresh was started, because the refresh is only a side
            // effect.
            Single.just(false)
        } else {
            Single.just(false)
        }
    }

    override fun onDestroyGraph() {
        // clear disposes the current subscriptions but leaves the container usable, so handlePush
        // calls made later can still add to it.
        disposable.clear()
    }
}
