// Stand-in for the scanning SDK's native spark-scan view state helper: whether a view state lets capture
// run (no state is made here, so none does).
package com.belritra.datacapture.barcode.spark.internal.module.capture

import com.belritra.datacapture.barcode.spark.ui.SparkScanViewState

object NativeSparkScanViewStateHelper {
    @JvmStatic
    fun isCaptureEnabledState(state: SparkScanViewState): Boolean = false
}
