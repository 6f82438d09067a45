/*
 * Builds a composable lambda that renders PromoCompletionBanner with Keyline padding from a fixed
 * title, subtitle and empty close handler.
 */
package com.instacart.shopper.progress.tracker.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.progress.tracker.Configuration

/**
 * The title and subtitle each contain an embedded "\n", so each one renders on two lines.
 */
private val promoCompletionBannerLambda: @Composable () -> Unit = {
    val modifier = Modifier.padding(Keyline)
    PromoCompletionBanner(
        banner = Configuration.PromoCompletionBanner(
            title = "Congrats!\n" +
                "You earned your $50 bonus",
            subtitle = "Promotion will appear in earnings\n" +
                "within 24 hrs",
            onClose = {},
        ),
        modifier = modifier
    )
}
