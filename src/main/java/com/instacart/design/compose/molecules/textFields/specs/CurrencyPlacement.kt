package com.instacart.design.compose.molecules.textFields.specs

/**
 * Whether the currency symbol goes before or after the amount.
 */
enum class CurrencyPlacement {
	Before,
	After
}
