/*
 * Shows PromotionDetailsScaffold in the shopper preview theme with previewPromotionDetails and a
 * default TopNavViewState, leaving isLoading at its default true with no error or alert.
 */
package com.instacart.shopper.promotion.details

import androidx.compose.runtime.Composable

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.toolbar.compose.TopNavViewState

@FixedLightDarkTheme
@Composable
internal fun PreviewPromotionDetailsScaffold() {
    PreviewThemeShopper {
        PromotionDetailsScaffold(
            state = PromotionDetailsState(
                promotionDetails = previewPromotionDetails,
            ),
            topNavViewState = TopNavViewState()
        )
    }
}
