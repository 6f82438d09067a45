/*
 * Renders TrackingCardContent for a fixed spec, giving callers a no-argument composable entry
 * point.
 */
package com.instacart.shopper.checkout.step_models

import androidx.compose.runtime.Composable

internal class TrackingCardContentRestart(private val spec: TrackingCardContainerSpec) {
    @Composable
    operator fun invoke(): Unit {
        TrackingCardContent(spec)
    }
}
