/*
 * Builds a trailing text link for an action row: buildLabel copies the text into a fresh
 * StringLabelBuilder with maxLines null and builds it with true, while the click area is fixed to
 * the whole row.
 */
package com.instacart.design.compose.molecules.rows.specs.builders.options

import com.instacart.design.compose.molecules.rows.specs.ActionRowClickArea
import com.instacart.design.compose.molecules.rows.specs.ActionRowTrailingOptionBuilder
import com.instacart.design.compose.molecules.rows.specs.RowLabelOptionSpec
import com.instacart.design.compose.molecules.rows.specs.label.StringLabelBuilder

class ActionRowTrailingLinkBuilder: ActionRowTrailingOptionBuilder.Label {

    var text: String? = null

    override val clickArea: ActionRowClickArea = ActionRowClickArea.WholeRow

    override fun buildLabel(): RowLabelOptionSpec? = StringLabelBuilder().apply {
        text = this@ActionRowTrailingLinkBuilder.text
        maxLines = null
    }.buildLabel(true)
}
