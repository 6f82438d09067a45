// Stand-in for the scanning SDK's torch strategy and the delays its automatic torch waits before switching
// (plain values: the SDK's own are not in the tree).
package com.belritra.datacapture.core.internal.module.source.api2

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal open class TorchStrategy {
    companion object {
        val ON_DELAY: Duration = 1.seconds
        val OFF_DELAY: Duration = 2.seconds
        val FOCUS_STRATEGY_OFF_DELAY: Duration = 4.seconds
        val FOCUS_CHANGE_THRESHOLD: Duration = 500.milliseconds
    }
}
