package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * This is generated code. Do not edit directly.
 */
public class EventOffBatchScreenViewAppearV1(
  public val screenName: String,
) : BaseEvent() {
  override val eventId: String
      get() = "fulfillment.off_batch_screen.view_appear.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventOffBatchScreenViewAppearV1) return false

    if (screenName != other.screenName) return false

    return true
  }

  override fun hashCode(): Int {
    var result = screenName.hashCode()
    return result
  }

  override fun toString(): String =
      "EventOffBatchScreenViewAppearV1(screenName=$screenName)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventOffBatchScreenViewAppearV1(
    screen_name = screenName,
  )
}
