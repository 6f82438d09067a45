/*
 * Wraps a text badge as an icon slot, passing its stored text and color specs unchanged to
 * BadgeCustom when drawn.
 */
package com.instacart.shopper.ids.compose.custom

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.internal.ValueText

data class BadgeCustomIcon(
    val textSpec: ValueText,
    val colorSpec: DesignColor,
    val backgroundColorSpec: ColorSpec,
): IconSlot {
    /**
     * Takes only a background spec; the text color defaults to ColorSpec.SystemGrayscale00.
     */
    constructor(text: ValueText, spec: ColorSpec): this(text, ColorSpec.SystemGrayscale00, spec)

    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        // The host's contentColor is not passed on, so badge colors come only from the stored
        // specs.
        BadgeCustom(
            textSpec = textSpec,
            colorSpec = colorSpec,
            backgroundColorSpec = backgroundColorSpec,
        )
    }
}
