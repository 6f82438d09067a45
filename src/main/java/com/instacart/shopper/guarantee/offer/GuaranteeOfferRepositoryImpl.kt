/*
 * Wraps the guarantee-offer service's accept and reject calls as RxJava Completables, each keyed
 * by a Long offer id. Both methods put that id in a request and run the call through rxCompletable
 * on the injected dispatcher, so nothing is sent until a subscriber subscribes.
 */
package com.instacart.shopper.guarantee.offer

import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.AcceptGuaranteeOfferRequest
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferServiceApi
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.RejectGuaranteeOfferRequest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxCompletable

class GuaranteeOfferRepositoryImpl(
    private val service: PositioningGuaranteeOfferServiceApi,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun acceptGuaranteeOffer(
        guaranteeOfferId: Long
    ) = rxCompletable(ioDispatcher) {
        service.AcceptGuaranteeOffer(
            request = AcceptGuaranteeOfferRequest(
                guarantee_id = guaranteeOfferId,
            )
        )
    }

    fun declineGuaranteeOffer(
        guaranteeOfferId: Long
    ) = rxCompletable(ioDispatcher) {
        service.RejectGuaranteeOffer(
            request = RejectGuaranteeOfferRequest(
                guarantee_id = guaranteeOfferId,
            )
        )
    }
}
