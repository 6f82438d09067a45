package com.instacart.shopper.analytics.rise.generated.events

import com.squareup.wire.Message

/**
 * This is generated code. Do not edit directly.
 */
public class EventIdScanCompletedV1(
  public val batchId: Long,
  public val orderDeliveryId: Long,
  public val idScanReasons: List<String>,
  public val idScanOutcome: PropIdScanOutcome,
) : BaseEvent() {
  override val eventId: String
      get() = "fulfillment.id_scan.completed.v1"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventIdScanCompletedV1) return false

    if (batchId != other.batchId) return false
    if (orderDeliveryId != other.orderDeliveryId) return false
    if (idScanReasons != other.idScanReasons) return false
    if (idScanOutcome != other.idScanOutcome) return false

    return true
  }

  override fun hashCode(): Int {
    var result = batchId.hashCode()
    result = 31 * result + orderDeliveryId.hashCode()
    result = 31 * result + idScanReasons.hashCode()
    result = 31 * result + idScanOutcome.hashCode()
    return result
  }

  override fun toString(): String =
      "EventIdScanCompletedV1(batchId=$batchId, orderDeliveryId=$orderDeliveryId, idScanReasons=$idScanReasons, idScanOutcome=$idScanOutcome)"

  override fun toProtobuf(): Message<*, *> =
      com.instacart.shopper.analytics.rise.generated.protos.EventIdScanCompletedV1(
    batch_id = batchId,
    order_delivery_id = orderDeliveryId,
    id_scan_reasons = idScanReasons,
    id_scan_outcome = idScanOutcome.toProtoEnum(),
  )
}
