/*
 * Defines the outcomes that scan events are turned into. Each one carries what the screen needs to
 * change: a whole state on load, sheet, alert or toast contents, an updated delivery with its UI
 * state, an effect to emit, or an error.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.mvi.MviResult

sealed class DeliveryScanResult : MviResult() {
    data class ScreenLoad(val state: DeliveryScanState) : DeliveryScanResult()
    data class ModalSheet(val sheetDelegate: SheetDelegate?) : DeliveryScanResult()
    data class Alert(val throwable: Throwable? = null) : DeliveryScanResult()
    data class Toast(val toastEffectSpec: ToastEffectSpec?) : DeliveryScanResult()
    /**
     * Pairs the updated delivery with the UI state to show for it.
     */
    data class DeliveryUpdate(val delivery: ISOrderDelivery, val uiState: DeliveryScanState.UIState) : DeliveryScanResult()
    /**
     * Unlike the event's Effect, this accepts any DeliveryScanEffect, including Finish.
     */
    data class Effect(val effect: DeliveryScanEffect) : DeliveryScanResult()

    /**
     * Requires a throwable, while Alert allows null.
     */
    data class Error(val throwable: Throwable) : DeliveryScanResult()
}
