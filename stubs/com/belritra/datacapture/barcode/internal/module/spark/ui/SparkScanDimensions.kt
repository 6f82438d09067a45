// Stand-in for the scanning SDK's spark-scan dimensions, in pixels at the display density of the device.
package com.belritra.datacapture.barcode.internal.module.spark.ui

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object SparkScanDimensions {
    val buttonBackgroundWidth: Lazy<Int> = lazy { pxFromDp(64) }
    val buttonBackgroundHeight: Lazy<Int> = lazy { pxFromDp(64) }
    val buttonIconSize: Lazy<Int> = lazy { pxFromDp(32) }
    val pulsingButtonWidth: Lazy<Int> = lazy { pxFromDp(96) }
    val pulsingButtonHeight: Lazy<Int> = lazy { pxFromDp(96) }
    val pulsingInsetX: Lazy<Int> = lazy { pxFromDp(16) }
    val pulsingInsetY: Lazy<Int> = lazy { pxFromDp(16) }
    val draggableButtonWidth: Lazy<Int> = lazy { pxFromDp(64) }
    val draggableButtonHeight: Lazy<Int> = lazy { pxFromDp(64) }
}
