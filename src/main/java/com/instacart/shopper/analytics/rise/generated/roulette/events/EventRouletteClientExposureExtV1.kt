/*
 * Exposure message holding common exposure details plus an optional raw input map, which it
 * converts to its protobuf form. It is built either with both values or empty. When built empty,
 * commonExposure must be set before toProtobuf, equals, hashCode or toString runs.
 */
package com.instacart.shopper.analytics.rise.generated.roulette.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseEvent
import com.squareup.wire.Message
import java.time.Instant

public class EventRouletteClientExposureExtV1 : BaseMessage,
  IBaseEvent {
  public override val eventId: String = "roulette.roulette_client.exposure_ext.v1"

  /**
   * Stamped when the object is built and left out of equals and hashCode, so two messages built at
   * different times can still be equal.
   */
  public val occurredAt: Instant = Instant.now()

  public lateinit var commonExposure: PropCommonExposure

  public var inputRaw: Map<String, Any?>? = null

  public constructor(commonExposure: PropCommonExposure, inputRaw: Map<String, Any?>?) {
    this.commonExposure = commonExposure
    this.inputRaw = inputRaw
  }

  /**
   * Leaves commonExposure unset, so reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  public constructor() {}

  public override fun toProtobuf(): Message<*, *> =
      instacart.events.emission.roulette.v1.EventRouletteClientExposureExtV1(common_exposure = commonExposure.toProtobuf(),
      input_raw = inputRaw)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventRouletteClientExposureExtV1) return false
    if (javaClass != other.javaClass) return false

    if (commonExposure != other.commonExposure) return false
    if (inputRaw != other.inputRaw) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = commonExposure.hashCode()
    result = 31 * result + (inputRaw?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "EventRouletteClientExposureExtV1(commonExposure=$commonExposure, inputRaw=$inputRaw)"
  }
}
