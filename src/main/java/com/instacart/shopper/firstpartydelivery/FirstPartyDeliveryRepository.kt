/*
 * Fetches a shopper's contact-dispatch info as one asynchronous result.
 */
package com.instacart.shopper.firstpartydelivery

import io.reactivex.rxjava3.core.Single

interface FirstPartyDeliveryRepository {
    fun fetchContactDispatchInfo(shopperId: Long): Single<ContactDispatchInfo>
}
