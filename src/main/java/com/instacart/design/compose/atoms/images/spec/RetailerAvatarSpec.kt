/*
 * Describes a retailer avatar as a logo slot, a background color that defaults to grayscale 00,
 * and a stroke flag that defaults to true.
 */
package com.instacart.design.compose.atoms.images.spec

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.RetailerAvatarLogoPlaceholderSpec

data class RetailerAvatarSpec(
  val logo: ContentSlot,
  val background: ColorSpec = ColorSpec.SystemGrayscale00,
  val hasStroke: Boolean = true
) {
  companion object {
    /**
     * Placeholder uses grayscale 20 for both the placeholder logo and the background, so they
     * share one tone, and hasStroke keeps its default of true.
     */
    val Placeholder: RetailerAvatarSpec = run {
      val border = ColorSpec.SystemGrayscale20
      RetailerAvatarSpec(
        logo = RetailerAvatarLogoPlaceholderSpec(border),
        background = border
      )
    }
  }
}
