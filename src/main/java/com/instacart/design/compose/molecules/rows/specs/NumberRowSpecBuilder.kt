/*
 * Acts as the receiver of NumberRowSpec's block; leading runs its block on the one shared leading
 * builder.
 */
package com.instacart.design.compose.molecules.rows.specs

class NumberRowSpecBuilder {
    val leading: NumberRowLeadingBuilder = NumberRowLeadingBuilder()

    fun leading(block: NumberRowLeadingBuilder.() -> Unit) {
        leading.block()
    }
}
