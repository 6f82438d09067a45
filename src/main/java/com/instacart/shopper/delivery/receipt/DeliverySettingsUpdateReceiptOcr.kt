package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

/**
 * Replaces receiptOcr and keeps every other setting. Input must be OrderDeliveryClientSettings.
 */
data class DeliverySettingsUpdateReceiptOcr(
    val receiptOcr: String?
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        val settings = obj as OrderDeliveryClientSettings
        return settings.copy(
            receiptOcr = receiptOcr
        )
    }
}
