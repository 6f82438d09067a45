package com.instacart.shopper.performance.legacy

import com.instacart.shopper.picking.training.PerfMetricsSpeedDataComponent

/**
 * Implemented by the host that supplies the speed data component.
 */
interface ISPerfMetricsSpeedDataComponentParent {
    fun perfMetricsSpeedDataComponent(): PerfMetricsSpeedDataComponent
}
