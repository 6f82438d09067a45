/*
 * Screen event whose one case carries changed input text.
 */
package com.instacart.shopper.automate.scan.manual

import com.instacart.shopper.mvi.MviEvent

sealed class ManualBarcodeEntryEvent : MviEvent() {
    data class InputChange(val input: String) : ManualBarcodeEntryEvent()
}
