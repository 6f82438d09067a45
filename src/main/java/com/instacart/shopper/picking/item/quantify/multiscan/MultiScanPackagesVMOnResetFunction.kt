/*
 * Handles a reset event. It clears all stored packages for the order item, then emits an effect
 * that starts a new package scan using the cached batch, delivery and order item data. Analytics
 * is logged for each emitted effect. Errors become an error state, and a loading state comes
 * first.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class MultiScanPackagesVMOnResetFunction(
    val vm: MultiScanPackagesVM,
) : Function<MultiScanPackagesEvent, Observable<ISLce<MultiScanPackagesResult>>> {
    override fun apply(event: MultiScanPackagesEvent): Observable<ISLce<MultiScanPackagesResult>> {
        event as MultiScanPackagesEvent.Reset

        // Clearing must finish before the cached data is read, so the new scan starts from no
        // packages.
        return vm.multiScanRepo.clear(vm.orderItemId)
            .andThen(vm.getCachedBatchDeliveryAndOrderItem())
            .map {
                MultiScanPackagesResult.EffectResult(
                    MultiScanPackagesEffect.ScanNewPackage(
                        when (val orderItem = it.orderItem) {
                            // The scan mode is "add" without an order item, "replace" while
                            // replacing it, and otherwise "found".
                            null -> "add"
                            else -> if (vm.isReplacing(orderItem)) "replace" else "found"
                        },
                        vm.getPickedItem(it.orderItem),
                        vm.replacementQuantity
                    )
                )
            }
            .doOnNext { vm.multiScanAnalytics.trackPackageEvent("reset") }
            .map<ISLce<MultiScanPackagesResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWithItem(ISLce.Loading())
    }
}
