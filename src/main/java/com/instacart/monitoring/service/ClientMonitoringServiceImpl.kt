package com.instacart.monitoring.service

import com.instacart.monitoring.data.MetricsRepositoryImpl
import com.instacart.monitoring.logging.ClientMonitoringLogging
import com.instacart.monitoring.logging.Level
import com.instacart.monitoring.model.external.generated.CounterMetricPayload
import com.instacart.monitoring.model.external.generated.GaugeMetricPayload
import com.instacart.monitoring.model.external.generated.Metric
import com.instacart.monitoring.model.external.generated.TimingMetricPayload

import kotlin.time.Instant

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.util.concurrent.CancellationException

/**
 * Concrete implementation of ClientMonitoringService.
 */
internal class ClientMonitoringServiceImpl(
  private val repository: MetricsRepositoryImpl,
  private val serviceScope: CoroutineScope,
  private val clientConfig: ClientMonitoringConfig,
) : ClientMonitoringService {

  @Volatile
  private var configured: Boolean = false

  // Guarded by this instance's monitor.
  private var shutDown: Boolean = false

  init {
    serviceScope.launch {
      repository.recoverAndUploadStuckCollections()
      // Set only after recovery completes; isConfigured stays false until then, and stays false if
      // recovery throws.
      synchronized(this@ClientMonitoringServiceImpl) {
        if (!shutDown) {
          configured = true
        }
      }
    }
  }

  /**
   * Factory method to create a Metric with only the appropriate payload field set.
   * Returns a Metric with only the specified payload field populated.
   */
  private fun createMetric(
    metricName: String,
    tags: Map<String, String>?,
    counterPayload: CounterMetricPayload? = null,
    gaugePayload: GaugeMetricPayload? = null,
    timingPayload: TimingMetricPayload? = null
  ): Metric {
    // Each caller sets exactly one payload, and null tags become an empty map.
    return Metric(
      name = metricName,
      counter = counterPayload,
      gauge = gaugePayload,
      timing = timingPayload,
      tags = tags ?: emptyMap(),
      recordedAt = Instant.fromEpochMilliseconds(clientConfig.currentTimeProvider())
    )
  }

  /**
   * Record a metric to a gauge type
   * Implementation: Hardcode metric name and call generic method
   */
  override fun gauge(tags: LinkedHashMap<String, String>?) =
    recordMetric("test_metric_gauge", tags) { name, t ->
      createMetric(name, t, gaugePayload = GaugeMetricPayload())
    }

  /**
   * Record a metric to a counter type
   * Implementation: Call generic method with the given metric name
   */
  override fun increment(
    metricName: String,
    tags: LinkedHashMap<String, String>?,
  ) = recordMetric(metricName, tags) { name, t ->
    createMetric(name, t, counterPayload = CounterMetricPayload())
  }

  override fun isConfigured(): Boolean = configured

  /**
   * Generic helper method that handles all metric recording logic
   */
  fun recordMetric(
    metricName: String,
    tags: LinkedHashMap<String, String>?,
    metricFactory: (String, Map<String, String>?) -> Metric
  ) {
    // A name like " orders " is stored as "orders"; a whitespace-only name is dropped with a
    // warning.
    val trimmedMetricName = metricName.trim()
    if (trimmedMetricName.isEmpty()) {
      ClientMonitoringLogging.logger.log(
        tag = "ClientMonitoringService",
        level = Level.WARNING,
        message = "Metric name is empty after trimming, discarding metric",
        attributes = mapOf(
          "original_metric_name" to metricName,
        )
      )
      return
    }

    // Recording is asynchronous: the caller returns at once, and failures are only logged.
    serviceScope.launch {
      try {
        // The factory runs inside the coroutine, so the metric timestamp is taken when it runs,
        // not when called.
        val metric = metricFactory(trimmedMetricName, tags)
        repository.addMetric(metric)
      } catch (e: CancellationException) {
        // Rethrow cancellation so the scope can still cancel this coroutine, rather than it being
        // logged as a failed recording.
        throw e
      } catch (e: Exception) {
        ClientMonitoringLogging.logger.log(
          tag = "ClientMonitoringService",
          message = "Failed to record metric",
          attributes = mapOf(
            "metric_name" to trimmedMetricName,
          ),
          throwable = e
        )
      }
    }
  }

  override fun shutdown() {
    // shutdown does not cancel serviceScope, so coroutines already launched by recordMetric still
    // run.
    repository.periodicUploadJob?.cancel()
    synchronized(this) {
      shutDown = true
      configured = false
    }
  }

  /**
   * Record a metric to a timing type
   * Implementation: Call generic method with the given metric name and value
   */
  override fun timing(
    metricName: String,
    value: Int,
    tags: LinkedHashMap<String, String>?,
  ) = recordMetric(metricName, tags) { name, t ->
    createMetric(name, t, timingPayload = TimingMetricPayload(value))
  }
}
