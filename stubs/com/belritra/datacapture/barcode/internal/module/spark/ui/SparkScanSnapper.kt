// Stand-in for the scanning SDK's spark-scan snapper: the event a quick release of the scan button makes,
// from where the touch started and ended (a still button with no sides to snap to: a tap).
package com.belritra.datacapture.barcode.internal.module.spark.ui

import android.content.Context
import android.graphics.PointF

internal class SparkScanSnapper(context: Context) {
    fun resolveEvent(start: PointF, end: PointF): SparkScanButtonEvent = SparkScanButtonEvent.TAP
}
