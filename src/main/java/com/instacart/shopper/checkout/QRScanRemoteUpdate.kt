/*
 * Processes one scanned QR result against the current checkout data. It first saves the scan to
 * the delivery. Then it either posts the code and waits for the server to finalize it, or asks the
 * server to suppress QR when no code was read.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.data.CheckoutPublixScanQRResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.collections.mapOf

class QRScanRemoteUpdate(private val event: CheckoutEvent.QRScanResult, private val vm: CheckoutVM) : Function<CheckoutData, Observable<*>> {
    override fun apply(t: CheckoutData): Observable<*> {
        val barcode = event.qrCode
        val delivery = t.delivery
        // The scan counts as the first one when the client settings hold no earlier QR response.
        val firstScan = delivery.clientSettings.checkoutPublixScanQRResponse == null
        val delayedAction = vm.updateQRScanResponse(delivery, CheckoutPublixScanQRResponse(qrCode = barcode, firstScan = firstScan))
        // In the posting branch, any error, including the 60-second timeout, becomes a cleared
        // response plus an error alert instead of a failed stream.
        val remoteAction = if (barcode != null) {
            // post the code, then wait up to 60 seconds for it to be finalized
            vm.qrScanRepo.endpoint.postQRCode(delivery.id, mapOf("qr_code" to barcode))
                .andThen(vm.qrScanRepo.pollQRCodeFinalized(delivery.id).timeout(60, TimeUnit.SECONDS, Schedulers.computation()))
                .toObservable()
                .flatMap(QRScanStatusMapper(vm, delivery, firstScan, barcode))
                .onErrorResumeNext(QRScanRemoteFailureMapper(delivery, vm))
        } else {
            vm.qrScanRepo.endpoint.suppressQRCode(delivery.id).andThen(Observable.empty<Any>())
        }

        // concatArray starts the remote step only after the local save completes.
        return Observable.concatArray(delayedAction, remoteAction)
    }
}
