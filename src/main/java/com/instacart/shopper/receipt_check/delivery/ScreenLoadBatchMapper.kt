/*
 * Builds the combined input for loading the receipt-check screen from meta that is already loaded.
 * For each meta value, it loads the batch once through vm.batchRepo, then takes the first
 * GetScreenDetailsResponse RPC state from vm.omega. It packs batch, meta and RPC data into one
 * ReceiptBatchDataWithRpc that later screen-load steps consume.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.omega.state.OmegaStateReceiptCheck
import instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScreenLoadBatchMapper(
    private val vm: ReceiptCheckVM
) :
    Function<ISOptional<OmegaStateReceiptCheck.MetaReceiptCheck>,
            Observable<ReceiptCheckVM.ReceiptBatchDataWithRpc>> {
    override fun apply(metaOpt: ISOptional<OmegaStateReceiptCheck.MetaReceiptCheck>):
            Observable<ReceiptCheckVM.ReceiptBatchDataWithRpc> {
        // The batch is read for the current vm.batchId value. Because the RPC stream is cut by
        // take(1), each call emits at most one combined value, and the batch Optional is passed
        // along as is.
        return vm.batchRepo.batchOnce(vm.batchId.value, true)
            .flatMapObservable { batchOpt ->
                vm.omega.stateRpcData(GetScreenDetailsResponse::class, false)
                    .take(1)
                    .map {
                        ReceiptCheckVM.ReceiptBatchDataWithRpc(
                            ReceiptCheckVM.ReceiptBatchData(
                                batchOpt,
                                metaOpt.value(),
                            ),
                            it
                        )
                    }

            }

    }
}
