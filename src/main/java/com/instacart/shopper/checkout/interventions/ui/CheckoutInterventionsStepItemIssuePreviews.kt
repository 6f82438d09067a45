/*
 * Shows ItemDetailsRow on its own in a single @PreviewShopper preview, fed one literal ItemDetails
 * and no callbacks.
 */
package com.instacart.shopper.checkout.interventions.ui

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.internal.PreviewShopper
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * No batch rank here, so this preview shows the row without the rank badge.
 */
@PreviewShopper
@Composable
private fun ItemDetailsRowPreview() {
  // The ItemDetails passed here repeats, field for field, the one inside both item-issue scaffold
  // previews: itemId 0L, a Headline title and BodyRegular subtitle in SystemGrayscale80, and an
  // imageUrl. That lets the row be checked in isolation with the same data the full scaffold
  // shows.
  ItemDetailsRow(
    details = ItemDetails(
      itemId = 0L,
      title = AttributedTextSpec(
        AttributedText(
          "Califia® Organic Extra Creamy Almond Milk".toTextSpec(),
          ColorSpec.SystemGrayscale80,
          TextStyleSpec.Headline
        )
      ),
      subtitle = AttributedTextSpec(
        AttributedText(
          "0.5 gal • $5.99 each".toTextSpec(),
          ColorSpec.SystemGrayscale80,
          TextStyleSpec.BodyRegular
        )
      ),
      batchRank = null,
      imageUrl = "https://via.placeholder.com/150"
    )
  )
}
