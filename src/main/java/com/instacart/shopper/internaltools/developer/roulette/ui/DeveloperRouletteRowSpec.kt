/*
 * Holds the display values and callbacks for one roulette row, where a null variant shows an empty
 * field.
 */
package com.instacart.shopper.internaltools.developer.roulette.ui

data class DeveloperRouletteRowSpec(
    val name: String = "eval_and_earn_vbc_rpc_migration",
    val isChecked: Boolean,
    val onCheckChanged: (Boolean) -> Unit,
    val variant: String? = null,
    val onSetVariant: (String) -> Unit,
    val isVisible: Boolean = true,
    val isOverride: Boolean = false,
)
