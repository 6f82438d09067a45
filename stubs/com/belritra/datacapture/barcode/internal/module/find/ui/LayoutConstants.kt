// Stand-in for the scanning SDK's find-view layout sizes, in pixels at the display density of the device.
package com.belritra.datacapture.barcode.internal.module.find.ui

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object LayoutConstants {
    val margin: Lazy<Float> = lazy { pxFromDp(16f) }
    val horizontalMargin: Lazy<Float> = lazy { pxFromDp(16f) }
    val verticalMargin: Lazy<Float> = lazy { pxFromDp(16f) }
    val contentWidth: Lazy<Float> = lazy { pxFromDp(400f) }
    val carouselWidth: Lazy<Float> = lazy { pxFromDp(400f) }
    val topMarginSmallScreen: Lazy<Float> = lazy { pxFromDp(8f) }
    val extraTopMargin: Lazy<Float> = lazy { pxFromDp(40f) }
    val smallPreviewButtonControlsSize: Lazy<Float> = lazy { pxFromDp(96f) }
}
