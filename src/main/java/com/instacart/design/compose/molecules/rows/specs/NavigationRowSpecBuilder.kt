/*
 * Acts as the receiver of NavigationRowSpec's block. Each of leading and trailing runs its block
 * against one shared sub-builder, so repeated calls accumulate.
 */
package com.instacart.design.compose.molecules.rows.specs

class NavigationRowSpecBuilder {
    val leading: NavigationRowLeadingBuilder = NavigationRowLeadingBuilder()
    val trailing: NavigationRowTrailingBuilder = NavigationRowTrailingBuilder()

    fun leading(block: NavigationRowLeadingBuilder.() -> Unit) {
        leading.block()
    }

    fun trailing(block: NavigationRowTrailingBuilder.() -> Unit) {
        trailing.block()
    }
}
