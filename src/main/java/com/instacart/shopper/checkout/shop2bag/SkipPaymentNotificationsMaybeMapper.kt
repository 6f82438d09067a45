/*
 * For each result, reads the latest viewState once and hands the result and view model to
 * SkipPaymentNotificationsMergeMapper to decide what to emit.
 */
package com.instacart.shopper.checkout.shop2bag

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class SkipPaymentNotificationsMaybeMapper(
    private val vm: Any
) : Function<Shop2BagResult, Observable<Shop2BagResult>> {

    override fun apply(result: Shop2BagResult): Observable<Shop2BagResult> {
        val castVM = vm as Shop2BagVM

        return castVM.viewState
            .take(1)
            .flatMap(SkipPaymentNotificationsMergeMapper(result, castVM))
    }
}
