/*
 * Handles a verify-package event. When the item takes weight input, it emits an effect asking for
 * the scanned barcode to be verified. Otherwise it adds the package straight to the repository.
 */
package com.instacart.shopper.picking.item.quantify.multiscan

import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class VerifyPackageFunction(
    private val vm: MultiScanPackagesVM
) : Function<MultiScanPackagesEvent.VerifyPackage, Observable<*>> {
    override fun apply(vp: MultiScanPackagesEvent.VerifyPackage): Observable<*> {
        return vm.getCachedHasWeightInput()
            .flatMap { hasWeightInput ->
                if (hasWeightInput) {
                    Observable.just(
                        MultiScanPackagesResult.EffectResult(
                            MultiScanPackagesEffect.VerifyPackage(vm.replacementItem, vp.barcode)
                        )
                    )
                } else {
                    // The add's result is wrapped as content and a failure as an error state, and
                    // no loading state is emitted first.
                    vm.multiScanRepo.addPackage(
                        vm.orderItemId,
                        vp.barcode.barcode,
                        vp.barcode.format
                    ).toObservable()
                }
            }
            .map<ISLce<MultiScanPackagesResult>> { ISLce.Content(it) }
            .onErrorReturn { ISLce.Error(null, it) }
    }
}
