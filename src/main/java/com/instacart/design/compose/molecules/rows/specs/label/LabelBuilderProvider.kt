/*
 * Provides DSL entry points. Each creates a fresh builder, runs the caller's block on it with
 * apply, and returns it. richLabel is also available as a top-level function.
 */
package com.instacart.design.compose.molecules.rows.specs.label

interface LabelBuilderProvider {
    fun label(block: StringLabelBuilder.() -> Unit): StringLabelBuilder {
        return StringLabelBuilder().apply(block)
    }

    fun richLabel(block: RichTextSpecLabelBuilder.() -> Unit): RichTextSpecLabelBuilder {
        return RichTextSpecLabelBuilder().apply(block)
    }
}

fun richLabel(block: RichTextSpecLabelBuilder.() -> Unit): RichTextSpecLabelBuilder {
    return RichTextSpecLabelBuilder().apply(block)
}
