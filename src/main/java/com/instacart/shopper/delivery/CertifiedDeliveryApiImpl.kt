package com.instacart.shopper.delivery

import io.reactivex.rxjava3.core.Single

/**
 * certifiedEndpoint is public so PollCertifiedStatusFetch can call it directly.
 */
class CertifiedDeliveryApiImpl(
    val certifiedEndpoint: CertifiedDeliveryEndpoint
) : CertifiedDeliveryApi {

    /**
     * Fetches the delivery's certified status once; a response without data fails.
     */
    fun getCertifiedStatus(deliveryId: Long): Single<CertifiedDeliveryStatus> {
        return certifiedEndpoint.getCertifiedDeliveryStatus(deliveryId).map(GetCertifiedStatusMapper)
    }
}
