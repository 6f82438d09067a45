/*
 * Draws a wrapped icon slot with a fixed tint instead of the color its container supplies.
 */
package com.instacart.shopper.ids.compose.icon

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Data class equality compares both delegate and tint.
 */
data class TintedIconSlot(
    val delegate: IconSlot,
    val tint: ColorSpec
) : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // The given content color is replaced by the tint.
        with(delegate) { Content(tint.value()) }
    }
}
