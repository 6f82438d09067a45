/*
 * Reports that the contact support sheet was displayed, with the same batch, order delivery and
 * source screen fields as the sheet's button tap event, and the same equality, hashing and proto
 * mapping. Because the classes differ, a display event never equals a tap event that holds
 * identical values.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * The contact support sheet was displayed on the screen.
 */
public class EventBatchDeliveringContactSupportSheetDisplayV1(
    public val batchId: Long,
    public val orderDeliveryId: Long,
    /**
     * the screen where the section of Contact Support sheet was opened.
     */
    public val contactSupportSheetSourceScreen: PropContactSupportSheetSourceScreen,
) : BaseEvent() {
  override val eventId: String = "fulfillment.batch_delivering_contact_support_sheet.display.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventBatchDeliveringContactSupportSheetDisplayV1) return false
    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (contactSupportSheetSourceScreen != other.contactSupportSheetSourceScreen) return false
    return true
  }

  /**
   * Worked example: batchId 2 and orderDeliveryId 3 give 31 * 2 + 3 = 65, then 31 * 65 = 2015 plus
   * the screen's hash.
   */
  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + contactSupportSheetSourceScreen.hashCode()
    return result
  }

  override fun toString(): String =
      "EventBatchDeliveringContactSupportSheetDisplayV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, contactSupportSheetSourceScreen=$contactSupportSheetSourceScreen)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventBatchDeliveringContactSupportSheetDisplayV1(batchId,
          orderDeliveryId, contactSupportSheetSourceScreen.toProtoEnum()
      )
}
