/*
 * Describes one marker chip that ShopperMarkers draws.
 */
package com.instacart.shopper.ids.shopper.item

import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

/**
 * color sets the border, the icon tint and the text color; a null leadingIcon leaves the chip
 * without an icon.
 */
data class ShopperMarkerSpec(
    val text: TextSpec,
    val leadingIcon: Icons?,
    val style: DesignTextStyle,
    val color: DesignColor,
)
