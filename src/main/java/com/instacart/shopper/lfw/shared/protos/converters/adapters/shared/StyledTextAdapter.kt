/*
 * Converts an IDSText proto into one of the two StyledText variants: one with a color and a style
 * resource id, the other with Compose color and style specs. Both overloads return null for blank
 * text and use the caller's defaults when a color or style can't be resolved.
 */
package com.instacart.shopper.lfw.shared.protos.converters.adapters.shared

import com.instacart.design.atoms.SemanticColor
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.internal.TypographyTransformerImpl
import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

import instacart.fulfillment.public_apis.shared.design.v1.IDSText

fun toStyledText(
  text: IDSText,
  impl: IdsTransformerImpl,
  defaultColor: SemanticColor,
  defaultStyleRes: Int
): StyledText.ResourceStyledText? {
  val textValue = text.text
  // Whitespace-only text also counts as blank, so the caller gets null instead of an empty label.
  if (textValue.isBlank()) return  null
  val color = impl.color(text.color) ?: defaultColor
  // Only an Int style resource is usable here; anything else falls back to the default
  val styleRes = TypographyTransformerImpl.style(text.typography_style, true) as? Int ?: defaultStyleRes

  return StyledText.ResourceStyledText(
    text = textValue,
    color = color,
    styleRes = styleRes
  )
}

fun toStyledText(
  text: IDSText,
  impl: IdsTransformerImpl,
  defaultColorSpec: ColorSpec,
  defaultStyleSpec: DesignTextStyle,
): StyledText.ComposeStyledText? {
  val textValue = text.text
  if (textValue.isBlank()) return  null
  // Unlike the resource overload, this one takes its style from impl instead of
  // TypographyTransformerImpl.
  val colorSpec = impl.colorSpec(text.color) ?: defaultColorSpec
  val styleSpec = impl.styleSpec(text.typography_style) ?: defaultStyleSpec

  return StyledText.ComposeStyledText(
    text = textValue,
    colorSpec = colorSpec,
    styleSpec = styleSpec
  )
}
