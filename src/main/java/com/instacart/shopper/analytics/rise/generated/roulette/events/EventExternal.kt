/*
 * Wraps one exposure message with its message id and time of occurrence, and turns it into a
 * protobuf envelope. toProtobuf first converts the inner message to protobuf, then packs it as a
 * Wire AnyMessage and sets the fixed event id alongside it. Equality and hashing use only the id,
 * the time and the inner message.
 */
package com.instacart.shopper.analytics.rise.generated.roulette.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseEvent
import com.squareup.wire.AnyMessage
import com.squareup.wire.Message
import java.time.Instant

class EventExternal(
  val messageId: String,
  val occurredAt: Instant,
  val message: EventRouletteClientExposureExtV1,
) : BaseMessage(),
  IBaseEvent {
  /**
   * Same constant string as the inner message's eventId, and left out of equals and hashCode.
   */
  override val eventId: String = "roulette.roulette_client.exposure_ext.v1"

  override fun toProtobuf(): Message<*, *> = instacart.events.emission.roulette.v1.EventExternal(
    event_id = eventId,
    message = AnyMessage.pack(message.toProtobuf()),
    message_id = messageId,
    occurred_at = Instant.ofEpochSecond(occurredAt.epochSecond, occurredAt.nano.toLong()),
  )

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventExternal) return false
    if (javaClass != other.javaClass) return false

    if (messageId != other.messageId) return false
    if (occurredAt != other.occurredAt) return false
    if (message != other.message) return false

    return true
  }

  override fun hashCode(): Int {
    // Fixed seed of the generated hash, folded with the message id
    var result = 1413572498 + messageId.hashCode()
    result = 31 * result + occurredAt.hashCode()
    result = 31 * result + message.hashCode()
    return result
  }

  override fun toString(): String {
    return "EventExternal(eventId_=$eventId, messageId=$messageId, occurredAt=$occurredAt, message=$message)"
  }
}
