/*
 * Holds a theme's text-field styling: optional text-selection colors and the brush that draws the
 * cursor. Default pairs TextSelectionColorsSpec.Default with InputCursor, and equals, hashCode and
 * toString cover both properties.
 */
package com.instacart.design.compose.foundation.theme

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.ColorSpecBrushImpl

class BaseTextFieldConfig(
  val textSelectionColors: TextSelectionColorsSpec?,
  val cursorBrush: ColorSpecBrushImpl
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BaseTextFieldConfig) return false

    if (textSelectionColors != other.textSelectionColors) return false
    if (cursorBrush != other.cursorBrush) return false

    return true
  }

  override fun hashCode(): Int {
    // textSelectionColors may be null, and Kotlin's hashCode on a null reference returns 0, so a
    // config with no selection colors still hashes.
    var result = textSelectionColors.hashCode()
    result = 31 * result + cursorBrush.hashCode()
    return result
  }

  override fun toString(): String {
    return buildString {
      append("BaseTextFieldConfig(")
      append("textSelectionColors=$textSelectionColors, ")
      append("cursorBrush=$cursorBrush)")
    }
  }

  companion object {
    val Default = BaseTextFieldConfig(
      textSelectionColors = TextSelectionColorsSpec.Default,
      cursorBrush = InputCursor
    )
  }
}

/**
 * Shared cursor brush built from the SystemGrayscale60 color spec, and Default holds this same
 * instance.
 */
val InputCursor = ColorSpecBrushImpl(ColorSpec.SystemGrayscale60)
