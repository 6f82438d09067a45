/*
 * Carries a screen name and a Double seconds value under a fixed event ID, turns them into the
 * Wire message of the same simple name in the protos package, and compares and hashes by both
 * values.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventOffBatchScreenViewDisappearV1(
  public val timeSinceViewAppearSeconds: Double,
  public val screenName: String,
) : BaseEvent() {
  override val eventId: String = "fulfillment.off_batch_screen.view_disappear.v1"

  /**
   * The proto constructor is called positionally with screenName first, the reverse of this
   * class's parameter order.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventOffBatchScreenViewDisappearV1(screenName,
          timeSinceViewAppearSeconds)

  override fun toString(): String =
      "EventOffBatchScreenViewDisappearV1(screenName=$screenName, timeSinceViewAppearSeconds=$timeSinceViewAppearSeconds)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventOffBatchScreenViewDisappearV1) return false
    if (this.screenName != other.screenName) return false
    // compareTo keeps NaN equal to NaN, in step with Double.hashCode.
    if (this.timeSinceViewAppearSeconds.compareTo(other.timeSinceViewAppearSeconds) != 0) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.screenName.hashCode()
    result = result * 31 + this.timeSinceViewAppearSeconds.hashCode()
    return result
  }
}
