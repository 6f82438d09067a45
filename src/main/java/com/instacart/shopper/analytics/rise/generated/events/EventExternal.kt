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
  public val message: BaseEvent<*>,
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

  override fun toProtobuf(): Message =
      com.instacart.shopper.analytics.rise.generated.protos.EventExternal(
    eventId = eventId_,
    messageId = messageId,
    occurredAt = occurredAt.let { java.time.Instant.ofEpochSecond(it.getEpochSecond(),
        it.getNano().toLong()) },
    message = AnyMessage.pack(message.toProtobuf()),
    commonExternalProperties =
        com.instacart.shopper.analytics.rise.generated.protos.CommonExternalProperties(
      shopperId = commonExternalProperties.shopperId,
      shopperDerivedData = commonExternalProperties.shopperDerivedData?.toProtobuf(),
      screenWidth = commonExternalProperties.screenWidth,
      screenHeight = commonExternalProperties.screenHeight,
      deviceId = commonExternalProperties.deviceId,
      deviceManufacturer = commonExternalProperties.deviceManufacturer,
      deviceModel = commonExternalProperties.deviceModel,
      osVersion = commonExternalProperties.osVersion,
      networkConnectionType = commonExternalProperties.networkConnectionType.toProtoEnum(),
      timezone = commonExternalProperties.timezone,
      appVersion = commonExternalProperties.appVersion,
      appBuildNumber = "",
      appBuildConfiguration = commonExternalProperties.appBuildConfiguration.toProtoEnum(),
      appPlatform = commonExternalProperties.appPlatform.toProtoEnum(),
      appTrack = commonExternalProperties.appTrack,
      apiEnvironment = commonExternalProperties.apiEnvironment.toProtoEnum(),
      batteryLevel = commonExternalProperties.batteryLevel,
      batteryState = commonExternalProperties.batteryState.toProtoEnum(),
      isLowPowerModeEnabled = commonExternalProperties.isLowPowerModeEnabled,
      visitToken = commonExternalProperties.visitToken,
      visitorToken = commonExternalProperties.visitorToken,
      locale = commonExternalProperties.locale,
      appInForeground = commonExternalProperties.appInForeground,
    ),
  )
}
