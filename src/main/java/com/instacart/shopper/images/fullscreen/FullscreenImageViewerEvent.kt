/*
 * Models the inputs the fullscreen image viewer reacts to: loading the screen, closing it, opening
 * the report flow and choosing a report reason.
 */
package com.instacart.shopper.images.fullscreen

import com.instacart.shopper.images.FullscreenImageViewerRoute
import com.instacart.shopper.mvi.MviEvent

sealed class FullscreenImageViewerEvent : MviEvent() {

    /**
     * reportImage is nullable, so a load can carry no report data.
     */
    data class ScreenLoad(
        val imageUrl: String,
        val title: String,
        val reportImage: FullscreenImageViewerRoute.ReportImage?,
    ) : FullscreenImageViewerEvent()

    data object Finish: FullscreenImageViewerEvent()

    data object ReportClicked : FullscreenImageViewerEvent()

    data class ReportSheetItemsClicked(
        val reason: String,
    ) : FullscreenImageViewerEvent()
}
