package com.instacart.shopper.delivery

/**
 * certifiedEndpoint is public so PollCertifiedStatusFetch can call it directly.
 */
class CertifiedDeliveryApiImpl(
    val certifiedEndpoint: CertifiedDeliveryEndpoint
) : CertifiedDeliveryApi {

}
