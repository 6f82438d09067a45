/*
 * Renders PromotionDetailsScaffold in the IDE preview with the fixed previewPromotionDetails
 * sample and a default TopNavViewState, so no service call is made.
 */
package com.instacart.shopper.promotion.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
@Preview(showBackground = true)
private fun PromotionDetailsScaffoldPreview() {
    PromotionDetailsScaffold(
        state = PromotionDetailsState(
            promotionDetails = previewPromotionDetails
        ),
        topNavViewState = TopNavViewState(),
    )
}
