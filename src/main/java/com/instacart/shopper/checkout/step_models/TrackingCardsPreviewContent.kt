/*
 * Exposes the tracking-card container preview as an invokable composable object.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.runtime.Composable

internal class TrackingCardsPreviewContent {
    @Composable
    operator fun invoke(): Unit {
        trackingCardContainerPreview()
    }
}
