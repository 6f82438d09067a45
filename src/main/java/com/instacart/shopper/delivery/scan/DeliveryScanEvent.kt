/*
 * Defines the inputs to the delivery scan screen's MVI flow: user actions, a scanned barcode,
 * alert and sheet dismissals, and navigation requests fed back in as events.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.scan.ScanResult

sealed class DeliveryScanEvent : MviEvent() {
    // ui
    object ScreenLoad : DeliveryScanEvent()
    object HelpMenu : DeliveryScanEvent()
    object BackAction : DeliveryScanEvent()
    object CantScanBarcode : DeliveryScanEvent()
    /**
     * The throwable and, below, the sheet delegate both default to null, so these events can be
     * sent with no argument.
     */
    data class DismissAlert(val throwable: Throwable? = null) : DeliveryScanEvent()
    data class ModalSheet(val sheetDelegate: SheetDelegate? = null) : DeliveryScanEvent()
    data class Barcode(val scanResult: ScanResult) : DeliveryScanEvent()
    /**
     * Takes only Navigate, so a Finish effect cannot be sent back in as an event.
     */
    data class Effect(val effect: DeliveryScanEffect.Navigate) : DeliveryScanEvent()
}
