/*
 * Describes one batch tag: an attributed-text label, optional background and icon, and an optional
 * Clickable part pairing a trailing icon with a tap callback.
 */
package com.instacart.shopper.batch.acceptance.sheet

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class BatchTagSpec(
    val label: AttributedTextSpec,
    val background: ColorSpec?,
    val icon: IconSlot?,
    val clickable: Clickable?,
) {
    data class Clickable(
        val icon: IconSlot,
        val onClick: () -> Unit,
    )
}
