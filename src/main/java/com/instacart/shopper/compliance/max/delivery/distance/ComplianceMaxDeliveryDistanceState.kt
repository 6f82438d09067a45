/*
 * Screen state that pairs the rendered UI state with an optional pending navigation.
 */
package com.instacart.shopper.compliance.max.delivery.distance

data class ComplianceMaxDeliveryDistanceState(
    val uiState: UiState = UiState(),
    val navigation: Navigation? = null
)
