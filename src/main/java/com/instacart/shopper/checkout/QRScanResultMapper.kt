/*
 * For each scan event, it takes data from the first view state that has it and runs the remote QR
 * update with that data and the event.
 */
package com.instacart.shopper.checkout

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class QRScanResultMapper(private val vm: CheckoutVM) : Function<CheckoutEvent.QRScanResult, Observable<*>> {
    override fun apply(t: CheckoutEvent.QRScanResult): Observable<*> {
        return vm.viewState.flatMap(QRScanDataMapper).take(1).flatMap(QRScanRemoteUpdate(t, vm))
    }
}
