/*
 * Trailing button for an action row, given by a button type and a label; loading defaults to
 * false.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.specs.buttons.ButtonType

data class RowButtonSpec(
    val type: ButtonType,
    val loading: Boolean = false,
    val label: String
) : ActionRowSpec.TrailingOption
