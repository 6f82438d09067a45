/*
 * Records a submitted maximum-distance preference: whether it is enabled, the new value and an
 * optional previous value. They are passed in that order to the matching Wire message, and
 * equality and hashing cover all three.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventCompliancePreferenceMaxDistanceSubmitV1(
  @JvmField public val maxDistanceEnabled: Boolean,
  @JvmField public val maxDistanceValue: Double,
  @JvmField public val maxDistancePreviousValue: Double?,
) : BaseEvent() {
  public override val eventId: String = "fulfillment.compliance_preference_max_distance.submit.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCompliancePreferenceMaxDistanceSubmitV1(
    maxDistanceEnabled,
    maxDistanceValue,
    maxDistancePreviousValue,
    )

  public override fun toString(): String = "EventCompliancePreferenceMaxDistanceSubmitV1(maxDistanceEnabled=${maxDistanceEnabled}, maxDistanceValue=${maxDistanceValue}, maxDistancePreviousValue=${maxDistancePreviousValue})"

  public override fun equals(other: Any?): Boolean = other is EventCompliancePreferenceMaxDistanceSubmitV1 &&
      maxDistanceEnabled == other.maxDistanceEnabled &&
      maxDistanceValue.compareTo(other.maxDistanceValue) == 0 &&
      maxDistancePreviousValue == other.maxDistancePreviousValue

  /**
   * Each step multiplies the running Int by 31 and adds the next field's hash, and a null previous
   * value contributes 0.
   */
  public override fun hashCode(): Int = maxDistanceEnabled.hashCode().times(31).plus(maxDistanceValue.hashCode()).times(31).plus(maxDistancePreviousValue.hashCode())
}
