/*
 * Settings transform that raises the stored elapsed bypass delay to the given seconds and never
 * lowers it.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

class OnDurationElapsedTransform(
    private val seconds: Long,
) : Function1<OrderDeliveryClientSettings, OrderDeliveryClientSettings> {
    override fun invoke(settings: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        // For example, a stored 30 with seconds 20 keeps 30, and seconds 45 stores 45.
        return settings.copy(
            checkoutBypassDelayDurationElapsed = settings.checkoutBypassDelayDurationElapsed.coerceAtLeast(seconds),
        )
    }
}
