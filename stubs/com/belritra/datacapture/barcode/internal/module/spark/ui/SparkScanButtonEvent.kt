// Stand-in for the scanning SDK's SparkScanButtonEvent: the touch events that the scan button's
// touch listener reports (TAP: a release soon after the touch began).
package com.belritra.datacapture.barcode.internal.module.spark.ui

internal enum class SparkScanButtonEvent {
    TOUCH_DOWN,
    TOUCH_UP,
    LONG_PRESS_STARTED,
    LONG_PRESS_FINISHED,
    MOVE_STARTED,
    MOVE_FINISHED,
    TAP,
}
