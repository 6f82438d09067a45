/*
 * Settings update that swaps in a new list of instruction steps.
 */
package com.instacart.shopper.delivering.util

import com.instacart.shopper.data.delivery.DeliveryInstructStep
import com.instacart.shopper.data.delivery.OrderDeliveryClientSettings

data class DeliverySettingsUpdateInstructSteps(
    val instructSteps: List<DeliveryInstructStep>
) : (OrderDeliveryClientSettings) -> OrderDeliveryClientSettings{ // ktlint-disable indent

    override fun invoke(clientSettings: OrderDeliveryClientSettings): OrderDeliveryClientSettings {
        // Copies the settings with only instructSteps replaced, so every other field is kept.
        return clientSettings.copy(instructSteps = instructSteps)
    }
}
