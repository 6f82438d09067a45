/*
 * Wraps a label spec so it can serve as the trailing option of action, selection or navigation
 * rows.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

public data class RowLabelOptionSpec(
    public val label: RowLabelSpec,
) : ActionRowSpec.TrailingOption,
    SelectionRowSpec.TrailingOption,
    NavigationRowSpec.TrailingOption
