// Stand-in for the scanning SDK's key of the pick elements cache: an item's data and a pick state.
package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

internal data class CacheKey(val itemData: String, val state: BarcodePickState)
