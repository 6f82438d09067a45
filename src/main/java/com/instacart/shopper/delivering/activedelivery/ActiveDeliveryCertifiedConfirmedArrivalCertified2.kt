/*
 * Turns one certified status into two results: a CertifiedUpdate carrying the status and an
 * ArrivalConfirmed carrying a single fixed key.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

object ActiveDeliveryCertifiedConfirmedArrivalCertified2 : Function<CertifiedDeliveryStatus, ObservableSource<Result>> {
    override fun apply(me: CertifiedDeliveryStatus): ObservableSource<Result> {
        // Both sources are Observable.just and emit synchronously, so merge delivers
        // CertifiedUpdate before ArrivalConfirmed.
        return Observable.merge(
            Observable.just(
                Result.CertifiedUpdate(me)
            ),
            Observable.just(
                Result.ArrivalConfirmed(listOf("certified_delivery_signature"))
            )
        )
    }
}
