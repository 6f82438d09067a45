package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

internal object EnableDeliverySetting : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
    override fun invoke(old: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        // Only miaToUnattendedCalled changes. Every other setting is copied over as it was.
        return old.copy(
            miaToUnattendedCalled = true
        )
    }
}
