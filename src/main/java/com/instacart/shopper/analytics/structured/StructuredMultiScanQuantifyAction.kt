/*
 * Three multi-scan quantify actions; each ordinal follows declaration order.
 */
package com.instacart.shopper.analytics.structured

enum class StructuredMultiScanQuantifyAction {
  UNKNOWN,
  CONFIRM_BUTTON_TAPPED,
  BLOCKING_VALIDATION_ISSUE,
}
