/*
 * One package option: its display label, numeric index and whether it is checked.
 */
package com.instacart.shopper.packages.consolidation

data class SelectablePackage(
    val label: String,
    val index: Long,
    val isSelected: Boolean
)
