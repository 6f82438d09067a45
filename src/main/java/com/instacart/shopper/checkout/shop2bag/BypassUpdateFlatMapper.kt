/*
 * Re-emits a bypass update only if SkipPaymentLoadingFlatMapper accepts the current viewState.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class BypassUpdateFlatMapper(
    private val vm: Shop2BagVM
) : Function<Shop2BagResult.BypassUpdate, Observable<Shop2BagResult.BypassUpdate>> {

    override fun apply(result: Shop2BagResult.BypassUpdate): Observable<Shop2BagResult.BypassUpdate> {
        // take(1) uses a single state snapshot, so each update is emitted at most once.
        return vm.viewState
            .take(1)
            .flatMap(SkipPaymentLoadingFlatMapper(result))
    }
}
