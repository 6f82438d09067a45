package com.instacart.shopper.performance.legacy

import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.performance.data.ISPerformanceMetricsV2Endpoint
import java.util.Locale

/**
 * What the speed data screen reads from its host's graph.
 */
interface PerfMetricsSpeedDataComponent {
    fun performanceMetricsEndpoint(): ISPerformanceMetricsV2Endpoint

    fun intentProvider(): DefaultIntentProvider

    fun locale(): Locale
}
