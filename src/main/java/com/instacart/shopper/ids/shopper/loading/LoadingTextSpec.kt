/*
 * Describes one placeholder line: its fraction of the row width, its text style and its color.
 */
package com.instacart.shopper.ids.shopper.loading

import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class LoadingTextSpec(
    val widthWeight: Float,
    val textStyleSpec: TextStyleSpec,
    val colorSpec: DesignColor
)
