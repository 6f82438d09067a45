/*
 * Records a submission of borough preferences, holding the new selection and an optional earlier
 * one, and turns it into the matching Wire message for sending.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventCompliancePreferenceBoroughsSubmitV1(
  @JvmField public val selectedBoroughIds: List<String>,
  @JvmField public val previousSelectedBoroughIds: List<String>?,
) : BaseEvent() {
  public override val eventId: String = "fulfillment.compliance_preference_boroughs.submit.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventCompliancePreferenceBoroughsSubmitV1(
    selectedBoroughIds,
    previousSelectedBoroughIds.orEmpty(),
    )

  public override fun toString(): String = "EventCompliancePreferenceBoroughsSubmitV1(selectedBoroughIds=${selectedBoroughIds}, previousSelectedBoroughIds=${previousSelectedBoroughIds})"

  public override fun equals(other: Any?): Boolean = other is EventCompliancePreferenceBoroughsSubmitV1 &&
      selectedBoroughIds == other.selectedBoroughIds &&
      previousSelectedBoroughIds == other.previousSelectedBoroughIds

  /**
   * A null previousSelectedBoroughIds adds 0 here through Kotlin's nullable hashCode.
   */
  public override fun hashCode(): Int = selectedBoroughIds.hashCode().times(31).plus(previousSelectedBoroughIds.hashCode())
}
