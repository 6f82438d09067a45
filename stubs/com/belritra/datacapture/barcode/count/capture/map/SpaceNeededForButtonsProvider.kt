// Stand-in for the scanning SDK's space the spatial-grid editor's buttons need, in pixels.
package com.belritra.datacapture.barcode.count.capture.map

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object SpaceNeededForButtonsProvider {
    fun instance(): Float = pxFromDp(120f)
}
