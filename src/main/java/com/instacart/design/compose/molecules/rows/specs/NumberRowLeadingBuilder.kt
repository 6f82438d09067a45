/*
 * Leading state for a number row: a rich-text label, which NumberRowSpec requires, and a number
 * that defaults to 1.
 */
package com.instacart.design.compose.molecules.rows.specs

import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

class NumberRowLeadingBuilder : LabelBuilderProvider {
    var label: RichTextSpecLabelBuilder? = null
    var number: Int = 1
}
