// Stand-in for the scanning SDK's smallest height of the spatial-grid editor's bins, in pixels.
package com.belritra.datacapture.barcode.count.capture.map

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object MinBinViewsHeightProvider {
    fun instance(): Float = pxFromDp(480f)
}
