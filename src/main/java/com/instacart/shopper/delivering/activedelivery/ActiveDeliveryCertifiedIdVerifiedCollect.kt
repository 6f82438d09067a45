/*
 * Records that certified identification was collected for the delivery, then re-emits the incoming
 * status unchanged.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class ActiveDeliveryCertifiedIdVerifiedCollect(
    private val certified: ActiveDeliveryCertified
) : Function<CertifiedDeliveryStatus, SingleSource<CertifiedDeliveryStatus>> {
    override fun apply(me: CertifiedDeliveryStatus): SingleSource<CertifiedDeliveryStatus> {
        // The status is emitted only after the repository call completes; a failure there ends the
        // Single with that error.
        return certified.deliveryRepo
            .updateCollectedCertifiedIdentification(certified.deliveryId)
            .andThen(Single.just(me))
    }
}
