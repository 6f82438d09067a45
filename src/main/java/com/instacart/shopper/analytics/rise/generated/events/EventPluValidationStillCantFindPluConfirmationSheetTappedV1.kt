/*
 * Carries three required IDs under a fixed event ID, converts them positionally to the Wire
 * message of the same simple name, and compares and hashes by all three.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventPluValidationStillCantFindPluConfirmationSheetTappedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val itemId: Long,
) : BaseEvent() {
  override val eventId: String = "fulfillment.plu_validation.still_cant_find_plu_confirmation_sheet_tapped.v1"

  /**
   * All three IDs are Long, so only the argument order here keeps them from being swapped.
   */
  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventPluValidationStillCantFindPluConfirmationSheetTappedV1(batchId,
          orderDeliveryId, itemId)

  override fun toString(): String =
      "EventPluValidationStillCantFindPluConfirmationSheetTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, itemId=$itemId)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventPluValidationStillCantFindPluConfirmationSheetTappedV1) return false
    if (this.batchId != other.batchId) return false
    if (this.orderDeliveryId != other.orderDeliveryId) return false
    if (this.itemId != other.itemId) return false
    return true
  }

  /**
   * Folds with a multiplier of 31: IDs 1, 2 and 3 give (1*31+2)*31+3 = 1026, and larger values
   * wrap silently on Int overflow.
   */
  override fun hashCode(): Int {
    var result = this.batchId.hashCode()
    result = result * 31 + this.orderDeliveryId.hashCode()
    result = result * 31 + this.itemId.hashCode()
    return result
  }
}
