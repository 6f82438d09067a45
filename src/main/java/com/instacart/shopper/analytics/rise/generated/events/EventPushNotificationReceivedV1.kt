/*
 * Carries six push-notification values, each nullable, under a fixed event ID. toProtobuf passes
 * them unchanged and positionally to the Wire message of the same simple name, so nulls reach it
 * as nulls, and equals and hashCode treat null as an ordinary value.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventPushNotificationReceivedV1(
  public val pushId: String?,
  public val pushType: String?,
  public val pushUrl: String?,
  public val pushIsSilent: Boolean?,
  public val batchId: Long?,
  public val batchType: String?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.push_notification.received.v1"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventPushNotificationReceivedV1(pushId, pushType, pushUrl,
          pushIsSilent, batchId, batchType)

  override fun toString(): String =
      "EventPushNotificationReceivedV1(pushId=$pushId, pushType=$pushType, pushUrl=$pushUrl, pushIsSilent=$pushIsSilent, batchId=$batchId, batchType=$batchType)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventPushNotificationReceivedV1) return false
    if (this.pushId != other.pushId) return false
    if (this.pushType != other.pushType) return false
    if (this.pushUrl != other.pushUrl) return false
    // pushIsSilent is a Boolean?, so null, true and false are three distinct values here.
    if (this.pushIsSilent != other.pushIsSilent) return false
    if (this.batchId != other.batchId) return false
    if (this.batchType != other.batchType) return false
    return true
  }

  override fun hashCode(): Int {
    // Each null adds 0, so an event with all six fields null hashes to 0; a non-null pushIsSilent
    // adds 1231 for true or 1237 for false before the later multiplies.
    var result = pushId?.hashCode() ?: 0
    result = result * 31 + (pushType?.hashCode() ?: 0)
    result = result * 31 + (pushUrl?.hashCode() ?: 0)
    result = result * 31 + (pushIsSilent?.hashCode() ?: 0)
    result = result * 31 + (batchId?.hashCode() ?: 0)
    result = result * 31 + (batchType?.hashCode() ?: 0)
    return result
  }
}
