/*
 * Carries three optional push values and a required response action under a fixed event ID, and
 * maps them to the Wire message of the same simple name.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventPushNotificationRespondedV1(
  public val pushId: String?,
  public val pushType: String?,
  public val pushUrl: String?,
  public val pushResponseAction: PropPushResponseAction,
) : BaseEvent() {
  override val eventId: String = "fulfillment.push_notification.responded.v1"

  /**
   * The action is the only value converted on the way out: toProtoEnum turns it into the form the
   * proto constructor takes, while the strings pass through unchanged.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventPushNotificationRespondedV1(pushId, pushType, pushUrl,
          pushResponseAction.toProtoEnum())

  override fun toString(): String =
      "EventPushNotificationRespondedV1(pushId=$pushId, pushType=$pushType, pushUrl=$pushUrl, pushResponseAction=$pushResponseAction)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventPushNotificationRespondedV1) return false
    if (this.pushId != other.pushId) return false
    if (this.pushType != other.pushType) return false
    if (this.pushUrl != other.pushUrl) return false
    if (this.pushResponseAction != other.pushResponseAction) return false
    return true
  }

  override fun hashCode(): Int {
    var result = pushId?.hashCode() ?: 0
    result = result * 31 + (pushType?.hashCode() ?: 0)
    result = result * 31 + (pushUrl?.hashCode() ?: 0)
    // pushResponseAction is non-null, so it is hashed directly with no 0 fallback, unlike the
    // three strings above.
    result = result * 31 + this.pushResponseAction.hashCode()
    return result
  }
}
