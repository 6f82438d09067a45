package com.instacart.shopper.metrics.fullscreen.message

// Sends the finish event whatever string it receives.
internal class MetricsFullscreenMessageFinishHandler(
    private val events: (MetricsFullscreenMessageEvent) -> Unit
) : (String) -> Unit {
    /**
     * Each call emits another Finish; nothing here collapses repeated invocations.
     */
    override fun invoke(uri: String) {
        events(MetricsFullscreenMessageEvent.Finish)
    }
}
