/*
 * Two builder contracts for a radio selection row's trailing option: Label builds a label spec
 * that may be null, and Regular builds a non-null TrailingOption.
 */
package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.RowLabelOptionSpec
import com.instacart.design.compose.molecules.rows.specs.SelectionRowSpec

interface SelectionRowRadioTrailingOptionBuilder {

    interface Label {
        fun buildLabel(): RowLabelOptionSpec?
    }

    interface Regular {
        fun build(): SelectionRowSpec.TrailingOption
    }
}
