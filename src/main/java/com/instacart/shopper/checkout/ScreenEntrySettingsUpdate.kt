/*
 * Settings transform that returns a copy of the client settings with the payment timer marked as
 * expired; all other fields stay unchanged.
 */
package com.instacart.shopper.checkout

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

internal object ScreenEntrySettingsUpdate : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
    override fun invoke(setting: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        return setting.copy(checkoutPaymentTimerExpired = true)
    }
}
