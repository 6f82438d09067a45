package com.instacart.design.compose.atoms.text

/**
 * The font weights the design system uses, each mapped to its Compose weight.
 */
enum class FontWeight(val weight: androidx.compose.ui.text.font.FontWeight) {
    Regular(androidx.compose.ui.text.font.FontWeight.Normal),
    SemiBold(androidx.compose.ui.text.font.FontWeight.SemiBold),
    Bold(androidx.compose.ui.text.font.FontWeight.Bold),
}
