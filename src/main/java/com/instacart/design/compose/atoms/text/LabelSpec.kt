/*
 * Pairs optional label text with the color used to draw it.
 */
package com.instacart.design.compose.atoms.text

import com.instacart.design.compose.atoms.colors.ColorSpec

data class LabelSpec(
    val text: TextSpec?,
    val color: ColorSpec
)
