// Stand-in for the scanning SDK's event listener of the expanded spark-scan button: the button counts as
// expanded while it is held.
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanButtonEvent

internal class ButtonEventListener(private val button: SparkScanExpandedButton) : (SparkScanButtonEvent) -> Unit {
    override fun invoke(event: SparkScanButtonEvent) {
        when (event) {
            SparkScanButtonEvent.TOUCH_DOWN -> button.expanded = true
            SparkScanButtonEvent.TOUCH_UP -> button.expanded = false
            else -> Unit
        }
    }
}
