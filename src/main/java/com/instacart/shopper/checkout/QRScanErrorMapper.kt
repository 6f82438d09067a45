/*
 * After a QR scan failure, it re-emits the incoming result and then an error alert built from the
 * captured throwable, in that order.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class QRScanErrorMapper(private val vm: CheckoutVM, private val throwable: Throwable) : Function<CheckoutResult, Observable<*>> {
    override fun apply(t: CheckoutResult): Observable<*> {
        return Observable.concat(Observable.just(t), Observable.just(vm.qrScanErrorAlert(throwable)))
    }
}
