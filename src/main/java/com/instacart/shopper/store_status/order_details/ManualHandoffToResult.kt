/*
 * Turns a manual handoff event into a stream of ManualHandoffResult values. Calling apply logs a
 * start_handoff analytics event right away, before anything subscribes. The returned stream then
 * emits Loading, followed by either the new runner_customer batch in at_store state or an Error if
 * creating it fails.
 */
package com.instacart.shopper.store_status.order_details

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.ISWorkflow
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ManualHandoffToResult(
        private val vm: OrderDetailsVm
): Function<OrderDetailsEvent.ManualHandoffEvent, ObservableSource<OrderDetailsResult>> {
    override fun apply(t: OrderDetailsEvent.ManualHandoffEvent): ObservableSource<OrderDetailsResult> {
        vm.analytics.analytics.track(
                AnalyticsEvent("partner_pick.manager_order_details", "start_handoff")
        )

        val getOrCreateBatch = vm.batchRepo
                .createBatch(
                        vm.deliveryId,
                        type = ISBatchType.runner_customer,
                        batchState = ISWorkflow.ISWorkflowState.at_store
                )
                .map(ContentLceWrapper)

        // concat subscribes to batch creation only after Loading is emitted. onErrorReturn comes
        // after concat, so a creation failure becomes a final Error item and the stream completes
        // instead of erroring.
        return Observable.concat(
                Observable.just<ISLce<ISBatch>>(ISLce.Loading()),
                getOrCreateBatch.toObservable()
        )
                .onErrorReturn(ErrorLceWrapper)
                .map(ManualHandoffLceMapper)
    }
}
