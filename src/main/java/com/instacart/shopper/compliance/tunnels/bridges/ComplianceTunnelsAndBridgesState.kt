/*
 * Pairs a default UiState with a navigation that defaults to null.
 */
package com.instacart.shopper.compliance.tunnels.bridges

data class ComplianceTunnelsAndBridgesState(
  val uiState: UiState = UiState(),
  val navigation: Navigation? = null
)
