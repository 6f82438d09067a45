package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Represents updates that the shopper can perform against a particular item.
 */
sealed interface UpdateOperation {

  /**
   * The shopper marks an item as "not found".
   *
   * @param markedAt Date and time when the shopper marked the item as "not found".
   * @param refundReason The reason the item cannot be fulfilled.
   */
  @JsonClass(generateAdapter = true)
  data class MarkNotFound(val markedAt: Instant, val refundReason: RefundReason) : UpdateOperation

  /**
   * The shopper has found the originally requested item.
   *
   * @param pickingSummary Picking details for the item.
   */
  @JsonClass(generateAdapter = true)
  data class MarkFound(val pickingSummary: PickingSummaryData) : UpdateOperation

  /**
   * This shopper will provide a replacement for this item.
   *
   * @param substitute Data describing the shopper's substitute
   * @param pickingSummary Picking details for the item.
   */
  @JsonClass(generateAdapter = true)
  data class Replace(val substitute: ItemInfo, val pickingSummary: PickingSummaryData) : UpdateOperation

  /**
   * Deferred update; currently carries only a placeholder value.
   */
  @JsonClass(generateAdapter = true)
  data class Deferred(val placeholder: Int = 0) : UpdateOperation
}
