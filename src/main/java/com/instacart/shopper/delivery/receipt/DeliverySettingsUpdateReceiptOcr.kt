package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

/**
 * Replaces receiptOcr and keeps every other setting. Input must be OrderDeliveryClientSettings.
 */
data class DeliverySettingsUpdateReceiptOcr(
    val receiptOcr: String?
) : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
    override fun invoke(obj: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        val settings = obj as OrderDeliveryClientSettings
        return settings.copy(
            receiptOcr = receiptOcr
        )
    }
}
