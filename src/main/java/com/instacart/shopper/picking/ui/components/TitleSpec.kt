/*
 * Holds a title as rich text, such as RatingProtectionTextSpec, with its text style.
 */
package com.instacart.shopper.picking.ui.components

import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.internal.DesignTextStyle

data class TitleSpec(
  val text: RichTextSpec,
  val style: DesignTextStyle,
)
