package com.instacart.shopper.client.monitoring

/**
 * Fire-and-forget metric recording: every method returns Unit, so a dropped or unsent metric is
 * never visible to the caller.
 */
interface ClientMonitoringApi {

  /**
   * Increments a counter metric.
   *
   * @param metricName The name of the metric
   * @param tags Optional key-value tags for metric categorization
   */
  fun increment(metricName: String, tags: MetricTags? = null)

  /**
   * Records the test gauge metric.
   */
  fun gauge()

  /**
   * Records a timing metric in milliseconds.
   *
   * @param metricName The name of the metric
   * @param durationMs The duration in milliseconds
   * @param tags Optional key-value tags for metric categorization
   */
  fun timing(metricName: String, durationMs: Int, tags: MetricTags? = null)
}
