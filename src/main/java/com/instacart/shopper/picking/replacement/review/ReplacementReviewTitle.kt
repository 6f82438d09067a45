/*
 * Shows the replacement review heading inside a lazy list item, as title-styled grayscale text
 * with 16dp of horizontal padding.
 */
package com.instacart.shopper.picking.replacement.review

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.picking.replacement.review.impl.R

/**
 * Because it extends LazyItemScope, it can only be called from inside a lazy list item.
 */
@Composable
private fun LazyItemScope.ReplacementReviewTitle() {
    // Padding, color and style match ReplacementReviewRefundTitle, so only the string resource
    // tells the two headings apart.
    Text(
        spec = ResourceText(R.string.replacement_review_title),
        modifier = Modifier
            .padding(horizontal = 16.dp),
        textColor = ColorSpec.SystemGrayscale80.value(),
        textStyleSpec = TextStyleSpec.Title,
    )
}
