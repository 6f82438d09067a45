/*
 * Opens the payment-info sheet using the first view state that holds data.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ShowPaymentInfoMap(private val vm: CheckoutVM) :
    Function<CheckoutEvent.ShowPaymentInfo, Observable<out CheckoutResult>> {
    override fun apply(t: CheckoutEvent.ShowPaymentInfo): Observable<out CheckoutResult> {
        // States with null data are skipped before take(1), so the sheet waits for loaded data and
        // is built only once.
        return vm.viewState
            .flatMap { it.data?.let { Observable.just(it) } ?: Observable.empty() }
            .take(1)
            .map(PaymentInfoSheetMap(vm))
    }
}
