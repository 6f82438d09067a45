/*
 * Captures a tap on the Contact Support button inside the contact support sheet, identified by
 * batch, order delivery and the screen the sheet came from. The three fields flow in the same
 * order through equals, hashCode, toString and the Wire message constructor. The screen value is
 * the only one converted, through toProtoEnum.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * The user tapped on the Contact Support button in the Contact Support bottom sheet screen.
 */
public class EventBatchDeliveringContactSupportSheetContactSupportTappedV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    /**
     * the screen where the section of Contact Support sheet was opened
     */
    public val contactSupportSheetSourceScreen: PropContactSupportSheetSourceScreen,
) : BaseEvent() {
  override val eventId: String =
      "fulfillment.batch_delivering_contact_support_sheet_contact_support.tapped.v1"

  /**
   * A null argument fails the is check and returns false. The class is not open, so the check
   * stays symmetric.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchDeliveringContactSupportSheetContactSupportTappedV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (contactSupportSheetSourceScreen != other.contactSupportSheetSourceScreen) return false
    return true
  }

  /**
   * Each field is folded in with 31 *, so swapping the IDs changes the hash. With batchId 1 and
   * orderDeliveryId 2 the sum is 33, while with 2 and 1 it is 63, each before the screen term.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + contactSupportSheetSourceScreen.hashCode()
    return result
  }

  override fun toString(): String =
      "EventBatchDeliveringContactSupportSheetContactSupportTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, contactSupportSheetSourceScreen=$contactSupportSheetSourceScreen)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchDeliveringContactSupportSheetContactSupportTappedV1(batchId,
          orderDeliveryId, contactSupportSheetSourceScreen.toProtoEnum()
      )
}
