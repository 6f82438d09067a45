/*
 * Layers overrides on top of another style spec. The wrapped spec is resolved first. A copy of the
 * stored textStyle is then merged over it, with its color and background replaced by the given
 * ColorSpecs when they resolve to a specified color.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class TextStyleSpecCopy(
    val textStyle: TextStyle,
    val wrappedStyle: TextStyleSpec,
    val color: ColorSpec?,
    val background: ColorSpec?,
) : TextStyleSpec {

    /**
     * In merge, specified fields of the copy win. If color resolves to Unspecified and
     * textStyle.color is also Unspecified, the wrapped style's color is kept.
     */
    @Composable
    override fun value(): TextStyle {
        // Unspecified color/background fall back to the values of the copied style
        val textStyle = wrappedStyle
            .value()
            .merge(
                textStyle.copy(
                    color = color.valueOrUnspecified()
                        .takeIf { it != Color.Unspecified } ?: textStyle.color,
                    background = background.valueOrUnspecified()
                        .takeIf { it != Color.Unspecified } ?: textStyle.background
                )
            )
        return textStyle
    }
}
