/*
 * Settings transform: invoking it returns a copy of the given delivery client settings with
 * receiptOcr set to the held value, null included.
 */
package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

data class DeliverySettingsUpdateReceiptOcr(
    val receiptOcr: String?
) : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
    override fun invoke(settings: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        return settings.copy(
            receiptOcr = receiptOcr
        )
    }
}
