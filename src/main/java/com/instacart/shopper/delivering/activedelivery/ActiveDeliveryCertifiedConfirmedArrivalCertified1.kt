/*
 * Turns a certified status into a stream step that first runs updateCertifiedData for the captured
 * state with polling off, so arrival may be confirmed, and then passes the same status on.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class ActiveDeliveryCertifiedConfirmedArrivalCertified1(
    private val certified: ActiveDeliveryCertified,
    private val state: ActiveDeliveryState
) : Function<CertifiedDeliveryStatus, ObservableSource<CertifiedDeliveryStatus>> {
    override fun apply(certifiedDeliveryStatus: CertifiedDeliveryStatus): ObservableSource<CertifiedDeliveryStatus> {
        // If the save fails, the error takes the place of the status and nothing is emitted.
        return certified.updateCertifiedData(state, certifiedDeliveryStatus, false)
            .andThen(Observable.just(certifiedDeliveryStatus))
    }
}
