/*
 * Bundles the code text, colors and text style used to show a location code. The secondary
 * constructor needs only the text and a background color, and fills in a fixed grayscale content
 * color and the headline style enlarged to FontSize.
 */
package com.instacart.shopper.ids.shopper.item.location.spec

import android.annotation.SuppressLint
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.colors.internal.StaticColor
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

@SuppressLint("IdsDeprecated")
data class LocationCodeSpec(
    val code: ValueText,
    val backgroundColor: ColorSpec,
    val contentColor: DesignColor,
    val textStyleSpec: TextStyleSpec
) {
    constructor(text: ValueText, color: StaticColor) : this(
        code = text,
        backgroundColor = color,
        contentColor = ColorSpec.SystemGrayscale00,
        textStyleSpec = TextStyleSpec.Headline.copy(fontSize = FontSize)
    )

    companion object {
        // Applied through copy, so only the font size of the headline style changes and its other
        // attributes stay.
        val FontSize = 56.sp
    }
}
