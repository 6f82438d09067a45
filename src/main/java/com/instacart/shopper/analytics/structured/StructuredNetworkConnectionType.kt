/*
 * Four connection kinds; ordinals follow declaration order, with UNKNOWN first.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredNetworkConnectionType {
  UNKNOWN,
  OFFLINE,
  CELLULAR,
  WIFI
}
