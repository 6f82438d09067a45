package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseEvent
import com.squareup.wire.AnyMessage
import com.squareup.wire.Message
import java.time.Instant

/**
 * This is generated code. Do not edit directly.
 */
public class EventExternal(
  public val eventId_: String,
  public val messageId: String,
  public val occurredAt: Instant,
  public val message: BaseEvent,
  public val commonExternalProperties: CommonExternalProperties,
) : BaseMessage(), IBaseEvent {
  override val eventId: String
      get() = eventId_

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventExternal) return false

    if (eventId_ != other.eventId_) return false
    if (messageId != other.messageId) return false
    if (occurredAt != other.occurredAt) return false
    if (message != other.message) return false
    if (commonExternalProperties != other.commonExternalProperties) return false

    return true
  }

  override fun hashCode(): Int {
    var result = eventId_.hashCode()
    result = 31 * result + messageId.hashCode()
    result = 31 * result + occurredAt.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + commonExternalProperties.hashCode()
    return result
  }

  override fun toString(): String =
      "EventExternal(eventId_=$eventId_, messageId=$messageId, occurredAt=$occurredAt, message=$message, commonExternalProperties=$commonExternalProperties)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventExternal(
    event_id = eventId_,
    message_id = messageId,
    occurred_at = occurredAt.let { java.time.Instant.ofEpochSecond(it.getEpochSecond(),
        it.getNano().toLong()) },
    message = AnyMessage.pack(message.toProtobuf()),
    common_external_properties =
        com.instacart.shopper.analytics.rise.generated.protos.CommonExternalProperties(
      shopper_id = commonExternalProperties.shopperId,
      shopper_derived_data = commonExternalProperties.shopperDerivedData?.toProtobuf(),
      screen_width = commonExternalProperties.screenWidth,
      screen_height = commonExternalProperties.screenHeight,
      device_id = commonExternalProperties.deviceId,
      device_manufacturer = commonExternalProperties.deviceManufacturer,
      device_model = commonExternalProperties.deviceModel,
      os_version = commonExternalProperties.osVersion,
      network_connection_type = commonExternalProperties.networkConnectionType.toProtoEnum(),
      timezone = commonExternalProperties.timezone,
      app_version = commonExternalProperties.appVersion,
      app_build_id = "",
      app_build_configuration = commonExternalProperties.appBuildConfiguration.toProtoEnum(),
      app_platform = commonExternalProperties.appPlatform.toProtoEnum(),
      app_track = commonExternalProperties.appTrack,
      api_environment = commonExternalProperties.apiEnvironment.toProtoEnum(),
      battery_level = commonExternalProperties.batteryLevel,
      battery_state = commonExternalProperties.batteryState.toProtoEnum(),
      is_low_power_mode_enabled = commonExternalProperties.isLowPowerModeEnabled,
      visit_token = commonExternalProperties.visitToken,
      visitor_token = commonExternalProperties.visitorToken,
      locale = commonExternalProperties.locale,
      app_in_foreground = commonExternalProperties.appInForeground,
    ),
  )
}
