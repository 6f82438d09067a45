/*
 * Runs updateCertifiedData for the given state and polled status with fromPollStream true, so
 * steps can change but arrival is never confirmed.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

class ActiveDeliveryCertifiedStatusPollingUpdate(
    private val certified: ActiveDeliveryCertified,
    private val updatedCertifiedStatus: CertifiedDeliveryStatus
) : Function<ActiveDeliveryState, Completable> {
    override fun apply(state: ActiveDeliveryState): Completable {
        return certified.updateCertifiedData(
            state,
            updatedCertifiedStatus,
            true
        )
    }
}
