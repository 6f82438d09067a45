package com.instacart.design.compose.foundation.theme

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Colors of the selection handles and of the highlight behind selected text.
 */
data class TextSelectionColorsSpec(
    val handleColor: ColorSpec,
    val backgroundColor: ColorSpec,
) {
    companion object {
        val Default = TextSelectionColorsSpec(
            handleColor = ColorSpec.SystemGrayscale60,
            backgroundColor = ColorSpec.SystemGrayscale20,
        )
    }
}
