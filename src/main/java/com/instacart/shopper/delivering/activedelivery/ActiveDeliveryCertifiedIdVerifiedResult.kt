/*
 * Wraps a certified status in Result.CertifiedUpdate with no repository call or other side effect.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import io.reactivex.rxjava3.functions.Function

object ActiveDeliveryCertifiedIdVerifiedResult : Function<CertifiedDeliveryStatus, Result> {
    override fun apply(t: CertifiedDeliveryStatus): Result {
        return Result.CertifiedUpdate(t)
    }
}
