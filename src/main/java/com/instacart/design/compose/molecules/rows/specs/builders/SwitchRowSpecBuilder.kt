/*
 * Holds one leading and one trailing builder for a switch row; each block mutates that same stored
 * instance, so repeated calls add up.
 */
package com.instacart.design.compose.molecules.rows.specs.builders

class SwitchRowSpecBuilder {

    val leading = SwitchRowLeadingBuilder()

    fun leading(block: SwitchRowLeadingBuilder.() -> Unit) {
        leading.apply(block)
    }

    val trailing = SwitchRowTrailingBuilder()

    fun trailing(block: SwitchRowTrailingBuilder.() -> Unit) {
        trailing.apply(block)
    }
}
