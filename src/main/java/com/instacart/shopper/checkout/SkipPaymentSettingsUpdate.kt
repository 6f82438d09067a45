/*
 * Settings transform that copies the client settings with the skip-payment visibility timer marked
 * as expired; all other fields are kept as they are.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

internal object SkipPaymentSettingsUpdate : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
    override fun invoke(setting: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        return setting.copy(checkoutskipPaymentVisibityTimerExpired = true)
    }
}
