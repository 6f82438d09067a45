/*
 * Supplies a preview lambda that renders QuantityCounter for a common report item at quantity
 * zero. It uses the unknown damage type from the stowage sessions API and ignores every event.
 */
package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.runtime.Composable
import com.instacart.shopper.automate.stow.details.QuantityCounter
import instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem

internal val quantityCounterPreview: @Composable () -> Unit = {
    QuantityCounter(
        eventConsumer = {},
        quantityCounter = QuantityCounter.ReportItem.Common(
            title = "Units stowed",
            quantity = 0,
            damageType = DamagedItem.DamageType.DAMAGE_TYPE_UNKNOWN,
        ),
    )
}
