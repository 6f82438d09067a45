/*
 * Handles a remove-package event by deleting that package through the repository. The analytics
 * event is logged only when removal completes, not when it fails. Unlike the reset, scan and
 * order-change handlers, this one emits no loading state first.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class MultiScanPackagesVMOnRemovePackageFunction(
    val vm: MultiScanPackagesVM,
) : Function<MultiScanPackagesEvent, Observable<ISLce<MultiScanPackagesResult>>> {
    override fun apply(event: MultiScanPackagesEvent): Observable<ISLce<MultiScanPackagesResult>> {
        event as MultiScanPackagesEvent.RemovePackage

        return vm.multiScanRepo.removePackage(event.packageId).toObservable<MultiScanPackagesResult>()
            .doOnComplete { vm.multiScanAnalytics.trackPackageEvent("remove_package") }
            .map<ISLce<MultiScanPackagesResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
    }
}
