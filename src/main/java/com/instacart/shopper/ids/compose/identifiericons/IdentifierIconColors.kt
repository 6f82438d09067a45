/*
 * Pairs the icon color with the text color for one identifier icon.
 */
package com.instacart.shopper.ids.compose.identifiericons

import com.instacart.design.compose.atoms.colors.ColorSpec

data class IdentifierIconColors(
    val iconColor: ColorSpec,
    val textColor: ColorSpec
)
