package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings
import java.util.Date

class CompletedAtSettingsUpdate(private val completedAt: Date) :
    Function1<OrderDeliveryClientSettings, OrderDeliveryClientSettings> {

    /**
     * Copies the settings with only checkoutCompleted replaced; all other fields are kept.
     */
    override fun invoke(settings: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        return settings.copy(checkoutCompleted = completedAt)
    }
}
