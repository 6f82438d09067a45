/*
 * Turns a scanner result into receipt-check results. It waits for the first view state that
 * carries data. It then emits UpdateReceiptId with the scanned barcode, and afterwards reads the
 * view state once more to pick what follows. If there is a later applicable step, it emits
 * UpdateStep for that step; otherwise it fetches warehouse meta from vm.omega and hands off to
 * SyncReceiptDataMapper. concatArray subscribes to its sources one after another, so the
 * receipt-id update always comes before any step change.
 */
package com.instacart.shopper.receipt_check.delivery

import com.instacart.shopper.api.ext.mapNotNull
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.picking.utils.metaWithWarehouseLocation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ScannerResultMapper(
    private val vm: ReceiptCheckVM
) : Function<ReceiptCheckEvent.ScannerResult, Observable<out ReceiptCheckResult>> {
    override fun apply(event: ReceiptCheckEvent.ScannerResult): Observable<out ReceiptCheckResult> {
        // take(1) makes the handler act on a single snapshot that has data, so later view-state
        // emissions do not run the scan handling again.
        return vm.viewState.mapNotNull { it.data }
            .take(1)
            .flatMap { data ->
                Observable.concatArray(
                    Observable.just(ReceiptCheckResult.UpdateReceiptId(receiptId = event.barcode?.barcode)),
                    Observable.just(ReceiptCheckEvent.Next as ReceiptCheckEvent).switchMap {
                        // This second read of viewState takes a new single snapshot. That snapshot
                        // must pass NextHasDataPredicate, and NextLogConsumer sees it, before the
                        // step decision below is made.
                        vm.viewState
                            .take(1)
                            .filter(NextHasDataPredicate)
                            .doOnNext(NextLogConsumer(vm))
                            .flatMap { state ->
                                val currentData =
                                    state.data ?: return@flatMap Observable.empty<ReceiptCheckResult>()

                                // A delivery with no rpcDelivery gives an empty list. Then indexOf
                                // returns -1, the check -1 < -1 is false, and control goes to the
                                // sync branch.
                                val steps =
                                    currentData.rpcDelivery?.applicableSteps
                                        ?: emptyList()

                                val currentIndex = steps.indexOf(
                                    state.uiState.currentStep
                                )

                                // indexOf gives -1 when the current step isn't listed, so a
                                // non-empty list restarts at steps[0]. With steps [A, B, C], A or
                                // B advances to the next step; C or an empty list goes to
                                // SyncReceiptDataMapper.
                                if (currentIndex < steps.size - 1) {
                                    // The advanced step shows a back icon. For example, with steps
                                    // [A, B] and current A, this emits UpdateStep(B, back).
                                    Observable.just(
                                        ReceiptCheckResult.UpdateStep(
                                            steps[currentIndex + 1],
                                            backIcon(null)
                                        ) as ReceiptCheckResult
                                    )
                                } else {
                                    // For the last step, for example C in [A, B, C], the state,
                                    // currentIndex 2 and the steps list are passed into
                                    // SyncReceiptDataMapper after the warehouse meta goes through
                                    // mapNotNull().
                                    vm.omega.metaWithWarehouseLocation()
                                        .mapNotNull()
                                        .flatMap(
                                            SyncReceiptDataMapper(
                                                vm,
                                                state,
                                                currentIndex,
                                                steps
                                            )
                                        )
                                }
                            }
                    })
            }
    }
}
