package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.click.RowCheckboxBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilder
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

class CheckboxRowLeadingBuilder : LabelBuilderProvider {

    /**
     * Both labels start unset (null): the row requires the first and shows the second only when
     * given.
     */
    var label: LabelBuilder? = null

    var label2: RichTextSpecLabelBuilder? = null

    var checkbox = RowCheckboxBuilder()

    /**
     * Returns a fresh builder each call; the checkbox property is left unchanged.
     */
    fun checkbox(block: RowCheckboxBuilder.() -> Unit): RowCheckboxBuilder =
        RowCheckboxBuilder().apply { block(this) }
}
