/*
 * Recovers from a failed remote QR step by saving a response with a null code. It then emits that
 * save's results, each followed by an error alert for the original throwable.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.data.CheckoutPublixScanQRResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class QRScanRemoteFailureMapper(private val delivery: CheckoutDelivery, private val vm: CheckoutVM) : Function<Throwable, Observable<*>> {
    override fun apply(t: Throwable): Observable<*> {
        return vm.updateQRScanResponse(delivery, CheckoutPublixScanQRResponse(qrCode = null)).flatMap(QRScanErrorMapper(vm, t))
    }
}
