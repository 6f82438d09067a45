/*
 * Lists which replacement-timer variant is active: none, V2 or V3.
 */
package com.instacart.shopper.shopping.list

enum class ReplacementTimerVariant {
  DISABLED,
  V2_ENABLED,
  V3_ENABLED,
}
