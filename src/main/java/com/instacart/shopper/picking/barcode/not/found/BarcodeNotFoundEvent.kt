/*
 * Defines the inputs the barcode-not-found screen sends as an MviEvent, from screen load to clicks
 * and dismissals.
 */
package com.instacart.shopper.picking.barcode.not.found

import com.instacart.shopper.mvi.MviEvent

sealed class BarcodeNotFoundEvent : MviEvent() {
    data object ScreenLoad : BarcodeNotFoundEvent()
    /**
     * Both click events carry the button's event name as a plain string.
     */
    data class ForceMarkClick(val buttonEventName: String) : BarcodeNotFoundEvent()
    data class BackClick(val buttonEventName: String) : BarcodeNotFoundEvent()
    data object FinishForceMark : BarcodeNotFoundEvent()
    data object DismissError : BarcodeNotFoundEvent()
}
