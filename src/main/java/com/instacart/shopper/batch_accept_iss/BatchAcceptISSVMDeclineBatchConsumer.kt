/*
 * Runs when a decline request is subscribed: it stops media playback and, only for the runner view
 * model, tracks a runner decline event with the batch id.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.batch_accept_iss.runner.BatchAcceptRunnerVM
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class BatchAcceptISSVMDeclineBatchConsumer<T : BatchAcceptISSState>(
    private val vm: BatchAcceptISSVM<T>
) : Consumer<Disposable> {
    /**
     * Only the moment of subscription matters here, not the disposable.
     */
    override fun accept(disposable: Disposable) {
        vm.mediaPlayerApi.stopPlaying()

        if (vm is BatchAcceptRunnerVM) {
            val analyticsEvent = AnalyticsEvent(
                "runner.acceptance.declined",
                properties = mapOf("batch_id" to vm.batchId)
            )
            vm.analyticsApi.track(analyticsEvent)
        }
    }
}
