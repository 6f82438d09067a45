/*
 * Defines the closed set of events as MviEvent subclasses; because Event is sealed, a when over it
 * can be exhaustive without an else branch.
 */
package com.instacart.shopper.returns.instructions

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.returns.ReturnsGetHelpRoute
import com.instacart.shopper.returns.analytics.ReturnsAnalytics

sealed class Event : MviEvent() {
    /**
     * Events without payload are plain classes, so each instance equals only itself; compare them
     * by type, not with equals.
     */
    class ScreenLoad : Event()
    class TakeItemPhotoButtonClicked : Event()
    class TakeReceiptPhotoButtonClicked : Event()
    class ItemImagesClicked : Event()
    data class ReceiptsImagesClicked(val receiptImages: List<String>) : Event()
    class SignatureButtonClicked : Event()
    data class PhotoCaptured(val photoFilePaths: List<String>) : Event()
    class Complete : Event()
    class MoveBack : Event()
    data class SignatureReceived(val name: String, val signatureFilePath: String) : Event()
    class HelpClicked : Event()
    data class OpenReturnsGetHelp(
            val routeCase: ReturnsGetHelpRoute.Case,
            val analyticsGetHelpOption: ReturnsAnalytics.ReturnsGetHelpOption
    ) : Event()
    class RemoveAlert : Event()
}
