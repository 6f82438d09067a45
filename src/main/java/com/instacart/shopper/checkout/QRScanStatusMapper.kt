/*
 * Maps the server's final QR code status to the screen's next step: either an error alert or a
 * saved QR response for the delivery.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.checkout_publix.scan_qr.QRCodeStatus
import com.instacart.shopper.data.CheckoutPublixScanQRResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class QRScanStatusMapper(
    private val vm: CheckoutVM,
    private val delivery: CheckoutDelivery,
    private val firstScan: Boolean,
    private val qrCode: String
) : Function<QRCodeStatus, Observable<*>> {
    override fun apply(t: QRCodeStatus): Observable<*> {
        return when (t) {
            // INVALID only shows an alert and leaves the response that was saved before posting as
            // it is.
            QRCodeStatus.INVALID -> {
                Observable.just(vm.qrScanErrorAlert(null))
            }
            // SUPPRESSED clears the code and marks the response as unprocessed.
            QRCodeStatus.SUPPRESSED -> {
                vm.updateQRScanResponse(delivery, CheckoutPublixScanQRResponse(qrCode = null, processed = false, firstScan = firstScan))
            }
            else -> {
                vm.updateQRScanResponse(delivery, CheckoutPublixScanQRResponse(qrCode = qrCode, processed = true, firstScan = firstScan))
            }
        }
    }
}
