/*
 * Screen state pairing UI flags with details, which stay null until loaded.
 */
package com.instacart.shopper.packages.consolidation

data class PackageConsolidationState(
    val uiState: UiState = UiState(),
    val screenDetails: PackageConsolidationScreenDetails? = null
)
