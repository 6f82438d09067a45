/*
 * Render state for the system-check screen: a loading flag plus expandable category rows.
 */
package com.instacart.shopper.system.check

data class UiState(
    val isLoading: Boolean = true,
    val expandableCategoryRowSpecs: List<ExpandableCategoryRowSpec> = emptyList(),
)
