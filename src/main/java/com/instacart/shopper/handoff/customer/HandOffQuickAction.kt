/*
 * The three quick actions a customer handoff can offer.
 */
package com.instacart.shopper.handoff.customer

enum class HandOffQuickAction {
  Call,
  NotFound,
  Refund,
}
