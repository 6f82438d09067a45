/*
 * Returns a copy of the captured partial load state with certifiedDeliveryStatus set to the
 * incoming status; every other field comes from the captured state.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import io.reactivex.rxjava3.functions.Function

class ActiveDeliveryCertifiedWithStatus(
    private val partialLoadState: PartialLoadState
) : Function<CertifiedDeliveryStatus, PartialLoadState> {
    override fun apply(status: CertifiedDeliveryStatus): PartialLoadState {
        return partialLoadState.copy(
            certifiedDeliveryStatus = status
        )
    }
}
