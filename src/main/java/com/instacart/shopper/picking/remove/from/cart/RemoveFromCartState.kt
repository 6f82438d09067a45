/*
 * Screen state pairing UI state with optional analytics data, both defaulted.
 */
package com.instacart.shopper.picking.remove.from.cart

data class RemoveFromCartState(
  val uiState: RemoveFromCartUiState = RemoveFromCartUiState(),
  val analyticsData: AnalyticsData? = null,
)
