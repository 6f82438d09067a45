/*
 * Saves the step changes for a new certified status through updateCertifiedData with polling off,
 * then emits a single CertifiedUpdate result.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ActiveDeliveryCertifiedIdVerifiedUpdate(
    private val certified: ActiveDeliveryCertified,
    private val state: ActiveDeliveryState
) : Function<CertifiedDeliveryStatus, ObservableSource<Result>> {
    override fun apply(me: CertifiedDeliveryStatus): ObservableSource<Result> {
        // Nothing is emitted until the save completes, and a failed save surfaces as an error
        // instead of the result.
        return certified.updateCertifiedData(state, me, false)
            .andThen(
                Observable.just(
                    Result.CertifiedUpdate(me)
                )
            )
    }
}
