/*
 * Bundles a tag's text with its text style and its color. None of the three can be null.
 */
package com.instacart.shopper.picking.ui.components

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

data class TagSpec(
  val text: TextSpec,
  val style: DesignTextStyle,
  val color: ColorSpec,
)
