/*
 * Pairs text with an optional color and style. hashCode mixes text.value with color and style, and
 * toString lists the text first, replacing the data-class versions while equals stays generated.
 */
package com.instacart.telvaren.v2.model

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

data class StyledText(
  val color: ColorSpec?,
  val style: TextStyleSpec?,
  val text: ValueText
) {
  override fun hashCode(): Int {
    var result = text.value.hashCode()
    result = result * 31 + (color?.hashCode() ?: 0)
    result = result * 31 + (style?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "StyledText(text=$text, color=$color, style=$style)"
}
