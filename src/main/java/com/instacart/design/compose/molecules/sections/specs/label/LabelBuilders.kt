package com.instacart.design.compose.molecules.sections.specs.label

/**
 * Section titles take their labels from the same builders as rows.
 */
typealias StringLabelBuilder = com.instacart.design.compose.molecules.rows.specs.label.StringLabelBuilder

typealias RichTextSpecLabelBuilder = com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
