package com.instacart.design.compose.molecules.specs.row

import com.instacart.design.compose.molecules.SelectableState
import com.instacart.design.compose.molecules.specs.MarkerSpec

/**
 * A row option that is either checked or not; a null [onChecked] disables it.
 */
interface CheckableOption {
    val isChecked: Boolean
    val onChecked: ((Boolean) -> Unit)?
}

/**
 * A row option with a third, partly checked state. Options that don't hold a state or callback
 * leave both null, which disables them.
 */
interface CheckableOptionWithIntermediate {
    val checkedState: SelectableState? get() = null
    val onChecked: ((SelectableState) -> Unit)? get() = null
}

/**
 * The markers shown under a row.
 */
data class MarkerConfig(val markers: List<MarkerSpec>)
