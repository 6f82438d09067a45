/*
 * A report-sheet item callback: each time it is invoked, it sends a ReportSheetItemsClicked event
 * tagged "inappropriate" to the injected consumer.
 */
package com.instacart.shopper.images.fullscreen

internal class FullscreenImageViewerTransformerImplReportSheetInappropriate(
    private val eventConsumer: (FullscreenImageViewerEvent) -> Unit,
) :
    Function0<Unit> {

    override operator fun invoke() {
        eventConsumer(FullscreenImageViewerEvent.ReportSheetItemsClicked(
            "inappropriate"))
    }
}
