/*
 * Describes one counted item: id and quantity are required, product, location and inventory item
 * may be null, and state, expiration dates and audit reason fall back to defaults when not
 * supplied.
 */
package com.instacart.shopper.data.wms.cycle_count

import com.instacart.shopper.data.wms.InventoryItem
import com.instacart.shopper.data.wms.ProductDetails
import com.instacart.shopper.data.wms.ProductLocation
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CycleCountItem(
  val id: Long,
  val product: ProductDetails?,
  val location: ProductLocation?,
  val inventoryItem: InventoryItem?,
  val quantity: Double,
  val state: State = State.STATUS_ACTIVE,
  val expirationDates: List<Date> = emptyList(),
  val auditReason: AuditReason = AuditReason.UNKNOWN
) {
  enum class State {
    STATUS_ACTIVE, STATUS_IN_PROGRESS, STATUS_COMPLETED, STATUS_CANCELED;

    companion object
  }
}
