package com.instacart.design.compose.molecules.rows.specs.builders

class RadioRowSpecBuilder {

    val leading = RadioRowLeadingBuilder()

    /**
     * Applies to the same held builder, so repeated calls add to earlier settings.
     */
    fun leading(block: RadioRowLeadingBuilder.() -> Unit) {
        leading.apply(block)
    }

    val trailing = RadioRowTrailingBuilder()

    fun trailing(block: RadioRowTrailingBuilder.() -> Unit) {
        trailing.apply(block)
    }
}
