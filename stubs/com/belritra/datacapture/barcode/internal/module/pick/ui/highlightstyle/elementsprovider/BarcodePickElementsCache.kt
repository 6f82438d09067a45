// Stand-in for the scanning SDK's cache of pick highlight elements: elements loaded per item and state,
// and requests for the missing ones.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.HighlightDoneCallback
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

internal interface BarcodePickElementsCache {
    fun invalidateItem(itemData: String?)

    fun clearItem(itemData: String?)

    fun loadedElement(
        itemData: String?,
        state: BarcodePickState,
        expectedState: BarcodePickState?,
    ): StyleElementBase?

    fun requestElement(
        itemData: String,
        stockInfo: String?,
        state: BarcodePickState,
        whenDone: HighlightDoneCallback,
    )
}
