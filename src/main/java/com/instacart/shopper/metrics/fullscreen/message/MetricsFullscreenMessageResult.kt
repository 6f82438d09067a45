/*
 * Results for this screen's MVI flow: either loaded content or a finish effect passed through.
 */
package com.instacart.shopper.metrics.fullscreen.message

import com.instacart.shopper.mvi.MviResult

sealed class MetricsFullscreenMessageResult : MviResult() {
    data class ScreenLoad(val content: Content) : MetricsFullscreenMessageResult()
    data class Effect(val effect: MetricsFullscreenMessageEffect.Finish) : MetricsFullscreenMessageResult()
}
