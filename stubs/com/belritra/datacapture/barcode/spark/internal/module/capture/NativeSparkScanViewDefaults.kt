// Stand-in for the scanning SDK's native spark-scan view defaults: the trigger button's colours (plain
// ones: a white pulse and a half-transparent black background).
package com.belritra.datacapture.barcode.spark.internal.module.capture

import com.belritra.datacapture.core.internal.sdk.common.graphic.NativeColor

object NativeSparkScanViewDefaults {
    @JvmStatic
    fun defaultTriggerButtonAnimationColor(): NativeColor = NativeColor(1f, 1f, 1f, 1f)

    @JvmStatic
    fun defaultTriggerButtonExpandedColor(): NativeColor = NativeColor(0f, 0f, 0f, 0.5f)
}
