package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.builders.options.IconBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

/**
 * Gains icon() and image(); the label must be assigned before it is read, the second label is
 * optional (the row spec reads it as absent when it is not set).
 */
class SwitchRowLeadingBuilder : IconBuilderProvider,
    ImageBuilderProvider, LabelBuilderProvider {

    lateinit var label: RichTextSpecLabelBuilder

    var label2: RichTextSpecLabelBuilder? = null
}
