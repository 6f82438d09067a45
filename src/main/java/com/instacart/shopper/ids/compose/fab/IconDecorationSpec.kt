/*
 * Describes the FAB's icon: which icon, its tint, size and padding, and an optional click handler.
 * With the defaults, the 18dp icon plus 9dp padding on each side takes a 36dp square.
 */
package com.instacart.shopper.ids.compose.fab

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor

data class IconDecorationSpec(
    val icon: IconSlot,
    val tint: DesignColor = ColorSpec.SystemGrayscale80,
    val size: Dp = 18.dp,
    val padding: PaddingValues = PaddingValues(all = 9.dp),
    val onClick: (() -> Unit)? = null,
)
