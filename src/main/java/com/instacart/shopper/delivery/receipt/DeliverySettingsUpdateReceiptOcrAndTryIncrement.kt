/*
 * Untyped settings transform that sets receiptOcr and replaces the retry counter with one holding
 * the previous count plus one, so 2 becomes 3.
 */
package com.instacart.shopper.delivery.receipt

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import com.instacart.shopper.data.delivery.ReceiptValidationLocalRetryCounter

data class DeliverySettingsUpdateReceiptOcrAndTryIncrement(
    val receiptOcr: String?
) : (Any) -> Any {
    override fun invoke(obj: Any): Any {
        // Callers must pass OrderDeliveryClientSettings; any other argument makes this cast throw
        // ClassCastException.
        val settings = obj as OrderDeliveryClientSettings
        return settings.copy(
            receiptOcr = receiptOcr,
            receiptOcrTryCounter = ReceiptValidationLocalRetryCounter(
                settings.receiptOcrTryCounter.tryCounter.inc()
            )
        )
    }
}
