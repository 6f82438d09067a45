/*
 * Click handler for an address photo shown inside an instruction step. It reports an
 * address-location-image event with the photo URL and the STEP source.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.structured.StructuredEventDeliveryAddressPhotoClicked
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery

internal class StepAddressPhotoClick(
    private val deliveringOrderDelivery: DeliveringOrderDelivery,
    private val eventConsumer: EventConsumer,
    private val url: String,
) : () -> Unit {
    override fun invoke() {
        // This is the same event the thumbnail handler sends, but tagged STEP instead of
        // THUMBNAIL. A missing address or customer gives null IDs.
        eventConsumer(
            Event.AddressLocationImageClicked(
                deliveringOrderDelivery.deliveringAddress?.addressId,
                deliveringOrderDelivery.customer?.userId,
                url,
                StructuredEventDeliveryAddressPhotoClicked.Source.STEP
            )
        )
    }
}
