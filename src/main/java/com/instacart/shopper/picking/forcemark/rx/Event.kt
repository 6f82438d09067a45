/*
 * Sealed input events: screen load, barcode edits as TextFieldValue with selection, alert removal,
 * and a submit carrying no data.
 */
package com.instacart.shopper.picking.forcemark.rx

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.mvi.MviEvent

sealed class Event: MviEvent() {
    class ScreenLoad : Event()
    data class BarcodeInput(val input: TextFieldValue): Event()
    class RemoveAlert : Event()
    class BarcodeSubmit: Event()
}
