/*
 * Handles a scan-package event by emitting an effect that opens a scan for one more package.
 * Unlike reset, it keeps the packages already stored. The scan mode, picked item and replacement
 * quantity come from the cached batch, delivery and order item data.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class MultiScanPackagesVMOnScanPackageFunction(
    val vm: MultiScanPackagesVM,
) : Function<MultiScanPackagesEvent, Observable<ISLce<MultiScanPackagesResult>>> {
    override fun apply(event: MultiScanPackagesEvent): Observable<ISLce<MultiScanPackagesResult>> {
        event as MultiScanPackagesEvent.ScanPackage

        // The analytics event is logged once for each cached emission, before the effect is built,
        // and is skipped if that source fails.
        return vm.getCachedBatchDeliveryAndOrderItem()
            .doOnNext { vm.multiScanAnalytics.trackPackageEvent("add_package") }
            .map {
                MultiScanPackagesResult.EffectResult(
                    MultiScanPackagesEffect.ScanNewPackage(
                        when (val orderItem = it.orderItem) {
                            // The mode here follows the same rule as reset: "add" with no order
                            // item, "replace" when replacing, and "found" otherwise.
                            null -> "add"
                            else -> if (vm.isReplacing(orderItem)) "replace" else "found"
                        },
                        vm.getPickedItem(it.orderItem),
                        vm.replacementQuantity
                    )
                )
            }
            .map<ISLce<MultiScanPackagesResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
            .startWithItem(ISLce.Loading())
    }
}
