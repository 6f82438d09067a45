/*
 * Holds the shared logger, which configure assigns before any use.
 */
package com.instacart.monitoring.logging

internal object ClientMonitoringLogging {
    lateinit var logger: LoggingAdapter
}
