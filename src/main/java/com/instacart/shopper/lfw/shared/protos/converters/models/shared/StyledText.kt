/*
 * Text paired with its styling in one of two forms: a color plus an Int style resource, or Compose
 * color and text style specs. The toStyledText overloads build one or the other.
 */
package com.instacart.shopper.lfw.shared.protos.converters.models.shared

import com.instacart.design.atoms.Color
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec

sealed class StyledText {
  data class ResourceStyledText(
    val text: String,
    val color: Color,
    val styleRes: Int
  ) : StyledText()

  data class ComposeStyledText(
    val text: String,
    val colorSpec: ColorSpec,
    val styleSpec: TextStyleSpec
  ) : StyledText()
}
