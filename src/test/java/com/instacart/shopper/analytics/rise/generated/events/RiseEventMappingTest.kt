/*
 * Checks that the generated analytics event classes convert to their Wire protobuf messages and
 * back. Each test builds the app-side event and calls toProtobuf or envelope on it. It then runs
 * the result through the message's ADAPTER encode and decode, so the values asserted are those
 * that survive the wire format. The envelope wraps an event as an EventExternal with an event id,
 * an occurrence time, the event packed into an AnyMessage and the common external properties.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.AnyMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.instacart.shopper.analytics.rise.generated.protos.EventAppLaunchedV1 as EventAppLaunchedV1Data
import com.instacart.shopper.analytics.rise.generated.protos.EventBatchPickingUnfoundFlowTrackV1 as UnfoundFlowTrackData
import com.instacart.shopper.analytics.rise.generated.protos.EventExternal as EventExternalData
import com.instacart.shopper.analytics.rise.generated.protos.PropBatteryState as ProtoBatteryState
import com.instacart.shopper.analytics.rise.generated.protos.PropStartupReason as ProtoStartupReason
import com.instacart.shopper.analytics.rise.generated.protos.PropStartupType as ProtoStartupType

@RunWith(RobolectricTestRunner::class)
class RiseEventMappingTest {

  /**
   * A null startupWasForceStopped checks that an unset optional field comes back null.
   */
  private val launched = EventAppLaunchedV1(
    startupTimeToFirstFrameMillis = 850L,
    startupReason = PropStartupReason.PUSH_NOTIFICATION,
    startupType = PropStartupType.COLD,
    startupWasForceStopped = null,
    deeplink = "shopper://batches",
  )

  /**
   * These are the common properties for every envelope here. Shopper id and battery state are
   * spot-checked below, and the rest through one equality.
   */
  private val properties = CommonExternalProperties(
    shopperId = 7L,
    shopperDerivedData = null,
    screenWidth = 1080L,
    screenHeight = 2400L,
    deviceId = "device-1",
    deviceManufacturer = "maker",
    deviceModel = "model",
    osVersion = "Android 15",
    networkConnectionType = PropNetworkConnectionType.WIFI,
    timezone = "UTC",
    appVersion = "1.0",
    appBuildConfiguration = PropAppBuildConfiguration.RELEASE,
    appPlatform = PropAppPlatform.ANDROID,
    appTrack = "",
    apiEnvironment = PropApiEnvironment.PRODUCTION,
    batteryLevel = 0.5,
    batteryState = PropBatteryState.CHARGING,
    isLowPowerModeEnabled = false,
    visitToken = "visit",
    visitorToken = "visitor",
    locale = "en-US",
    appInForeground = true,
  )

  @Test
  fun eventFieldsReachTheProtoAndSurviveItsAdapter() {
    val proto = launched.toProtobuf()
    // Encoding and then decoding with the ADAPTER means the assertions read the values after a
    // round trip through bytes.
    val decoded = EventAppLaunchedV1Data.ADAPTER.decode(EventAppLaunchedV1Data.ADAPTER.encode(proto))

    assertEquals(850L, decoded.startup_time_to_first_frame_millis)
    // App enum values map to proto constants prefixed with the property name, for example
    // PUSH_NOTIFICATION to PROP_STARTUP_REASON_PUSH_NOTIFICATION.
    assertEquals(ProtoStartupReason.PROP_STARTUP_REASON_PUSH_NOTIFICATION, decoded.startup_reason)
    assertEquals(ProtoStartupType.PROP_STARTUP_TYPE_COLD, decoded.startup_type)
    assertEquals(null, decoded.startup_was_force_stopped)
    assertEquals("shopper://batches", decoded.deeplink)
  }

  @Test
  fun envelopeCarriesTheEventIdThePackedBodyAndTheCommonProperties() {
    val envelope = launched.envelope(properties)
    // The envelope takes its event id from the event, and the same id appears on the decoded proto
    // below.
    assertEquals("fulfillment.app.launched.v1", envelope.eventId)

    // toProtobuf on the envelope is cast to EventExternal before it is encoded.
    val proto = envelope.toProtobuf() as EventExternalData
    val decoded = EventExternalData.ADAPTER.decode(EventExternalData.ADAPTER.encode(proto))

    assertEquals("fulfillment.app.launched.v1", decoded.event_id)
    // The envelope's time is the event's own occurredAt.
    assertEquals(launched.occurredAt, decoded.occurred_at)
    val body: AnyMessage = decoded.message!!
    // Unpacking the AnyMessage body with the event's adapter must give the same proto as
    // converting the event directly.
    assertEquals(launched.toProtobuf(), body.unpack(EventAppLaunchedV1Data.ADAPTER))
    val common = decoded.common_external_properties!!
    assertEquals(7L, common.shopper_id)
    assertEquals(ProtoBatteryState.PROP_BATTERY_STATE_CHARGING, common.battery_state)
    // After the spot checks, the whole nested message must equal a direct conversion of the
    // properties.
    assertEquals(properties.toProtobuf(), common)
  }

  @Test
  fun eachEnvelopeGetsItsOwnMessageId() {
    // Two envelopes of the same event get different message ids, so the id is made for each
    // envelope and not taken from the event.
    assertTrue(launched.envelope(properties).messageId != launched.envelope(properties).messageId)
  }

  @Test
  fun repeatedPropsAreConvertedInOrderAndNullBecomesEmpty() {
    // Two items with distinct item and product ids make their order visible in the repeated field.
    val items = arrayListOf(PropUnfoundFlowItem(itemId = 1L, productId = 10L), PropUnfoundFlowItem(itemId = 2L, productId = 20L))
    val withItems = EventBatchPickingUnfoundFlowTrackV1(1L, 2L, 3L, 4L, "replace", items).toProtobuf() as UnfoundFlowTrackData
    assertEquals(listOf(1L, 2L), withItems.unfound_flow_items.map { it.item_id })
    assertEquals(listOf(10L, 20L), withItems.unfound_flow_items.map { it.product_id })

    // A null list becomes an empty repeated field, not null.
    val withoutItems = EventBatchPickingUnfoundFlowTrackV1(1L, 2L, 3L, 4L, "replace", null).toProtobuf() as UnfoundFlowTrackData
    assertEquals(emptyList<Any>(), withoutItems.unfound_flow_items)
  }
}
