/*
 * Wraps a String as an AttributedTextSpec holding one AttributedText with an optional style and
 * colour, while weight, click, underline and the other attributes keep their defaults.
 */
package com.instacart.shopper.ids.compose.text

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec

fun String.toAttributedTextSpec(
    style: TextStyleSpec? = null,
    color: ColorSpec? = null,
): AttributedTextSpec = AttributedTextSpec(
    AttributedText(
        text = toTextSpec(),
        color = color,
        style = style
    )
)
