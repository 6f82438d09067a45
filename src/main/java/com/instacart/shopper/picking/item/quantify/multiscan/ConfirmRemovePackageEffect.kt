package com.instacart.shopper.picking.item.quantify.multiscan

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ConfirmRemovePackageEffect(
    private val event: MultiScanPackagesEvent.ConfirmRemovePackage
) : Function<Any, Observable<out MultiScanPackagesResult>> {

    // The flag tells whether the package to remove is the only one scanned.
    override fun apply(t: Any): Observable<out MultiScanPackagesResult> = (t as List<*>).size.run {
        // One cached package gives true; an empty list or two or more packages give false.
        MultiScanPackagesResult.EffectResult(MultiScanPackagesEffect.ConfirmRemovePackage(event.packageId, this == 1))
    }.let { Observable.just(it) }
}
