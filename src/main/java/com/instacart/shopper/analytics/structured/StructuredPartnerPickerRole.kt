/*
 * Five picker roles; ordinals follow declaration order, UNKNOWN first, NONE last.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredPartnerPickerRole {
  UNKNOWN,
  ASSOCIATE,
  PARENT,
  STORE_MANAGER,
  NONE,
}
