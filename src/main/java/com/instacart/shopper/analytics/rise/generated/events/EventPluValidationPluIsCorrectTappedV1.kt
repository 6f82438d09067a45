/*
 * Carries batch, order delivery and item IDs plus an optional PLU code under a fixed event ID,
 * converts them positionally to the Wire message of the same simple name, and gives value equality
 * over all four.
 */
package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

class EventPluValidationPluIsCorrectTappedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val itemId: Long,
  public val pluCode: String?,
) : BaseEvent() {
  override val eventId: String = "fulfillment.plu_validation.plu_is_correct_tapped.v1"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventPluValidationPluIsCorrectTappedV1(batchId,
          orderDeliveryId, itemId, pluCode)

  override fun toString(): String =
      "EventPluValidationPluIsCorrectTappedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, itemId=$itemId, pluCode=$pluCode)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventPluValidationPluIsCorrectTappedV1) return false
    if (this.batchId != other.batchId) return false
    if (this.orderDeliveryId != other.orderDeliveryId) return false
    if (this.itemId != other.itemId) return false
    if (this.pluCode != other.pluCode) return false
    return true
  }

  override fun hashCode(): Int {
    var result = this.batchId.hashCode()
    result = result * 31 + this.orderDeliveryId.hashCode()
    result = result * 31 + this.itemId.hashCode()
    // A null pluCode adds 0: for batchId 1, orderDeliveryId 2, itemId 3 and no PLU code the hash
    // is ((1*31+2)*31+3)*31 = 31806, since a Long that fits in 32 bits hashes to itself.
    result = result * 31 + (pluCode?.hashCode() ?: 0)
    return result
  }
}
