/*
 * Returns a copy of the given delivery client settings with only the skip-payment-fallback flag
 * replaced, using true unless another value is passed in.
 */
package com.instacart.shopper.checkout.shop2bag

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

data class DeliverySettingsUpdateSkipPaymentFallback(
    private val skipPaymentFallback: Boolean = true
) : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
    override fun invoke(delivery: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        return delivery.copy(skipPaymentFallback = skipPaymentFallback)
    }
}
