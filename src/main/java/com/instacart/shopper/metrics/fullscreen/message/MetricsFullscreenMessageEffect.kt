/*
 * Effects the view model sends one way; Finish makes the activity close itself.
 */
package com.instacart.shopper.metrics.fullscreen.message

import com.instacart.shopper.mvi.MviEffect

sealed class MetricsFullscreenMessageEffect : MviEffect() {
    data object Finish : MetricsFullscreenMessageEffect()
}
