/*
 * Models the body of the available-bins section in the wrong-bin sheet as either a list of tote
 * badges or a single resource-text message.
 */
package com.instacart.shopper.scanbin

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.shopper.order.ToteBadgeSpec

sealed interface WrongBinAvailableBinsContent {
    data class Badges(
        val toteBadgeSpecs: List<ToteBadgeSpec>,
    ) : WrongBinAvailableBinsContent

    data class Message(
        val text: ResourceText,
    ) : WrongBinAvailableBinsContent
}
