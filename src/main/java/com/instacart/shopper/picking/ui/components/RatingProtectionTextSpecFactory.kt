package com.instacart.shopper.picking.ui.components

import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText

/**
 * Creates RatingProtectionTextSpec with the standard rating protection "backed by" title.
 *
 * Shows text with clickable "Learn More" when rating protection is enabled.
 *
 * @param onLearnMoreClick Callback for Learn More interaction
 * @param isEligibleForPrimary Whether rating protection is active
 * @return RatingProtectionTextSpec if enabled, null if not
 */
fun createRatingProtectionTextSpec(
  onLearnMoreClick: () -> Unit,
  isEligibleForPrimary: Boolean,
): RatingProtectionTextSpec? {
  // Returns null when not eligible, so the caller can omit the line entirely. The link keeps its
  // default learn_more text.
  return if (isEligibleForPrimary) {
    RatingProtectionTextSpec(
      baseText = ResourceText(R.string.rating_protection_backed_by_title),
      textStyle = TextStyleSpec.BodyRegular,
      onLearnMoreClick = onLearnMoreClick
    )
  } else null
}
