package com.instacart.design.compose.molecules.rows.specs.builders

import com.instacart.design.compose.molecules.rows.specs.builders.options.IconBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.builders.options.ImageBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.LabelBuilderProvider
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder

/**
 * Gains icon() and image(); both labels must be assigned before they are read.
 */
class SwitchRowLeadingBuilder : IconBuilderProvider,
    ImageBuilderProvider, LabelBuilderProvider {

    lateinit var label: RichTextSpecLabelBuilder

    lateinit var label2: RichTextSpecLabelBuilder
}
