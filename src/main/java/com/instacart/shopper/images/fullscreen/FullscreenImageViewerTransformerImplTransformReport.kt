/*
 * A callback that sends the singleton ReportClicked event to the injected consumer on every
 * invocation and returns that call's Unit result.
 */
package com.instacart.shopper.images.fullscreen

internal class FullscreenImageViewerTransformerImplTransformReport(private val eventConsumer: (FullscreenImageViewerEvent) -> Unit) :
    Function0<Unit> {

    override operator fun invoke() = eventConsumer(FullscreenImageViewerEvent.ReportClicked)
}
