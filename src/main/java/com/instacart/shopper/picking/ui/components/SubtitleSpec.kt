/*
 * Pairs a subtitle's text with the text style it is drawn in.
 */
package com.instacart.shopper.picking.ui.components

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

data class SubtitleSpec(
  val text: TextSpec,
  val style: DesignTextStyle,
)
