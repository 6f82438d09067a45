/*
 * Tests BatchAcceptanceAnalyticsImpl against a recording AnalyticsApi. Each test reads the single
 * event that was captured. The batch id, uuid and event name set on the instance are expected
 * among that event's properties. The location client and monitoring api are JDK dynamic proxies.
 */
package com.instacart.shopper.batch.acceptance.analytics

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEvent
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.location.LocationClient
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The acceptance screens report through these events: each carries the batch under evaluation, a
 * caller's property wins over the batch's own, and values that are not known are left out.
 */
@RunWith(RobolectricTestRunner::class)
class BatchAcceptanceAnalyticsImplTest {

  /**
   * Every event passed to track is appended here, and each test expects exactly one.
   */
  private val tracked = mutableListOf<AnalyticsEvent>()

  private val analyticsApi = object : AnalyticsApi {
    override fun track(event: AnalyticsEvent) {
      tracked += event
    }

    // Structured events are dropped, so only the track path is observed.
    override fun trackEvent(event: StructuredEvent) = Unit
  }

  // No location is known: every call answers null.
  private val noLocation = Proxy.newProxyInstance(
    LocationClient::class.java.classLoader, arrayOf(LocationClient::class.java)
  ) { _, _, _ -> null } as LocationClient

  /**
   * Monitoring answers null to every call as well, and nothing about it is asserted.
   */
  private val monitoring = Proxy.newProxyInstance(
    ClientMonitoringApi::class.java.classLoader, arrayOf(ClientMonitoringApi::class.java)
  ) { _, _, _ -> null } as ClientMonitoringApi

  /**
   * The batch fields are set once on the instance. The tests then look for them in the tracked
   * event's properties.
   */
  private val analytics = BatchAcceptanceAnalyticsImpl(analyticsApi, noLocation, monitoring).apply {
    currentBatchId = 42L
    currentBatchUuid = "uuid-42"
    currentEventName = "batch_acceptance"
  }

  @Test
  fun evaluationEndCarriesTheBatchAndReasonAndLeavesUnknownValuesOut() {
    // The enum reaches the event as its lower-case name under "reason": ACCEPT_REQUEST_STARTED
    // becomes accept_request_started.
    analytics.trackBatchEvaluationEnd(BatchEvaluationEndReason.ACCEPT_REQUEST_STARTED)

    val event = tracked.single()
    assertEquals("batch_acceptance", event.event)
    assertEquals("batch_evaluation_ended", event.action)
    assertEquals("accept_request_started", event.properties["reason"])
    assertEquals(42L, event.properties["batch_id"])
    assertEquals("uuid-42", event.properties["batch_uuid"])
    // No expiry time was set and the location client answers null, so both keys must be absent
    // rather than present with null values.
    assertFalse(event.properties.containsKey("expiry_time"))
    assertFalse(event.properties.containsKey("latitude"))
  }

  @Test
  fun callerPropertyReplacesTheBatchValue() {
    // An expiry time set on the instance appears in the event alongside the caller's properties.
    analytics.currentExpiryTime = "2026-12-15T14:00:00Z"

    // The caller passes batch_id 7 while the instance holds 42; the event must carry 7.
    analytics.trackAction("accept_request_failed", mapOf(EventProperty("batch_id") to 7L))

    val event = tracked.single()
    assertEquals(7L, event.properties["batch_id"])
    assertEquals("2026-12-15T14:00:00Z", event.properties["expiry_time"])
  }
}
