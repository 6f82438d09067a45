/*
 * Captures a received consent receipt: subject, device and session ids, the accepted and rejected
 * category id lists, a receipt version and its origin. toProtobuf copies the fields into the
 * matching Wire message in constructor order, and the origin is the only field converted, through
 * toProtoEnum. equals and hashCode cover all seven fields.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

public class EventConsentReceivedV1(
  @JvmField public val consentSubjectId: String,
  @JvmField public val consentDeviceId: String,
  @JvmField public val consentSessionId: String,
  @JvmField public val consentedCategoryIds: List<Long>,
  @JvmField public val rejectedCategoryIds: List<Long>,
  @JvmField public val consentReceiptVersion: Long,
  @JvmField public val consentReceiptOrigin: PropConsentReceiptOrigin,
) : BaseEvent() {
  public override val eventId: String = "fulfillment.consent.received.v1"

  public override fun toProtobuf(): Message<*, *> = com.instacart.shopper.analytics.rise.generated.protos.EventConsentReceivedV1(
    consentSubjectId,
    consentDeviceId,
    consentSessionId,
    consentedCategoryIds,
    rejectedCategoryIds,
    consentReceiptVersion,
    consentReceiptOrigin.toProtoEnum(),
    )

  public override fun toString(): String = "EventConsentReceivedV1(consentSubjectId=${consentSubjectId}, consentDeviceId=${consentDeviceId}, consentSessionId=${consentSessionId}, consentedCategoryIds=${consentedCategoryIds}, rejectedCategoryIds=${rejectedCategoryIds}, consentReceiptVersion=${consentReceiptVersion}, consentReceiptOrigin=${consentReceiptOrigin})"

  public override fun equals(other: Any?): Boolean = other is EventConsentReceivedV1 &&
      consentSubjectId == other.consentSubjectId &&
      consentDeviceId == other.consentDeviceId &&
      consentSessionId == other.consentSessionId &&
      consentedCategoryIds == other.consentedCategoryIds &&
      rejectedCategoryIds == other.rejectedCategoryIds &&
      consentReceiptVersion == other.consentReceiptVersion &&
      consentReceiptOrigin == other.consentReceiptOrigin

  /**
   * Folds the seven fields with the multiplier 31, and the Int arithmetic wraps silently on
   * overflow, which is harmless for a hash code.
   */
  public override fun hashCode(): Int = consentSubjectId.hashCode().times(31).plus(consentDeviceId.hashCode()).times(31).plus(consentSessionId.hashCode()).times(31).plus(consentedCategoryIds.hashCode()).times(31).plus(rejectedCategoryIds.hashCode()).times(31).plus(consentReceiptVersion.hashCode()).times(31).plus(consentReceiptOrigin.hashCode())
}
