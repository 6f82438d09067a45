/*
 * Holds tooltip text plus a behavior that either ties the tooltip to an orientation id or marks it
 * repeatable.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.text.TextSpec

data class InfoButtonTooltipData(
    val behavior: Behavior,
    val text: TextSpec
) {
    sealed class Behavior {
        data class Orientation(val id: String) : Behavior()
        data object Repeatable : Behavior()
    }
}
