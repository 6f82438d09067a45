package com.instacart.design.row.internal

/**
 * A row option with a checked state; a null onChecked leaves it disabled.
 */
interface CheckableOption {
    val isChecked: Boolean
    val onChecked: ((Boolean) -> Unit)?
}
