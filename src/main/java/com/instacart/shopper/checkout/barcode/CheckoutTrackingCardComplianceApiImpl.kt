/*
 * Wraps the checkout tracking-card service so the skip-code-scan request for one delivery can be
 * made from a coroutine. The service call runs on the injected I/O dispatcher.
 */
package com.instacart.shopper.checkout.barcode

import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTrackingCardServiceApi
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.SkipCheckoutCodeScanRequest
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.SkipCheckoutCodeScanResponse
import io.reactivex.rxjava3.core.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CheckoutTrackingCardComplianceApiImpl(
    val service: CheckoutTrackingCardServiceApi,
    val scheduler: Scheduler,
    val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Builds the request from the delivery id alone and suspends until the service answers; any
     * exception thrown by the service reaches the caller.
     */
    suspend fun tackingCardSkipScanCode(
        deliveryId: Long,
    ): SkipCheckoutCodeScanResponse {
        // Moving to ioDispatcher keeps the service call off the calling thread, such as the main
        // thread.
        return withContext(ioDispatcher) {
            service.SkipCheckoutCodeScan(
                SkipCheckoutCodeScanRequest(deliveryId)
            )
        }
    }

}
