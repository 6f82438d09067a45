package com.instacart.shopper.delivery.feedback

import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

/**
 * Reducer that ignores the current value and always yields the captured settings.
 */
internal data class DeliveryFeedbackSettingsUpdate(
    val settings: OrderDeliveryClientSettings
) : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings {
    // Replaces the current settings with the updated ones
    override fun invoke(it: OrderDeliveryClientSettings) = settings
}
