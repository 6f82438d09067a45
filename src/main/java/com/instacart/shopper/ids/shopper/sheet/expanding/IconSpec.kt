/*
 * Pairs an icon slot with its alignment and an optional click spec that holds a content
 * description and a tap callback.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

import com.instacart.design.compose.atoms.IconSlot

data class IconSpec(
    val icon: IconSlot,
    val iconAlignment: IconAlignment,
    val iconClickSpec: IconClickSpec?,
) {
    data class IconClickSpec(
        val contentDescription: CharSequence?,
        val onClick: () -> Unit
    )
}
