package com.instacart.design.compose.molecules.rows.specs.builders

class CheckboxRowSpecBuilder {

    val leading = CheckboxRowLeadingBuilder()

    /**
     * Applies to the same held builder, so repeated calls add to earlier settings.
     */
    fun leading(block: CheckboxRowLeadingBuilder.() -> Unit) {
        leading.apply(block)
    }

    val trailing = CheckboxRowTrailingBuilder()

    fun trailing(block: CheckboxRowTrailingBuilder.() -> Unit) {
        trailing.apply(block)
    }
}
