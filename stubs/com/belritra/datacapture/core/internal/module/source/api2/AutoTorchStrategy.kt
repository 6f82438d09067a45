// Stand-in for the scanning SDK's automatic torch strategy: the lens it estimates focus from, how many
// samples its running brightness averages take, its clock (milliseconds) and its state (1 off, 2 on,
// 3 waiting to switch off, 4 waiting to switch on) with the deadlines of the waits.
package com.belritra.datacapture.core.internal.module.source.api2

import kotlin.time.Duration

internal class AutoTorchStrategy(
    val lensInfo: CameraLensInfo,
    val sampleCount: Int = 10,
    val clock: () -> Long = System::currentTimeMillis,
) : TorchStrategy() {
    var averageExposureTime: Float = 0f
    var averageIso: Float = 0f
    var focusBelowThreshold: Boolean = false
    var focusBelowThresholdSince: Duration = Duration.ZERO
    var onDeadline: Duration = Duration.ZERO
    var offDeadline: Duration = Duration.ZERO
    var state: Int = 1
}
