/*
 * Acts as the receiver of ExpandableRowSpec's build block. Each of leading and trailing runs its
 * block against one shared sub-builder, so repeated calls add to the same state rather than
 * replace it.
 */
package com.instacart.design.compose.molecules.rows.specs

class ExpandableRowSpecBuilder {
    val leading: ExpandableRowLeadingBuilder = ExpandableRowLeadingBuilder()
    val trailing: ExpandableRowTrailingBuilder = ExpandableRowTrailingBuilder()

    fun leading(block: ExpandableRowLeadingBuilder.() -> Unit) {
        leading.block()
    }

    fun trailing(block: ExpandableRowTrailingBuilder.() -> Unit) {
        trailing.block()
    }
}
