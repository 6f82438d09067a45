/*
 * Draws the leading area of a fulfillment item: a padded square image from a LeadingOption, faded
 * by the given alpha, with an optional identifier icon stacked over it in the same top-start Box.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.shopper.atoms.icons.IdentifierIcon

@Composable
internal fun FulfillmentItemLeading(
    option: FulfillmentItemSpec.LeadingOption,
    alpha: Float,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before size, so the size is the image itself: MEDIUM gives 80dp plus 16dp
        // and 8dp padding, so the area is 104dp wide and 104dp tall.
        ContentBox(
            contentSlot = option.image,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 8.dp,
                    bottom = 12.dp
                ).size(option.imageSize.toDpSize())
                .alpha(alpha),
        )

        // The icon has the same top and start padding as the image, so it sits on the image's
        // top-start corner. It does not get the alpha.
        option.identifierIcon?.let {
            IdentifierIcon(
                it,
                IconSize.Medium,
                null,
                Modifier.padding(
                    top = 12.dp,
                    bottom = 12.dp,
                    start = 16.dp
                )
            )
        }
    }
}
