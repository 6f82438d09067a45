// Stand-in for the scanning SDK's request for a custom highlight view: the item's data, its stock
// information and its pick state.
package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

data class BarcodePickViewHighlightStyleRequest(
    val itemData: String,
    val stockInfo: String?,
    val state: BarcodePickState,
)
