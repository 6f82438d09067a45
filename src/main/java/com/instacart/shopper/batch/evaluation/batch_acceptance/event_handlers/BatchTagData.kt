/*
 * Describes one batch tag: a styled title, an optional background color and icon, and an optional
 * clickable part pairing its own icon with a deeplink string.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class BatchTagData(
    val title: AttributedTextSpec,
    val backgroundColor: ColorSpec?,
    val icon: IconSlot?,
    val clickable: Clickable?,
) {
    data class Clickable(
        val icon: IconSlot,
        val deeplink: String,
    )
}
