/*
 * Records that the borough preference screen appeared, along with whether the shopper was online.
 * That single flag is the only value put in the Wire message and the only one used by equals and
 * hashCode.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventCompliancePreferenceBoroughsViewAppearV1(
  @JvmField public val isOnline: Boolean,
) : BaseEvent() {
  public override val eventId: String = "fulfillment.compliance_preference_boroughs.view_appear.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCompliancePreferenceBoroughsViewAppearV1(
    isOnline,
    )

  public override fun toString(): String = "EventCompliancePreferenceBoroughsViewAppearV1(isOnline=${isOnline})"

  public override fun equals(other: Any?): Boolean = other is EventCompliancePreferenceBoroughsViewAppearV1 &&
      isOnline == other.isOnline

  /**
   * Follows java.lang.Boolean, so true hashes to 1231 and false to 1237.
   */
  public override fun hashCode(): Int = isOnline.hashCode()
}
