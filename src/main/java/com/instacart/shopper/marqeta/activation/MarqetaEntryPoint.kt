/*
 * Enumerates four entry point constants; declaration order fixes each ordinal.
 */
package com.instacart.shopper.marqeta.activation

enum class MarqetaEntryPoint {
  CARD_INFO,
  DASHBOARD,
  CHECKLIST_PAYMENT_CARD,
  CARD_DETAIL
}
