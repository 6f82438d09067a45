package com.instacart.shopper.checkout_publix.scan_qr

import com.instacart.shopper.api.ext.retryExponential
import com.instacart.shopper.core.errors.isUnretriableNetworkException
import com.instacart.shopper.ext.poll

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class CheckoutPublixScanQRRepoImpl @Inject constructor(
    private val endpoint: CheckoutPublixScanQREndpoint
) {
    /**
     * Emits the first status other than UNVERIFIED, checking every 5 seconds on the io scheduler;
     * polling stops on an unretriable network error.
     */
    fun pollQRCodeFinalized(deliveryId: Long): Single<QRCodeStatus> {
        return endpoint.fetchQRCode(deliveryId)
            .map { it.data!! }
            .map { it.status }
            .retryExponential(Int.MAX_VALUE)
            .poll(
                5,
                TimeUnit.SECONDS,
                { status -> status != QRCodeStatus.UNVERIFIED },
                { it.isUnretriableNetworkException() },
                Schedulers.io()
            )
            .filter { it != QRCodeStatus.UNVERIFIED }
            .firstOrError()
    }
}
