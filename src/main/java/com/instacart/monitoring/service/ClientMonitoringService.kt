/*
 * Declares the metric-recording contract: counters, gauges and timings with optional ordered tags,
 * plus readiness checks and shutdown.
 */
package com.instacart.monitoring.service

/**
 * Public interface that all supported monitoring services must implement.
 */
public interface ClientMonitoringService {
  public fun increment(
    metricName: String,
    tags: LinkedHashMap<String, String>? = null,
  )

  /**
   * Gauge takes no name or value; the implementation records it under a fixed name.
   */
  public fun gauge(
    tags: LinkedHashMap<String, String>? = null,
  )

  public fun timing(
    metricName: String,
    value: Int,
    tags: LinkedHashMap<String, String>? = null,
  )

  public fun isConfigured(): Boolean
  public fun shutdown()
}
