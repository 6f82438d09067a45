/*
 * Shows the promo completion banner in the shopper preview theme, using sample data from
 * cartStateProvider().
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
internal fun PreviewPromoCompletionBanner() = PreviewThemeShopper {
    // The !! throws if the sample's promoCompletionBanner is null.
    PromoCompletionBanner(cartStateProvider().promoCompletionBanner!!)
}
