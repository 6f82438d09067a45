/*
 * Records that the maximum-distance preference screen appeared, along with the online flag. That
 * flag is the only field sent in the Wire message and the only one used by equals and hashCode.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventCompliancePreferenceMaxDistanceViewAppearV1(
  @JvmField public val isOnline: Boolean,
) : BaseEvent() {
  public override val eventId: String = "fulfillment.compliance_preference_max_distance.view_appear.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCompliancePreferenceMaxDistanceViewAppearV1(
    isOnline,
    )

  public override fun toString(): String = "EventCompliancePreferenceMaxDistanceViewAppearV1(isOnline=${isOnline})"

  public override fun equals(other: Any?): Boolean = other is EventCompliancePreferenceMaxDistanceViewAppearV1 &&
      isOnline == other.isOnline

  /**
   * As in java.lang.Boolean, true hashes to 1231 and false to 1237.
   */
  public override fun hashCode(): Int = isOnline.hashCode()
}
