/*
 * Classifies a recommended replacement by confidence and maps each level to its label. High
 * confidence gets a "good match" title in the brand highlight color, and low confidence gets a
 * "possible match" title in the brand secondary color.
 */
package com.instacart.shopper.picking.replacement.list

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.ids.shopper.item.label.LabelLayoutSpec
import com.instacart.shopper.picking.replacement.list.impl.R

enum class RecommendationReplacementType {
  HIGH_CONFIDENT,
  LOW_CONFIDENT;

  fun toDynamicLabel(): LabelLayoutSpec {
    // The when covers both constants with no else, so adding a constant stops this from compiling
    // until it gets its own label branch.
    return when (this) {
      HIGH_CONFIDENT -> {
        LabelLayoutSpec(
          title = ResourceText(R.string.good_match),
          color = ColorSpec.BrandHighlightRegular,
        )
      }

      LOW_CONFIDENT -> {
        LabelLayoutSpec(
          title = ResourceText(R.string.possible_match),
          color = ColorSpec.BrandSecondaryRegular,
        )
      }
    }
  }
}
