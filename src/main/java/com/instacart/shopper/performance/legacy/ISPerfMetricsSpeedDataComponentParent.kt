/*
 * Exposes a PerfMetricsSpeedDataComponent to any implementing parent.
 */
package com.instacart.shopper.performance.legacy

interface ISPerfMetricsSpeedDataComponentParent {
    fun perfMetricsSpeedDataComponent(): PerfMetricsSpeedDataComponent
}
