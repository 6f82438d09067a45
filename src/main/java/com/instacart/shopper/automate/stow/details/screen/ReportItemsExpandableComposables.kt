package com.instacart.shopper.automate.stow.details.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.automate.stow.details.QuantityCounter
import com.instacart.shopper.automate.stow.details.ReportItems
import instacart.fulfillment.public_apis.stowage_sessions.v1.DamagedItem

/**
 * Expanded preview with one entry of each shape: a common option at zero, a
 * common option at one, and a free-text option with text. The common options share one damage
 * type.
 */
internal val reportItemsExpandablePreview: @Composable () -> Unit = {
    val commonDamageType = DamagedItem.DamageType.DAMAGE_TYPE_UNKNOWN
    ReportItemsExpandable(
        eventConsumer = {},
        reportItems = ReportItems(
            isExpanded = true,
            contents = listOf(
                QuantityCounter.ReportItem.Common(
                    title = "Option A",
                    quantity = 0,
                    damageType = commonDamageType,
                ),
                QuantityCounter.ReportItem.Common(
                    title = "Option B",
                    quantity = 1,
                    damageType = commonDamageType,
                ),
                QuantityCounter.ReportItem.Other(
                    title = "Other option",
                    quantity = 1,
                    explanation = TextFieldValue("Blahhhh"),
                ),
            ),
        ),
    )
}
