/*
 * Decides per batch whether more data must be loaded before the batch moves on, and returns a
 * stream of the batch to continue with.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.data.batch.ISWorkflow
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BatchAcceptISSVMBootstrapBatchMaybe<T : BatchAcceptISSState>(
    private val vm: BatchAcceptISSVM<T>
) : Function<ISBatch, Observable<ISBatch>> {
    override fun apply(batch: ISBatch): Observable<ISBatch> {
        val thin = batch.isThin
        val state = batch.workflow.state
        // A thin batch already at the store or picking needs its full data fetched first
        if (thin && listOf(ISWorkflow.ISWorkflowState.at_store, ISWorkflow.ISWorkflowState.picking).contains(state)) {
            // The unwrapper maps the response to its batch, so the batch emitted here is the
            // freshly fetched one, not the thin input; retryExponential is given Int.MAX_VALUE as
            // its count.
            return vm.batchRepo.sendFetchBatchAndOrderItemsRequest(vm.batchId)
                .toObservable()
                .retryExponential(Int.MAX_VALUE)
                .map(BatchAcceptISSVMBootstrapBatchMaybeUnwrapper)
        } else if (vm.needsOrderItemSync(batch) && !vm.orderItemsRoulette.disableLegacyBulkSOIFetch()) {
            // Reached only when a subclass asks for order-item sync and the legacy bulk fetch is
            // not disabled; the fetched items are dropped, and the original batch is emitted
            // again.
            return vm.orderItemsRepo.getShopperOrderItemsSavingLocally(batch.id)
                .toObservable()
                .map(BatchAcceptISSVMBootstrapBatchMaybeBatchMapper(batch))
        } else {
            // Otherwise the batch passes through with no request.
            return Observable.just(batch)
        }
    }
}
