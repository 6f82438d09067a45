/*
 * A report-sheet item callback: each time it is invoked, it forwards a ReportSheetItemsClicked
 * event carrying "not_helpful" to the injected consumer.
 */
package com.instacart.shopper.images.fullscreen

internal class FullscreenImageViewerTransformerImplReportSheetNotHelpful(
    private val eventConsumer: (FullscreenImageViewerEvent) -> Unit,
) :
    Function0<Unit> {

    override operator fun invoke() {
        eventConsumer(FullscreenImageViewerEvent.ReportSheetItemsClicked(
            "not_helpful"))
    }
}
