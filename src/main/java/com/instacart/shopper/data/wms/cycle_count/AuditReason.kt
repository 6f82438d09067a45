/*
 * Enumerates audit reasons, with UNKNOWN as the default used by CycleCountItem.
 */
package com.instacart.shopper.data.wms.cycle_count

enum class AuditReason {
  UNKNOWN,
  NOT_FOUND,
  PRODUCE,
  EXPIRATION,
  MANUAL
}
