/*
 * Click handler for the address photo thumbnail. It reports an address-location-image event
 * carrying the photo, the address and customer IDs, and the THUMBNAIL source.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.analytics.structured.StructuredEventDeliveryAddressPhotoClicked
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery

internal class AddressPhotoClick(
    private val eventConsumer: EventConsumer,
    private val deliveringOrderDelivery: DeliveringOrderDelivery,
    private val addressPhotoImage: String
) : () -> Unit {
    override fun invoke() {
        // A delivery without an address or customer still sends the event, with null IDs.
        eventConsumer(
            Event.AddressLocationImageClicked(
                deliveringOrderDelivery.deliveringAddress?.addressId,
                deliveringOrderDelivery.customer?.userId,
                addressPhotoImage,
                StructuredEventDeliveryAddressPhotoClicked.Source.THUMBNAIL
            )
        )
    }
}
